/*
 * Converts a v2 API event into the legacy EventDto and EventItemStatusDto shapes for one given
 * user. V2EventDto carries the raw fields. compat copies or derives the values the legacy type
 * needs, fills the rest with fixed defaults, and calls eventStatusCompat for the per-user status.
 * Start and end strings are parsed with DateUtils.convertFromDateTime. payOnDoor is a string and
 * counts as set only when it equals "true".
 */
package com.talbebex.android.data.api.dto.v2

import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.data.api.dto.EventItemStatusDto

/**
 * Every field except id is nullable, so each conversion step falls back to null, zero or a fixed
 * string when data is absent. The recurring flag is derived only from whether recurrenceId is
 * non-null.
 */
data class V2EventDto(
    val id: Long,
    val updated : Long?,
    val recurrenceId: Long?,
    val scope: Int?,
    val allowedScope: Int?,
    val gcStatus: Int?,
    val visibility: Int?,
    val type: Int?,
    val subType: Int?,
    val title: String?,
    val dateStart: String?,
    val dateEnd: String?,
    val defaultPicture: String?,
    val cancellation: String?,
    val capacity: Int?,
    val cost: Long?,
    val payOnDoor: String?,
    val parentGymProfile: V2ProviderDto?,
    val userProfile: V2UserProfileDto?,
    val hostProfile: V2UserProfileDto?,
    val categoryid: Long?,
    val status : Int?,
    val windowSessionLength: Int?,
    val windowSessionGap: Int?,
    val windowTravelTime: Int?,
    val attendance: EventAttendanceDto?,
) {
    // Maps this event onto the legacy EventDto; start and end are epoch seconds.
    fun compat(currentUserId: Long): EventDto =
        EventDto(
            id,
            updated,
            gcStatus,
            0,
            updated,
            visibility,
            null,
            payOnDoor == "true",
            parentGymProfile?.billingCurrency,
            parentGymProfile?.billingCurrencySymbol,
            1,
            null,
            null,
            cancellation,
            null,
            null,
            categoryid,
            false,
            null,
            capacity,
            null,
            defaultPicture,
            null,
            true,
            DateUtils.convertFromDateTime(dateEnd)?.let { it.timeInMillis / 1000 },
            eventStatusCompat(currentUserId),
            status,
            subType,
            recurrenceId != null,
            null,
            type,
            null,
            hostProfile?.id,
            hostProfile?.userProfileCompat,
            null,
            null,
            null,
            emptyList(),
            parentGymProfile?.id,
            parentGymProfile?.compat,
            DateUtils.convertFromDateTime(dateStart)?.let { it.timeInMillis / 1000 },
            null,
            cost,
            null,
            null,
            "fixed",
            null,
            false,
            parentGymProfile?.timezone,
            title,
            windowSessionGap,
            windowSessionLength,
            null,
            windowTravelTime,
            null,
            false,
            false,
            false
        )

    /**
     * Builds the user's status from attendance. The user's status string falls back to
     * "notAttending" when absent. The integer flag is 1 only for "attending". Remaining places are
     * capacity minus the parsed attending count. For example, capacity 20 with count "5" gives 15.
     * A non-numeric count counts as 0, and a null capacity gives 0. Attendance is found by
     * matching the user id in usersAttended.
     */
    fun eventStatusCompat(currentUserId: Long): EventItemStatusDto =
        EventItemStatusDto(
            attendance?.getCurrentUserStatus(currentUserId)?.let { it != "attending" },
            visibility != null && visibility == 1 ,
            true,
            attendance?.usersAttended?.firstOrNull { it.id == currentUserId } != null,
            null,
            id,
            updated,
            capacity?.let { it - (attendance?.usersAttendingCount?.toIntOrNull() ?: 0) } ?: 0,
            "",
            attendance?.usersAttendingCount?.toIntOrNull() ?: 0,
            attendance?.getCurrentUserStatus(currentUserId) ?: "notAttending",
            mutableListOf<String>().apply {
                // The list gets "onDoor" only on an exact "true" string. Otherwise it stays empty.
                if(payOnDoor == "true") add("onDoor")
            },
            if (attendance?.getCurrentUserStatus(currentUserId) == "attending") 1 else 0,
            attendance?.getCurrentUserStatus(currentUserId)?.let { it != "waitListed" } ?: false,
            false,
            null,
            null,
            null
        )
}
