/*
 * Shows course bookings in a list whose header switches between live and expired bookings, with a
 * Moxy presenter driving the screen. newInstance puts a Parcelable launcher in the arguments, and
 * providePresenter reads it back to build the presenter. onViewCreated sends header clicks and
 * item clicks to presenter callbacks, and the presenter pushes state back through the show methods
 * for items, view type, progress and navigation to details. adapter and vHeader are lateinit and
 * set only in onViewCreated, so showCourseBookings and showViewType must not run before it.
 */
package com.talbebex.android.ui.screens.courses.booking.list.legacy

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.animateAlphaVisibility
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.courses.booking.details.CourseBookingDetailsFragment
import com.talbebex.android.ui.screens.courses.booking.details.UserCourseBookingDetailsLauncher
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CourseBookingListFragment
    : BaseMvpFragment<CourseBookingListPresenter>(),
        CourseBookingListView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CourseBookingListPresenter

    lateinit var vHeader: CourseBookingListHeader

    // Each of these lazy views is looked up once on first access and then cached, and view!!
    // throws if it is first read while the fragment has no view.
    val vToolbar by lazy { view!!.findViewById(R.id.toolbar) as Toolbar }
    val vFetchingProgress by lazy { view!!.findViewById(R.id.fetching_progress) as ProgressBar }
    val vList by lazy { view!!.findViewById(R.id.recycler_view) as RecyclerView }

    lateinit var adapter: CourseBookingListAdapter

    // Null until the presenter has been created or injected
    override val providePresenter: CourseBookingListPresenter? get() =
            if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): CourseBookingListPresenter {
        // The !! throws if the argument is missing, while as? passes null to the presenter if the
        // stored Parcelable is of another type.
        presenter = CourseBookingListPresenter(
                args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)!! as? UserCourseBookingsLauncher)
        return presenter
    }

    override val layoutId = R.layout.course_booking_list_legacy_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.course_purchases) { onBackPressed() }

        vList.layoutManager = LinearLayoutManager(activity)
        // Inflating with vList as parent and attach set to false gives the header list layout
        // params without adding it to vList, and it is handed to the adapter instead.
        vHeader = LayoutInflater.from(activity).inflate(R.layout.course_booking_list_header, vList, false) as CourseBookingListHeader
        vHeader.vLive.setOnClickListener {
            presenter.onViewTypeSelected(CourseBookingListPresenter.ViewType.LIVE)
        }
        vHeader.vExpired.setOnClickListener {
            presenter.onViewTypeSelected(CourseBookingListPresenter.ViewType.EXPIRED)
        }

        // binding is a lambda, so the adapter gets presenter.adapterCompositeDisposable whenever
        // it calls it instead of a value captured here.
        adapter = CourseBookingListAdapter(
                vHeader,
                onCourseBookingClicked = {
                    presenter.onCourseBookingClicked(it)
                },
                binding = {
                    presenter.adapterCompositeDisposable
                }
        )
        vList.adapter = adapter
    }

    override fun showCourseBookings(list: List<CourseBookingListAdapterItem>) {
        adapter.setItems(list)
    }

    override fun showViewType(viewType: CourseBookingListPresenter.ViewType) {
        // Each view type maps to its header button, and select highlights that button and resets
        // the other one.
        when (viewType) {
            CourseBookingListPresenter.ViewType.LIVE -> vHeader.select(vHeader.vLive)
            CourseBookingListPresenter.ViewType.EXPIRED -> vHeader.select(vHeader.vExpired)
        }
    }

    override fun showFetchingProgress(show: Boolean) {
        vFetchingProgress.visible(show)
        // The list fades out while progress is shown and fades back in when progress hides.
        vList.animateAlphaVisibility(!show)
    }

    override fun showCourseBookingDetails(userCourseBookingDetailsLauncher: UserCourseBookingDetailsLauncher) {
        baseActivity.replaceFragmentWithAnimation(CourseBookingDetailsFragment.newInstance(userCourseBookingDetailsLauncher)) {
            // Adding to the back stack lets back navigation return to this list from the details
            // screen.
            addToBackStack(null)
        }
    }

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        fun newInstance(previewLauncher: UserCourseBookingsLauncher): CourseBookingListFragment {
            val fragment = CourseBookingListFragment()
            val bundle = Bundle()
            // The launcher is stored under ARG_PREVIEW_LAUNCHER, the key that providePresenter
            // later reads.
            bundle.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            fragment.arguments = bundle
            return fragment
        }
    }
}
