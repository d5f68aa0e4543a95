/*
 * Maps each user to its userId, not friendId, keeping order and duplicates.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserNetworkModel

import io.reactivex.functions.Function

object UserIdExtractor : Function<List<UserNetworkModel>, List<Long>> {

    override fun apply(users: List<UserNetworkModel>) = users.map { it.userId }
}
