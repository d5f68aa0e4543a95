/*
 * Flattens nested friend lists into one list of friendId values, in input order with duplicates
 * kept; e.g. [[a,b],[c]] gives three ids.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserNetworkModel

import io.reactivex.functions.Function

object FriendIdsExtractor : Function<List<List<UserNetworkModel>>, List<Long>> {

    override fun apply(friendsOfFriends: List<List<UserNetworkModel>>): List<Long> {
        val result = arrayListOf<Long>()
        friendsOfFriends.forEach {
            result.addAll(it.map { it.friendId })
        }

        return result
    }
}
