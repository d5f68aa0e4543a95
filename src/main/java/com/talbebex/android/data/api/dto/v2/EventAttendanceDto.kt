/*
 * Groups an event's attending, attended and waitlisted user profiles and reduces one user's
 * presence to a status string.
 */
package com.talbebex.android.data.api.dto.v2

class EventAttendanceDto(
    val usersAttendingCount: String?,
    val usersAttending: List<V2UserProfileDto>?,
    val usersAttended: List<V2UserProfileDto>?,
    val usersWaitList: List<V2UserProfileDto>?
) {
    /**
     * Checks attended, then attending, then waitlist; the first match wins, so a user in both
     * attending and waitlist gets "attending". Null lists never match.
     */
    fun getCurrentUserStatus(userId: Long): String {
        val foundInAttended = usersAttended?.find { it.id == userId }
        val foundInAttending = usersAttending?.find { it.id == userId }
        val foundInWaitlist = usersWaitList?.find { it.id == userId }
        return when {
            foundInAttended != null -> "attending"
            foundInAttending != null -> "attending"
            foundInWaitlist != null -> "waitListed"
            else -> "notAttending"
        }
    }
}
