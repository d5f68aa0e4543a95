package com.talbebex.android.data.api.dto

/**
 * Body of the invite-friends call: one entry per contact invited by email.
 */
class InviteFriendsRequest(
    val contacts: List<UserContactDto>
) {
    class UserContactDto(
        val name: String,
        val emailAddress: String
    )
}
