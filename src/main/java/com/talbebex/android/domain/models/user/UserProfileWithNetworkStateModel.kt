package com.talbebex.android.domain.models.user

/**
 * Only states 1 to 4 are recognised; null or any other value makes every check false.
 */
class UserProfileWithNetworkStateModel constructor(
    val userProfile: UserProfileModel,
    val state: Int? = null,

    ) {

    fun isMyFriend(): Boolean {
        return state == 1
    }

    fun isMyBlocked(): Boolean {
        return state == 2
    }

    fun isMySent(): Boolean {
        return state == 3
    }

    fun isMyReceived(): Boolean {
        return state == 4
    }

}
