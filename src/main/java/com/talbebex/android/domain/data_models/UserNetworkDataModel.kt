/*
 * Pairs a user profile with an optional network relation and exposes the relation state as one of
 * the companion's integer constants.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.user.UserNetworkModel

class UserNetworkDataModel(private val userNetworkModel: UserNetworkModel?, val userProfileDataModel: UserProfileDataModel) {
    companion object {
        const val STATE_NOT_FRIEND = 0
        const val STATE_FRIENDS = 1
        const val STATE_BLOCKED = 2
        const val STATE_PENDING = 3
        const val STATE_RECEIVED = 4
    }

    /**
     * A null relation reads as STATE_NOT_FRIEND (0).
     */
    val state: Int get() = userNetworkModel?.state ?: STATE_NOT_FRIEND
}
