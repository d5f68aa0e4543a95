/*
 * Loads courses for whichever launcher is non-null, checking the provider launcher first, and
 * pushes them to the view. Fetching is split in two: refetchData starts request calls on
 * dataManager, and attachView subscribes to dataManager's observe streams. Every list those
 * streams emit reaches the view and hides the progress bar. A finished or failed request also
 * hides progress, so either path can end the spinner.
 */
package com.talbebex.android.ui.screens.courses.list

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import io.reactivex.Observable
import moxy.InjectViewState

@InjectViewState
class CourseListPresenter(
    val providerCoursesLauncher: ProviderCoursesLauncher?,
    val packageCoursesLauncher: PackageCoursesLauncher?
) : BasePresenter<CourseListView>() {

    override fun attachView(view: CourseListView?) {
        super.attachView(view)

        // With no launcher, the view receives a single empty list.
        val coursesObservable: Observable<List<CourseListAdapterItem>> =
            when {
                providerCoursesLauncher != null ->
                    dataManager.observeProviderCourses(providerCoursesLauncher.providerId)
                        .map { mapCoursesToCourseListAdapterItems(it) }

                packageCoursesLauncher != null ->
                    dataManager.observePackageCourses(
                        packageCoursesLauncher.packageId,
                        packageCoursesLauncher.packageType
                    )
                        .map { mapCoursesToCourseListAdapterItems(it) }

                else ->
                    Observable.just(emptyList())
            }

        val attachedSubscribe =
            coursesObservable
                .doOnNext {
                    // Progress is hidden before the list is shown on each emission, so any
                    // arriving list also ends a pull-to-refresh spinner.
                    viewState.showFetchingProgress(false)
                    viewState.showCourses(it)
                }

        // The chain does nothing until bindAttachedSubscribe subscribes to it, and each attach
        // builds a new chain.
        bindAttachedSubscribe(attachedSubscribe)
    }

    /**
     * The init block fetches only for a package launcher, and it turns the spinner on first. It
     * does not fetch for a provider launcher.
     */
    init {
        if (packageCoursesLauncher != null) {
            viewState.showFetchingProgress(true)
            refetchData()
        }
    }

    fun onCourseClicked(course: CourseDataModel) {
        // Details are opened by the tapped course's provider id and course id.
        viewState.showCourseDetails(
            ProviderCourseDetailsLauncher(
                course.providerId,
                course.id
            )
        )
    }

    /**
     * If both launchers were set, both requests would run, and the completion or error of either
     * one hides progress.
     */
    override fun refetchData() {
        super.refetchData()

        providerCoursesLauncher?.also {
            val subscribe = dataManager.requestProviderCourses(it.providerId)
                .doOnComplete { viewState.showFetchingProgress(false) }
                .doOnError { viewState.showFetchingProgress(false) }

            bindSubscribe(subscribe)
        }

        packageCoursesLauncher?.also {
            val subscribe = dataManager.requestPackageCourses(
                it.providerId,
                it.packageId,
                it.packageType
            )
                .doOnComplete { viewState.showFetchingProgress(false) }
                .doOnError { viewState.showFetchingProgress(false) }

            bindSubscribe(subscribe)
        }
    }

    /**
     * Each CourseDataModel goes into a new list unchanged as an adapter item. For example, three
     * courses give three items in the same order.
     */
    private fun mapCoursesToCourseListAdapterItems(courses: List<CourseDataModel>): List<CourseListAdapterItem> {
        val items: MutableList<CourseListAdapterItem> = mutableListOf()
        items.addAll(courses)
        return items
    }

}
