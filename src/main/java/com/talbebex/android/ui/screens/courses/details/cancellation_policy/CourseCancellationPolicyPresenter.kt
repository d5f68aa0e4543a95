/*
 * Watches the course with the launcher's id and shows each present value on the cancellation
 * policy view.
 */
package com.talbebex.android.ui.screens.courses.details.cancellation_policy

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher

import moxy.InjectViewState

@InjectViewState
class CourseCancellationPolicyPresenter(val launcher: ProviderCourseDetailsLauncher) : BasePresenter<CourseCancellationPolicyView>() {

    override fun attachView(view: CourseCancellationPolicyView) {
        super.attachView(view)

        // Empty optionals are dropped, so showCourse only receives a course, and it is called
        // again on each later emission.
        dataManager.observeCourse(launcher.courseId)
            .filterOutOptional()
            .doOnNext { viewState.showCourse(it) }
            .bindAttachedSubscribe()
    }
}
