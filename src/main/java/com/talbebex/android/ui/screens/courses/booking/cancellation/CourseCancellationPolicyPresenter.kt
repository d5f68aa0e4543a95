/*
 * Drives a course screen that shows the terms text, the cancellation policy text, or both with a
 * selector to switch between them. On attach it subscribes twice to the course for
 * launcher.courseId. The first subscription sets the title and selector visibility, and forces the
 * matching tab when only one text exists. The second combines the course with the selected tab and
 * pushes the chosen text to the view. The viewType subject is the state shared by both
 * subscriptions and the two selection methods.
 */
package com.talbebex.android.ui.screens.courses.booking.cancellation

import com.talbebex.android.R
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.ui.screens.courses.booking.CourseBookingLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import moxy.InjectViewState

@InjectViewState
class CourseCancellationPolicyPresenter(
    val launcher: CourseBookingLauncher
) : BasePresenter<CourseCancellationPolicyView>() {


    enum class ViewType { TERMS, CANCELLATION_POLICY }

    /**
     * It starts at TERMS, so the combined stream can emit as soon as the first course arrives.
     */
    val viewType = BehaviorSubject.createDefault(ViewType.TERMS)

    override fun attachView(view: CourseCancellationPolicyView) {
        super.attachView(view)

        dataManager.observeCourse(launcher.courseId)
            .filterOutOptional()
            .doOnNext {
                viewState.showViewSelector(visible = it.hasTerms && it.hasCancellationPolicy)
                // If a course has neither text, no branch runs, so the title is not set and the
                // tab stays where it was.
                when {
                    it.hasTerms && it.hasCancellationPolicy -> {
                        viewState.showTitle(application.getString(R.string.course_terms_and_cancellation_policy))
                        // Every course emission keeps the tab the user picked earlier.
                        viewType.onNext(viewType.value ?: ViewType.TERMS)
                    }
                    it.hasTerms -> {
                        viewState.showTitle(application.getString(R.string.course_terms_and_conditions))
                        onTermsSelected()
                    }
                    it.hasCancellationPolicy -> {
                        viewState.showTitle(application.getString(R.string.course_cancellation_policy))
                        onCancellationPolicySelected()
                    }
                }
            }
            .bindAttachedSubscribe()


        // Shows the text matching the currently selected view type
        Observable.combineLatest(
            dataManager.observeCourse(launcher.courseId).filterOutOptional(),
            viewType,
            BiFunction<CourseDataModel, ViewType, Pair<CourseDataModel, ViewType>> { course, viewType ->
                return@BiFunction Pair(course, viewType)
            }
        )
            .doOnNext {
                when(it.second){
                    // A null text is shown as an empty string; for example, TERMS with terms ==
                    // null calls showTermsText("").
                    ViewType.TERMS -> viewState.showTermsText(it.first.terms ?: "")
                    ViewType.CANCELLATION_POLICY -> viewState.showCancellationPolicyText(it.first.eventCancellationPolicy ?: "")
                }
            }
            .bindAttachedSubscribe()

    }

    fun onTermsSelected() {
        viewType.onNext(ViewType.TERMS)
    }

    fun onCancellationPolicySelected() {
        viewType.onNext(ViewType.CANCELLATION_POLICY)
    }

}
