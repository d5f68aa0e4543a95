/*
 * Wraps a profile with the current user's relation state code. Each check compares that code with
 * one UserNetworkModel constant, so a null state makes all four false.
 */
package com.talbebex.android.domain.models.user

class UserProfileWithNetworkStateModel constructor(
    val userProfile: UserProfileModel,
    val state: Int? = null,

    ) {

    fun isMyFriend(): Boolean {
        return state == UserNetworkModel.FRIEND
    }

    fun isMyBlocked(): Boolean {
        return state == UserNetworkModel.BLOCKED
    }

    fun isMySent(): Boolean {
        return state == UserNetworkModel.SENT
    }

    fun isMyReceived(): Boolean {
        return state == UserNetworkModel.RECEIVED
    }

}
