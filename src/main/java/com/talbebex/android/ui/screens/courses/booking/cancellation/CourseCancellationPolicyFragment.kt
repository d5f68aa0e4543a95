/*
 * Shows the terms and cancellation policy text for a course booking and handles the agree and back
 * actions. Moxy builds the presenter through providePresenter, using the launcher stored in the
 * fragment arguments. The presenter then drives the screen through the view callbacks for the
 * title, header visibility and which text is shown. Navigation goes to the hosting activity when
 * it implements OnAgreeClickListener, and otherwise to the booking process view model owned by the
 * grandparent fragment. onAttach sets the listener before any click can happen, and that listener
 * decides which path is taken.
 */
package com.talbebex.android.ui.screens.courses.booking.cancellation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.courses.booking.CourseBookingLauncher
import com.talbebex.android.ui.screens.courses.booking.CourseBookingProcessViewModel
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CourseCancellationPolicyFragment :
    BaseMvpFragment<CourseCancellationPolicyPresenter>(),
    CourseCancellationPolicyView {

  interface OnAgreeClickListener {
    fun onCancellationPolicyAgreeClicked()
  }

  companion object {

    private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

    /**
     * providePresenter reads this launcher back with !!, so a fragment created without these
     * arguments throws when its presenter is built.
     */
    fun args(previewLauncher: CourseBookingLauncher): Bundle {
      return Bundle().apply {
        putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
      }
    }

    fun newInstance(previewLauncher: CourseBookingLauncher): CourseCancellationPolicyFragment {
      return CourseCancellationPolicyFragment().apply {
        arguments = args(previewLauncher)
      }
    }
  }

  //region Properties
  // The booking process view model is shared with the grandparent fragment
  val bookingProcessViewModel by viewModels<CourseBookingProcessViewModel> (
      ownerProducer = { requireParentFragment().requireParentFragment() }
  )

  @Inject
  @InjectPresenter
  lateinit var presenter: CourseCancellationPolicyPresenter

  /**
   * view!! throws if the view has not been created yet when one of these is first read, and each
   * lookup result is kept after that first read.
   */
  val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
  val vToolbarTitle: RobotoTextView by lazy { view!!.findViewById<RobotoTextView>(R.id.toolbar_title) }
  val vToolbarLeft: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }
  val vToolbarRight: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }
  val vHeader: CourseCancellationPolicyHeader by lazy { view!!.findViewById<CourseCancellationPolicyHeader>(R.id.course_booking_cancellation_policy_header) }
  val vText: RobotoTextView by lazy { view!!.findViewById<RobotoTextView>(R.id.course_booking_cancellation_policy_text) }
  val vAggreeBtn: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.agree_button) }
  //endregion

  //region Private fields
  private var agreeClickListener: OnAgreeClickListener? = null
  //endregion

  //region Override methods
  override val layoutId: Int = R.layout.course_booking_cancellation_policy_fragment

  /**
   * Returns null until providePresenter has assigned presenter, which avoids
   * UninitializedPropertyAccessException.
   */
  override val providePresenter: CourseCancellationPolicyPresenter? get() = if (::presenter.isInitialized) presenter else null

  @ProvidePresenter
  override fun providePresenter(): CourseCancellationPolicyPresenter {
    // Requires the launcher set by args or newInstance.
    val previewLauncher = args.getParcelable<CourseBookingLauncher>(ARG_PREVIEW_LAUNCHER)!!
    presenter = CourseCancellationPolicyPresenter(previewLauncher)
    return presenter
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupToolbar(vToolbar, R.string.course_cancellation_policy)
    vToolbarRight.visible(false)
    // With an activity listener, the left toolbar button acts as back. Without one, it cancels the
    // whole booking process through the shared view model.
    vToolbarLeft.setOnClickListener {
        if (agreeClickListener != null) onBackPressed()
        else bookingProcessViewModel.cancel()
    }
    vHeader.vTerms.setOnClickListener { presenter.onTermsSelected() }
    vHeader.vCancellationPolicy.setOnClickListener { presenter.onCancellationPolicySelected() }

    // Agreeing notifies the activity listener if there is one, and otherwise moves the booking
    // process to its next step.
    vAggreeBtn.setOnClickListener {
      agreeClickListener?.let {
        it.onCancellationPolicyAgreeClicked()
      } ?: bookingProcessViewModel.next()
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // as? gives null when the activity does not implement the interface, and that selects the
    // view-model paths in the click handlers.
    agreeClickListener = baseActivity as? OnAgreeClickListener
  }

  override fun showTitle(title: String) {
    vToolbarTitle.text = title
  }

  override fun showViewSelector(visible: Boolean) {
    vHeader.visible(visible)
  }

  override fun showTermsText(text: String) {
    // Both text callbacks write to the same vText. Selecting the matching header entry first keeps
    // the highlighted tab in step with the text shown.
    vHeader.select(vHeader.vTerms)
    vText.text = text
  }

  override fun showCancellationPolicyText(text: String) {
    vHeader.select(vHeader.vCancellationPolicy)
    vText.text = text
  }
  //endregion
}
