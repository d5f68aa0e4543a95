/*
 * Observes the course chosen by the launcher's courseId and sends it to the terms view once a view
 * attaches.
 */
package com.talbebex.android.ui.screens.courses.details.terms

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher

import moxy.InjectViewState

@InjectViewState
class CourseTermsPresenter(val launcher: ProviderCourseDetailsLauncher) : BasePresenter<CourseTermsView>() {

    // ######################################
    // ## Actions                          ##
    // ######################################

    override fun attachView(view: CourseTermsView) {
        super.attachView(view)

        // Each value left after filterOutOptional is passed to viewState.showCourse. This
        // subscription starts on every attachView call, after super.attachView.
        dataManager.observeCourse(launcher.courseId)
            .filterOutOptional()
            .doOnNext { viewState.showCourse(it) }
            .bindAttachedSubscribe()
    }
}
