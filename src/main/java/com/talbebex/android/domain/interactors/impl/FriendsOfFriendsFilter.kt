/*
 * Keeps the user profiles held by this filter whose id is in the list passed to apply. The result
 * follows the order of the held list, not the order of the ids.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.functions.Function

internal class FriendsOfFriendsFilter(
    private val users: List<UserProfileModel>
) : Function<List<Long>, List<UserProfileModel>> {

    override fun apply(friendsOfFriendsIds: List<Long>): List<UserProfileModel> {
        val result = arrayListOf<UserProfileModel>()
        users.forEach {
            // contains scans the id list for each user. Repeated ids add no extra copies of a
            // user, and an empty id list gives an empty result.
            if (friendsOfFriendsIds.contains(it.id)) {
                result.add(it)
            }
        }
        return result
    }
}
