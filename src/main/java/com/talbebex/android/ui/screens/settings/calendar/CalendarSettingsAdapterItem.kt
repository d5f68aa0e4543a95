/*
 * Holds one phone calendar row: its id, display name and a mutable flag marking it as the sync
 * target.
 */
package com.talbebex.android.ui.screens.settings.calendar

class CalendarSettingsAdapterItem(
    val id: Long, val name: String, var isSyncWithTalbebexCalendar: Boolean
)
