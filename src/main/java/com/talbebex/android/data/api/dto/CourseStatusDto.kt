/*
 * Holds a course's booking, places and attendance state; every field is nullable, so any value may
 * be absent, and event times are java.util.Date.
 */
package com.talbebex.android.data.api.dto

import java.util.Date

data class CourseStatusDto(
    val canBook: Boolean?,
    val courseStatusText: String?,
    val eventsRemainingCount: Int?,
    val expired: Boolean?,
    val lastEventAt: Date?,
    val nextEventAt: Date?,
    val placesAvailable: Int?,
    val participationConsent: ParticipationConsentDto?,
    val userAttendanceStatus: String?
)
