/*
 * Shows one course: its card, its description, rows for sessions, on-demand items, terms and
 * cancellation policy, and a booking button. The launcher Parcelable in the arguments feeds both
 * the presenter, through providePresenter, and the view model factory, through courseId and
 * providerId. Row clicks go to the presenter, which calls back showCourse, showOnDemandObjects and
 * the show*Screen methods. Those methods start activities or push fragments. One-shot LiveData
 * events from the view model open the booking dialogs. The lazy view lookups need the view to
 * exist, so they are used from onViewCreated onward.
 */
package com.talbebex.android.ui.screens.courses.details

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.talbebex.android.R
import com.talbebex.android.base.ext.addFragmentWithAnimation
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.databinding.CourseDetailsFragmentBinding
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.ui.screens.courses.CourseCardView
import com.talbebex.android.ui.screens.courses.booking.CourseBookingActivity
import com.talbebex.android.ui.screens.courses.booking.CourseBookingLauncher
import com.talbebex.android.ui.screens.courses.booking.CourseBookingProcessFragment
import com.talbebex.android.ui.screens.courses.details.booking.CourseDetailsBookingListFragment
import com.talbebex.android.ui.screens.courses.details.cancellation_policy.CourseCancellationPolicyFragment
import com.talbebex.android.ui.screens.courses.details.terms.CourseTermsFragment
import com.talbebex.android.ui.screens.events.list.CourseEventListLauncher
import com.talbebex.android.ui.screens.events.list.EventListActivity
import com.talbebex.android.ui.screens.on_demand.list.CourseOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.on_demand.list.OnDemandObjectListActivity
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CourseDetailsFragment : BaseMvpFragment<CourseDetailsPresenter>(), CourseDetailsView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Use this factory to create the fragment. viewModel reads the launcher back with !! and
         * providePresenter reads it with a cast, so both fail if the argument is missing.
         */
        fun newInstance(previewLauncher: ProviderCourseDetailsLauncher): CourseDetailsFragment {
            val fragment = CourseDetailsFragment()

            with(Bundle()) {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                fragment.arguments = this
            }

            return fragment
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: CourseDetailsPresenter

    lateinit var binding: CourseDetailsFragmentBinding

    /**
     * The factory lambda runs only on the first access, which is in onViewCreated. The view model
     * is scoped to this fragment and keyed by the launcher's courseId and providerId.
     */
    val viewModel: CourseDetailsViewModel by viewModels {
        val launcher: ProviderCourseDetailsLauncher = args.getParcelable(ARG_PREVIEW_LAUNCHER)!!

        CourseDetailsViewModel.Factory(
            launcher.courseId,
            launcher.providerId,
            requireActivity().application
        )
    }

    /**
     * Each lazy lookup caches the first view it finds. view!! throws if a property is first read
     * before the view exists or after it is destroyed.
     */
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vCourseCard: CourseCardView by lazy { view!!.findViewById<CourseCardView>(R.id.course_card) }
    val vBookingButtonContainer: RelativeLayout by lazy { view!!.findViewById<RelativeLayout>(R.id.booking_button_container) }
    val vBookingButton: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.booking_button) }
    val vSessions: RelativeLayout by lazy { view!!.findViewById<RelativeLayout>(R.id.sessions) }
    val vOnDemandObjects: RelativeLayout by lazy { view!!.findViewById<RelativeLayout>(R.id.on_demand_objects) }
    val vTerms: RelativeLayout by lazy { view!!.findViewById<RelativeLayout>(R.id.terms) }
    val vCancellationPolicy: RelativeLayout by lazy { view!!.findViewById<RelativeLayout>(R.id.cancellation_policy) }
    val vCourseDescription: RobotoTextView by lazy { view!!.findViewById<RobotoTextView>(R.id.course_description) }


    override val layoutId: Int = R.layout.course_details_fragment

    // The injected presenter, or null while it has not been set yet
    override val providePresenter: CourseDetailsPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    /**
     * Moxy calls this when it needs a new presenter. The presenter is built from the same launcher
     * argument, and apply stores it in the field straight away, so the field is set even before
     * bind runs.
     */
    @ProvidePresenter
    override fun providePresenter(): CourseDetailsPresenter {
        return CourseDetailsPresenter(args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER) as ProviderCourseDetailsLauncher).apply { presenter = this }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting lifecycleOwner to viewLifecycleOwner ties LiveData updates in the layout
        // bindings to the view's lifetime rather than the fragment's.
        binding = CourseDetailsFragmentBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CourseDetailsFragment.viewModel
        }

        setupToolbar(vToolbar, R.string.course) { onBackPressed() }

        // The card gets a lambda, not a value, so presenter.adapterCompositeDisposable is read
        // each time the binder asks for it.
        vCourseCard.prepareBinder { presenter.adapterCompositeDisposable }

        vBookingButton.setOnClickListener { presenter.onBookClicked() }

        vSessions.setOnClickListener { presenter.onSessionsClicked() }

        vOnDemandObjects.setOnClickListener { presenter.onOnDemandObjectsClicked() }

        vTerms.setOnClickListener { presenter.onTermsClicked() }

        vCancellationPolicy.setOnClickListener { presenter.onCancellationPolicyClicked() }

        // The on-demand row stays hidden until the presenter calls showOnDemandObjects(true).
        vOnDemandObjects.visible(false)

        viewModel.apply {
            // Each event is unwrapped through getContentIfNotHandled, and only non-null content
            // opens the booking process dialog. The dialog's arguments come from the view model's
            // courseId and providerId.
            presentBookingProcessEvent.observe(viewLifecycleOwner, Observer {
                it.getContentIfNotHandled()?.let {
                    CourseBookingProcessFragment()
                        .also { it.arguments = CourseBookingProcessFragment.args(courseId, providerId) }
                        .show(childFragmentManager)
                }
            })

            presentBookingsEvent.observe(viewLifecycleOwner, Observer {
                it.getContentIfNotHandled()?.let { CourseDetailsBookingListFragment().show(childFragmentManager) }
            })
        }

    }

    /**
     * The sessions, terms and policy rows each follow a flag on the course. The booking container
     * follows courseStatus.canBook. GONE also removes the space the row took.
     */
    override fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel) {
        vCourseCard.showCourse(course, courseStatus)

        vSessions.visibility = if (course.hasEvents) View.VISIBLE else View.GONE

        vTerms.visibility = if (course.hasTerms) View.VISIBLE else View.GONE

        vCancellationPolicy.visibility = if (course.hasCancellationPolicy) View.VISIBLE else View.GONE

        vCourseDescription.text = course.description

        vBookingButtonContainer.visibility = if (courseStatus.canBook) View.VISIBLE else View.GONE
    }

    override fun showOnDemandObjects(show: Boolean) {
        vOnDemandObjects.visible(show)
    }


    /**
     * A back press pops one entry if this manager's back stack is not empty and returns true.
     * Otherwise it returns false, so the activity handles it. For example, after the terms screen
     * is opened the count is 1, so the first back pops it. The next back sees 0 and returns false.
     */
    override fun handleActivityBackPressed(): Boolean {
        return if (requireFragmentManager().backStackEntryCount > 0) {
            requireFragmentManager().popBackStack()
            true
        } else {
            false
        }
    }

    /**
     * Sessions, on-demand items and booking each open a separate activity, with the launcher
     * passed in its extras.
     */
    override fun showSessionsScreen(launcher: CourseEventListLauncher) {
        activity!!.startNewActivity(EventListActivity::class, EventListActivity.args(launcher))
    }

    override fun showOnDemandObjectsScreen(launcher: CourseOnDemandObjectsLauncher) {
        activity!!.startNewActivity(OnDemandObjectListActivity::class, OnDemandObjectListActivity.courseArgs(launcher))
    }

    /**
     * addToBackStack(null) is what lets handleActivityBackPressed pop this screen again.
     */
    override fun showTermsScreen(launcher: ProviderCourseDetailsLauncher) {
        baseActivity.addFragmentWithAnimation(
            fragment = CourseTermsFragment.newInstance(launcher),
            block = { addToBackStack(null) }
        )
    }

    /**
     * This works like the terms screen: the policy fragment is added over the host activity with
     * animation and can be popped by back.
     */
    override fun showCancellationPolicyScreen(launcher: ProviderCourseDetailsLauncher) {
        baseActivity.addFragmentWithAnimation(
            fragment = CourseCancellationPolicyFragment.newInstance(launcher),
            block = { addToBackStack(null) }
        )
    }

    override fun showBookingScreen(launcher: CourseBookingLauncher) {
        activity!!.startNewActivity(CourseBookingActivity::class, CourseBookingActivity.args(launcher))
    }

}
