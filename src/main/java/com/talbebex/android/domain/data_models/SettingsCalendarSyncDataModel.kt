/*
 * Holds the phone calendar chosen for sharing events and the list of available phone calendars,
 * and reports whether calendar sync is on.
 */
package com.talbebex.android.domain.data_models

import android.Manifest
import android.content.Context
import com.talbebex.android.base.utils.PermissionsUtils
import com.talbebex.android.domain.models.settings.PhoneCalendarModel

data class SettingsCalendarSyncDataModel(
        val shareEventInPhoneCalendarId: Long,
        val allPhoneCalendars: List<PhoneCalendarModel>
) : DataModel {
    /**
     * Enabled only when both read and write calendar permissions are granted and a calendar id is
     * set; an id of 0 counts as disabled.
     */
    fun isEnabled(context: Context): Boolean {
        return PermissionsUtils.isGranted(context, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                && shareEventInPhoneCalendarId != 0L
    }
}
