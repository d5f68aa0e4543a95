/*
 * Shows a refreshable list of courses for either a provider or a package, depending on which
 * launcher the fragment was created with. A factory stores the launcher in the arguments, and
 * providePresenter reads it back to build the presenter. The presenter then drives the view
 * through showFetchingProgress, showCourses and showCourseDetails. Widgets are looked up lazily
 * from the fragment's view. The adapter is created in onViewCreated, so showCourses depends on
 * that having run first.
 */
package com.talbebex.android.ui.screens.courses.list

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.animateAlphaVisibility
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.courses.details.CourseDetailsFragment
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CourseListFragment :
    BaseMvpFragment<CourseListPresenter>(), CourseListView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Both overloads store the launcher under the same key, so providePresenter can tell them
         * apart only by its runtime type.
         */
        fun newInstance(previewLauncher: ProviderCoursesLauncher): CourseListFragment {
            val fragment = CourseListFragment()
            val args = Bundle()

            args.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            fragment.arguments = args

            return fragment
        }

        fun newInstance(previewLauncher: PackageCoursesLauncher): CourseListFragment {
            val fragment = CourseListFragment()
            val args = Bundle()

            args.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            fragment.arguments = args

            return fragment
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: CourseListPresenter

    @ProvidePresenter
    override fun providePresenter(): CourseListPresenter {
        // For a launcher made by newInstance, one cast succeeds and the other gives null, and the
        // presenter picks its data source from the non-null one. If the argument is of neither
        // type, both are null and the presenter shows an empty list.
        val previewLauncher = args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)
        // also stores the new presenter in the field, so the nullable providePresenter property
        // below reports it at once.
        return CourseListPresenter(
            previewLauncher as? ProviderCoursesLauncher,
            previewLauncher as? PackageCoursesLauncher
        ).also { presenter = it }
    }

    /**
     * Each lookup uses view!!, so reading one of these before the view exists throws. lazy keeps
     * the first lookup for the fragment's lifetime.
     */
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vFetchingProgress: ProgressBar by lazy { view!!.findViewById<ProgressBar>(R.id.fetching_progress) }
    val vList: RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.course_list_recycler_view) }
    val vSwipeToRefresh: SwipeRefreshLayout by lazy { view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh) }

    lateinit var adapter: CourseListAdapter

    override val layoutId: Int = R.layout.course_list_fragment

    // Null until the presenter has been injected or created
    override val providePresenter: CourseListPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.course_courses) { onBackPressed() }

        // The second lambda reads the presenter's adapterCompositeDisposable each time the adapter
        // invokes it, rather than capturing a value now.
        adapter = CourseListAdapter(
            { presenter.onCourseClicked(it) },
            { presenter.adapterCompositeDisposable }
        )

        vList.layoutManager = LinearLayoutManager(requireActivity())
        vList.adapter = adapter
        // Pull-to-refresh asks the presenter to request data again. The spinner is cleared later
        // by showFetchingProgress(false).
        vSwipeToRefresh.setOnRefreshListener { presenter.refetchData() }
    }

    override fun showCourses(list: List<CourseListAdapterItem>) {
        adapter.setItems(list)
    }

    override fun showFetchingProgress(show: Boolean) {
        vFetchingProgress.visible(show)
        vList.animateAlphaVisibility(!show)

        // Showing progress leaves the swipe spinner alone. Hiding progress also stops it:
        // show=false sets isRefreshing to false.
        if (!show) vSwipeToRefresh.isRefreshing = show
    }

    override fun showCourseDetails(providerCourseDetailsLauncher: ProviderCourseDetailsLauncher) {
        baseActivity
            .replaceFragmentWithAnimation(
                CourseDetailsFragment.newInstance(providerCourseDetailsLauncher)
            ) {
                // Adding the transaction to the back stack lets back navigation return to this
                // list.
                addToBackStack(null)
            }
    }

}
