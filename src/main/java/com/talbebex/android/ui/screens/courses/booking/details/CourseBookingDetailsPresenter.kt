/*
 * Shows a user's course booking. When the presenter is created it asks the data manager for the
 * booking details and, once, for the course. After a view attaches, it combines the observed
 * booking, course, course status, booking record and provider profile into showCourse and
 * showCourseBooking calls. The course last passed to showCourse is kept in courseData, and the
 * three click handlers read it to build launchers for the sessions, terms and cancellation policy
 * screens. Clicks before that first combined emission do nothing.
 */
package com.talbebex.android.ui.screens.courses.booking.details

import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.CourseBookingRecordDataModel
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.events.list.CourseEventListLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import moxy.InjectViewState

@InjectViewState
class CourseBookingDetailsPresenter constructor(val launcher: UserCourseBookingDetailsLauncher) :
        BasePresenter<CourseBookingDetailsView>() {

    /**
     * Written only in the attachView course/status pipeline, so it stays null until both course
     * and status have been observed at least once.
     */
    var courseData: CourseDataModel? = null

    init {
        // Started from init, so these requests run once per presenter instance rather than on
        // every attach.
        bindSubscribe(dataManager.requestUserCourseBookingDetails(launcher.userId, launcher.courseBookingId))
        bindSubscribe(dataManager
                .observeCourse(launcher.courseId)
                .filterOutOptional()
                .take(1)
                .doOnNext {
                    bindSubscribe(dataManager.requestCourse(it.providerId, it.id)
                    )
                })
    }

    override fun attachView(view: CourseBookingDetailsView) {
        super.attachView(view)
        // The inner subscriptions are built inside this booking stream, so each booking emission
        // creates them again under the fixed tags used below.
        bindAttachedSubscribe(dataManager
                .observeCourseBooking(launcher.courseBookingId)
                .filterOutOptional()
                .doOnNext { courseBookingModel ->
                    bindAttachedSubscribe(Observable
                            .combineLatest(
                                    dataManager.observeCourse(courseBookingModel.courseId).filterOutOptional(),
                                    dataManager.observeCourseStatus(courseBookingModel.courseId).filterOutOptional(),
                                    BiFunction { courseModel: CourseDataModel, courseStatusModel: CourseStatusDataModel ->
                                        Pair(courseModel, courseStatusModel)
                                    }
                            )
                            .doOnNext {
                                courseData = it.first
                                viewState.showCourse(it.first, it.second)
                            }, tag = "course")

                    // Pairs the booking model's own course and current booking record streams, not
                    // the observeCourse stream looked up by courseId.
                    bindAttachedSubscribe(
                            Observable
                                    .combineLatest(
                                            courseBookingModel.course.filterOutOptional(),
                                            courseBookingModel.currentBookingRecord.filterOutOptional(),
                                            BiFunction { courseModel: CourseDataModel, courseBookingRecord: CourseBookingRecordDataModel ->
                                                Pair(courseModel, courseBookingRecord)
                                            }
                                    )
                                    .doOnNext {
                                        // The provider profile is resolved for each course/record
                                        // pair, and showCourseBooking runs only inside
                                        // doIfPresent's callback with that provider data.
                                        bindAttachedSubscribe(doIfPresent(it.first.providerProfile) { providerData ->
                                            viewState.showCourseBooking(
                                                    it.first,
                                                    courseBookingModel,
                                                    it.second,
                                                    providerData
                                            )
                                        }, tag = "providerProfile")
                                    }, tag = "currentBookingRecord")
                })
    }

    /**
     * Builds the launcher from courseData's providerId and id, and ignores the click while
     * courseData is still null.
     */
    fun onSessionsClicked() {
        courseData?.let { data ->
            viewState.showSessionsScreen(CourseEventListLauncher(data.providerId, data.id))
        }

    }

    /**
     * Terms and cancellation policy both build ProviderCourseDetailsLauncher from the same
     * provider and course ids; only the view method called differs.
     */
    fun onTermsClicked() {
        courseData?.let { data ->
            viewState.showTermsScreen(ProviderCourseDetailsLauncher(data.providerId, data.id))
        }
    }

    fun onCancellationPolicyClicked() {
        courseData?.let { data ->
            viewState.showCancellationPolicyScreen(ProviderCourseDetailsLauncher(data.providerId, data.id))
        }
    }
}
