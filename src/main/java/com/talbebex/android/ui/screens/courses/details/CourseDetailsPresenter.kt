/*
 * Drives the course details screen through the shared dataManager and viewState of BasePresenter.
 * The constructor asks for the course once and, each time the on-demand feature flag turns on, for
 * its on-demand objects. On each view attach it combines the observed course and status into a
 * showCourse call, and the on-demand list and flag into a visibility Boolean. Click handlers turn
 * the launcher's provider and course IDs into one-shot navigation commands.
 */
package com.talbebex.android.ui.screens.courses.details

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.ui.screens.courses.booking.CourseBookingLauncher
import com.talbebex.android.ui.screens.events.list.CourseEventListLauncher
import com.talbebex.android.ui.screens.on_demand.list.CourseOnDemandObjectsLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import moxy.InjectViewState

/**
 * The launcher supplies the provider and course IDs that every request and navigation call below
 * reads.
 */
@InjectViewState
class CourseDetailsPresenter(val launcher: ProviderCourseDetailsLauncher) :
    BasePresenter<CourseDetailsView>() {

  /**
   * Runs once per presenter instance, not once per attach, so re-attaching a view does not request
   * the course again.
   */
  init {
    bindSubscribe(dataManager.requestCourse(launcher.providerId, launcher.courseId))
    // Request the course's on-demand objects whenever the feature flag is enabled
    bindSubscribe(
        dataManager.observeFeatureFlagEnabled(
            FeatureFlag.COURSE_ON_DEMAND_OBJECTS)
            .filter { it }
            .doOnNext {
              // This subscription is nested inside doOnNext, so each true emission that passes the
              // filter starts a separate request; a flag going true, false, true requests the
              // objects twice.
              bindSubscribe(dataManager.requestProviderCourseOnDemandObjects(
                  launcher.providerId, launcher.courseId))
            })
  }

  override fun attachView(view: CourseDetailsView?) {
    super.attachView(view)

    // combineLatest stays silent until both the course and its status have emitted once, then
    // re-emits the newest pair whenever either changes, so the view never receives a course
    // without a status.
    bindAttachedSubscribe(
        Observable.combineLatest(
            dataManager.observeCourse(launcher.courseId).filterOutOptional(),
            dataManager.observeCourseStatus(launcher.courseId).filterOutOptional(),
            BiFunction<CourseDataModel, CourseStatusDataModel, Pair<CourseDataModel, CourseStatusDataModel>> { courseModel, courseStatusModel -> Pair(courseModel, courseStatusModel) })
            .doOnNext {
              // showCourse uses AddToEndSingleStrategy, so only this latest pair is kept for
              // replay to a view that attaches later.
              viewState.showCourse(it.first, it.second)
            }
    )

    // Unlike the constructor, this does not filter out a false flag, so the section is actively
    // hidden. For example, flag true with an empty list gives false, flag false with three objects
    // gives false, and only flag true with at least one object gives true.
    bindAttachedSubscribe(
        Observable.combineLatest(dataManager.observeCourseOnDemandObjects(launcher.courseId),
            dataManager.observeFeatureFlagEnabled(FeatureFlag.COURSE_ON_DEMAND_OBJECTS),
            BiFunction<List<OnDemandObjectDataModel>, Boolean, Boolean> { onDemandObjects, enabled -> enabled && onDemandObjects.isNotEmpty() })
            .doOnNext { viewState.showOnDemandObjects(it) }
    )
  }

  /**
   * The sessions, on-demand and booking handlers each build a fresh launcher from the same
   * provider and course IDs.
   */
  fun onSessionsClicked() {
    viewState.showSessionsScreen(CourseEventListLauncher(launcher.providerId, launcher.courseId))
  }

  fun onOnDemandObjectsClicked() {
    viewState.showOnDemandObjectsScreen(
        CourseOnDemandObjectsLauncher(launcher.providerId, launcher.courseId))
  }

  /**
   * The terms and cancellation policy screens receive this screen's own launcher unchanged.
   */
  fun onTermsClicked() {
    viewState.showTermsScreen(launcher)
  }

  fun onCancellationPolicyClicked() {
    viewState.showCancellationPolicyScreen(launcher)
  }

  fun onBookClicked() {
    viewState.showBookingScreen(CourseBookingLauncher(launcher.providerId, launcher.courseId))
  }
}
