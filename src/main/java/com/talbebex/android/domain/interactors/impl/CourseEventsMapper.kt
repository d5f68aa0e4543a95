/*
 * Maps a course to a live stream of its events as data models, rebuilt whenever the course's
 * events, the login user's admin status for the course provider or the show-cancelled setting
 * emits. The course id comes from the constructor, and the course itself supplies only the
 * provider id.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.courses.CourseModel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class CourseEventsMapper(
    private val impl: EventSubDataManagerImpl,
    private val courseId: Long
) : Function<CourseModel, ObservableSource<out List<EventDataModel>>> {
    override fun apply(courseModel: CourseModel): ObservableSource<out List<EventDataModel>> {
        // combineLatest waits until all three sources have emitted once; CourseEventsFilter then
        // picks the list, and each event is converted afterwards.
        return Observable.combineLatest(
            impl.databaseHelper.observeCourseEvents(courseId),
            impl.databaseHelper.observeAdminProvider(
                impl.currentLoginUserProvider.loginUserId, courseModel.providerId
            )
                .map(CourseAdminPresenceMapper),
            impl.settingsSubDataManger.getShowCancelledSessionsForProviderAdmin().toObservable(),
            CourseEventsFilter
        )
            .map { it.map { impl.mapEventModelToDataModel(it) } }
    }
}
