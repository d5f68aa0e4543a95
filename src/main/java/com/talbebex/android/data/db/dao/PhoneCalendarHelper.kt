/*
 * Declares the calls for reading the phone's calendars and adding or removing events there by id.
 * It also switches sync with a chosen calendar on or off.
 */
package com.talbebex.android.data.db.dao

import com.talbebex.android.domain.models.settings.PhoneCalendarModel
import io.reactivex.Completable
import io.reactivex.Single

interface PhoneCalendarHelper {
    fun getUserCalendars(): Single<List<PhoneCalendarModel>>
    /**
     * The time bounds default to 0 when not given.
     */
    fun insertEvents(
        eventsId: List<Long>, startTimeMilis: Long = 0L, endTimeMilis: Long = 0L
    )

    fun removeEvents(eventsId: List<Long>)
    fun disableSyncWithPhoneCalendars(): Completable
    /**
     * Takes the id of the calendar item chosen for sync.
     */
    fun enableSyncWithPhoneCalendars(calendarItemId: Long): Completable
    fun getCalendarShareTalbebexEventCalendarId(): Single<Long>
    fun syncCalendarEvents()
}
