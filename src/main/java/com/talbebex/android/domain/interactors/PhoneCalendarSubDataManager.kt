/*
 * Streams the calendar sync settings and switches sync on or off. Enabling takes one personal
 * calendar id, while disabling takes no argument.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.domain.data_models.SettingsCalendarSyncDataModel
import io.reactivex.Completable
import io.reactivex.Observable

interface PhoneCalendarSubDataManager {
    fun observeCalendarsSyncSettings(): Observable<SettingsCalendarSyncDataModel>
    fun enableCalendarSync(personalCalendarId: Long): Completable
    fun disableSyncWithPhoneCalendars(): Completable
}
