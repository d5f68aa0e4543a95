/*
 * Shows the booking confirmation screen as the passive view of an MVP pair. Each click is
 * forwarded to the presenter, which calls back the show, go and close methods to fill in the
 * screen or navigate away. The presenter is built from a parcelable launcher read from the
 * fragment arguments, so the fragment has to be created through newInstance or given bundle(...)
 * as its arguments. Finishing goes to the hosting activity if it implements OnDoneClickListener;
 * otherwise it goes to a view model owned by the grandparent fragment.
 */
package com.talbebex.android.ui.screens.events.booking.result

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
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.settings.SettingsActivity
import com.talbebex.android.ui.screens.share.ShareActionSheet
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EventBookingResultFragment : BaseMvpFragment<EventBookingResultPresenter>(), EventBookingResultView {

    override val layoutId = R.layout.event_booking_confirmation_fragment

    /**
     * Each view is looked up once, on first access, through requireView(). Touching one before the
     * fragment's view exists throws.
     */
    val vToolbarTitle: RobotoTextView by lazy { requireView().findViewById(R.id.toolbar_title) }
    val vToolbarBtnCancel: RobotoButton by lazy { requireView().findViewById(R.id.toolbar_action_cancel) }
    val vTitleText: RobotoTextView by lazy { requireView().findViewById(R.id.book_confirmation_title) }
    val btnShare: FrameLayout by lazy { requireView().findViewById(R.id.book_confirmation_btn_share) }
    val btnCalendar: FrameLayout by lazy { requireView().findViewById(R.id.book_confirmation_btn_calendar) }
    val vEventContainer: LinearLayout by lazy { requireView().findViewById(R.id.book_confirmation_event_container) }
    val vPromotionContainer: LinearLayout by lazy { requireView().findViewById(R.id.event_booking_confirmation_promotion_container) }
    val vPromotionImage: ImageView by lazy { requireView().findViewById(R.id.event_booking_confirmation_promotion_image) }
    val vPromotionText: RobotoTextView by lazy { requireView().findViewById(R.id.event_booking_confirmation_promotion_text) }
    val vPromotionBtn: LinearLayout by lazy { requireView().findViewById(R.id.event_booking_confirmation_promotion_btn) }
    val vPromotionBtnText: RobotoTextView by lazy { requireView().findViewById(R.id.event_booking_confirmation_promotion_btn_text) }
    val vPromotionInfo: RobotoTextView by lazy { requireView().findViewById(R.id.event_booking_confirmation_promotion_info) }

    @InjectPresenter
    @Inject lateinit var presenter: EventBookingResultPresenter

    // The presenter, or null while it has not been created yet
    override val providePresenter: EventBookingResultPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): EventBookingResultPresenter {
        // The launcher must be stored under ARG_PREVIEW_LAUNCHER, as bundle does; if it is
        // missing, the !! throws.
        val previewLauncher: ResultEventBookingPreviewLauncher = args.getParcelable(ARG_PREVIEW_LAUNCHER)!!
        // Assigning the field here also makes the providePresenter property report the presenter
        // as created.
        presenter = EventBookingResultPresenter(previewLauncher)

        return presenter
    }

    /**
     * Scoped to the grandparent fragment, so every fragment using that owner shares one instance;
     * resolving it throws if either parent is absent.
     */
    val eventBookingProcessViewModel: EventBookingProcessViewModel by viewModels(
        ownerProducer = {
            requireParentFragment().requireParentFragment()
        }
    )

    interface OnDoneClickListener {
        fun onDoneClicked()
    }

    /**
     * Set in onAttach; it stays null when the activity does not implement the interface, and
     * closeWithSuccess then uses the view model instead.
     */
    var onDoneClickListener: OnDoneClickListener? = null

    companion object {
        private const val ARG_PREVIEW_LAUNCHER: String = "ARG_PREVIEW_LAUNCHER"

        /**
         * Wraps the launcher under the same key that providePresenter reads back.
         */
        fun bundle(
            previewLauncher: ResultEventBookingPreviewLauncher
        ): Bundle = Bundle().also {
            it.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
        }

        fun newInstance(previewLauncher: ResultEventBookingPreviewLauncher): EventBookingResultFragment =
            EventBookingResultFragment().apply { arguments = bundle(previewLauncher) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // UI Setup
        vToolbarTitle.setText(R.string.confirmation)

        // UI Events
        vToolbarBtnCancel.setOnClickListener { presenter.onDoneClick() }
        btnShare.setOnClickListener { presenter.onShareClick() }
        btnCalendar.setOnClickListener { presenter.onCalendarClick() }
        // The promotion block stays hidden until the presenter calls showSponsoredPromotionView.
        vPromotionContainer.visible(false)
        // The promotion image and its button lead to the same presenter action.
        vPromotionImage.setOnClickListener { presenter.onPromotionBtnClick() }
        vPromotionBtn.setOnClickListener { presenter.onPromotionBtnClick() }
        vPromotionInfo.apply {
            visible(false)
            // The OR keeps the existing paint flags and only adds underlining.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener { presenter.onPromotionLegalInfoClick() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast yields null instead of throwing when the activity lacks the interface.
        onDoneClickListener = requireActivity() as? OnDoneClickListener
    }

    override fun showEvent(isCalendarEnable: Boolean, placesBooked: Int) {
        vEventContainer.visibility = View.VISIBLE
        // The flag is inverted, so isCalendarEnable = true hides the calendar button and false
        // shows it.
        btnCalendar.visible(!isCalendarEnable)

        // Zero or one place uses the plain title; for 3 places, the formatted title receives "3".
        if (placesBooked <= 1) {
            vTitleText.setText(R.string.booking_confirmation_title)
        } else {
            vTitleText.text = getString(R.string.booking_confirmation_title_places, placesBooked.toString())
        }
    }

    override fun showSponsoredPromotionView(sponsoredPromotionViewData: SponsoredPromotionViewDataModel) {
        vPromotionContainer.visible(true)
        vPromotionText.text = sponsoredPromotionViewData.marketingText
        // When the promotion supplies no button text, a localized default is used.
        vPromotionBtnText.text = sponsoredPromotionViewData.buttonText ?: requireContext().getString(R.string.promotions_visit)
        // The legal-info link appears only when the promotion has legal text.
        vPromotionInfo.visible(sponsoredPromotionViewData.hasLegalText)
        sponsoredPromotionViewData.image.prepare().into(vPromotionImage)
    }

    override fun showShareEvent(canShare: Boolean) {
        btnShare.visible(canShare)
    }

    override fun showShareEvent(shareEvent: ShareEventPreviewLauncher) {
        requireActivity().startNewActivity(
            ShareActionSheet::class,
            ShareActionSheet.argsShareEvent(shareEvent)
        )
    }

    override fun showCalendarSettingsScreen() {
        requireActivity().startNewActivity(
            SettingsActivity::class,
            SettingsActivity.args(3)
        )
    }

    override fun showPromotionLegalInfo(legalInfo: String) {
        // The title and the button text are fixed English strings, not string resources.
        showSimplePopup(
            DefaultPopupPreviewLauncher(
                title = "Legal information",
                message = legalInfo,
                positive = "OK"
            )
        )
    }

    override fun goToPromotionUrl(intent: Intent) {
        // The presenter builds the intent, so this method only launches it from the activity.
        requireActivity().startActivity(intent)
    }

    /**
     * Exactly one path runs: the activity listener when it exists, otherwise next() on the shared
     * view model.
     */
    override fun closeWithSuccess() {
        onDoneClickListener?.onDoneClicked()
        if (onDoneClickListener == null) {
            eventBookingProcessViewModel.next()
        }
    }
}
