/*
 * Shows the confirmation screen after a course booking and sends taps on the toolbar cancel
 * button, the calendar button and the sponsored promotion to a presenter. The presenter calls back
 * through the CourseBookingResultView methods to change the view or leave the screen. The launcher
 * is stored in the arguments by newInstance or args and read back when the presenter is provided,
 * so the fragment must be built that way. Views are looked up lazily and only while the fragment's
 * view exists. Closing finishes the host activity if it implements OnDoneClickListener; otherwise
 * it advances the booking process view model shared with the grandparent fragment.
 */
package com.talbebex.android.ui.screens.courses.booking.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel
import com.talbebex.android.ui.screens.courses.booking.CourseBookingProcessViewModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.settings.SettingsActivity
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CourseBookingResultFragment : BaseMvpFragment<CourseBookingResultPresenter>(), CourseBookingResultView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Builds the fragment with its launcher in the arguments; providePresenter depends on that
         * entry being present.
         */
        fun newInstance(previewLauncher: CourseBookingResultLauncher): CourseBookingResultFragment {
            return CourseBookingResultFragment().apply { arguments = args(previewLauncher) }
        }

        /**
         * Puts the launcher under ARG_PREVIEW_LAUNCHER, the same key providePresenter reads.
         */
        fun args(previewLauncher: CourseBookingResultLauncher): Bundle = Bundle().apply {
            putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
        }
    }

    interface OnDoneClickListener {
        fun onDoneClicked()
    }

    override val layoutId: Int = R.layout.course_booking_confirmation_fragment
    /**
     * Scoped to the grandparent fragment, so the fragment has to be nested two levels deep, and
     * requireParentFragment throws otherwise. As a lazy delegate it is only resolved when
     * closeWithSuccess takes the branch with no OnDoneClickListener.
     */
    val bookingProcessViewModel: CourseBookingProcessViewModel by viewModels({requireParentFragment().requireParentFragment()})

    @Inject @InjectPresenter lateinit var presenter: CourseBookingResultPresenter

    // null until the presenter has been injected or provided
    override val providePresenter: CourseBookingResultPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    /**
     * Reads the launcher back from the arguments, and the non-null assertion throws if the
     * fragment was not created through newInstance or args. Assigning the result to presenter as
     * well sets the lateinit field even before the binder binds it.
     */
    @ProvidePresenter
    override fun providePresenter(): CourseBookingResultPresenter {
        val launcher = args.getParcelable<CourseBookingResultLauncher>(ARG_PREVIEW_LAUNCHER)!!
        return CourseBookingResultPresenter(launcher).also { presenter = it }
    }

    /**
     * Each lookup runs on first access and needs the view to exist, since view!! throws before the
     * view is created or after it is destroyed.
     */
    val vToolbarTitle by lazy { view!!.findViewById<RobotoTextView>(R.id.toolbar_title) }
    val vToolbarBtnCancel by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_cancel) }
    val vCalendarBtn by lazy { view!!.findViewById<FrameLayout>(R.id.book_confirmation_calendar_btn) }
    val vPromotionContainer by lazy { view!!.findViewById<LinearLayout>(R.id.course_booking_confirmation_promotion_container) }
    val vPromotionImage by lazy { view!!.findViewById<ImageView>(R.id.course_booking_confirmation_promotion_image) }
    val vPromotionText by lazy { view!!.findViewById<RobotoTextView>(R.id.course_booking_confirmation_promotion_text) }
    val vPromotionBtn by lazy { view!!.findViewById<LinearLayout>(R.id.course_booking_confirmation_promotion_btn) }
    val vPromotionBtnText by lazy { view!!.findViewById<RobotoTextView>(R.id.course_booking_confirmation_promotion_btn_text) }
    val vPromotionInfo by lazy { view!!.findViewById<RobotoTextView>(R.id.course_booking_confirmation_promotion_info) }

    /**
     * Non-null only when the host activity implements the interface; closeWithSuccess uses this to
     * choose how to leave.
     */
    var onDoneClickListener: OnDoneClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toolbar
        vToolbarTitle.setText(R.string.confirmation)
        vToolbarBtnCancel.setOnClickListener { presenter.onDoneClick() }

        // calendar btn
        vCalendarBtn.setOnClickListener { presenter.onCalendarClick() }

        // promotion
        vPromotionContainer.visible(false)
        // The promotion stays hidden until showSponsoredPromotionView runs, and the image and the
        // button both trigger the same presenter action.
        vPromotionImage.setOnClickListener { presenter.onPromotionBtnClick() }
        vPromotionBtn.setOnClickListener { presenter.onPromotionBtnClick() }
        vPromotionInfo.visible(false)
        // OR-ing keeps the existing paint flags and adds the underline, so the legal info reads as
        // a link.
        vPromotionInfo.paintFlags = vPromotionInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        vPromotionInfo.setOnClickListener { presenter.onPromotionLegalInfoClick() }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null when the activity does not implement the listener, which
        // selects the view model branch in closeWithSuccess.
        onDoneClickListener = activity as? OnDoneClickListener
    }

    /** CourseBookingResultView */

    override fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel) {
    }

    override fun showCalendarSyncBtn(visible: Boolean) {
        vCalendarBtn.visible(visible)
    }

    override fun showSponsoredPromotionView(sponsoredPromotionViewData: SponsoredPromotionViewDataModel) {
        vPromotionContainer.visible(true)
        vPromotionText.text = sponsoredPromotionViewData.marketingText
        // A null buttonText falls back to the localized default label.
        vPromotionBtnText.text = sponsoredPromotionViewData.buttonText ?: requireContext().getString(R.string.promotions_visit)
        // The legal info link appears only when the promotion has legal text.
        vPromotionInfo.visible(sponsoredPromotionViewData.hasLegalText)
        sponsoredPromotionViewData.image.prepare().into(vPromotionImage)
    }

    override fun showPushSettingsScreen(intent: Intent) {
        requireActivity().startActivity(intent)
    }

    override fun showCalendarSettingsScreen() {
        requireActivity().startNewActivity(SettingsActivity::class, SettingsActivity.args(3))
    }

    override fun showPromotionLegalInfo(legalInfo: String) {
        val previewLauncher = DefaultPopupPreviewLauncher(
            "Legal information",
            legalInfo,
            "OK"
        )
        showSimplePopup(previewLauncher)
    }

    override fun goToPromotionUrl(intent: Intent) {
        requireActivity().startActivity(intent)
    }

    /**
     * With a listener, the activity returns RESULT_OK to its caller and finishes; otherwise the
     * shared booking flow moves to its next step.
     */
    override fun closeWithSuccess() {
        if (onDoneClickListener != null) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } else {
            bookingProcessViewModel.next()
        }
    }

}
