/*
 * RxJava combiner that decides, from admin status and a setting flag, whether canceled events
 * remain in a course's event list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.event.EventWithStatusItemModel

import io.reactivex.functions.Function3

internal object CourseEventsFilter :
    Function3<List<EventWithStatusItemModel>, Boolean, Boolean, List<EventWithStatusItemModel>> {
    override fun apply(
        initialList: List<EventWithStatusItemModel>,
        isAdmin: Boolean,
        enabled: Boolean
    ): List<EventWithStatusItemModel> {

        // Non-admins and admins with the flag on get the list unchanged; only admins with it off
        // lose canceled events.
        return if (!isAdmin || enabled) {
            initialList
        } else {
            initialList.filter { !it.eventItemModel.isCanceled }
        }
    }
}
