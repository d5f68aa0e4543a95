/*
 * Pulls the providerId from each user-provider record, keeping order and duplicates, so
 * SearchGymsByFriends can match them against gym ids.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserProviderModel

import io.reactivex.functions.Function

internal object UserProviderGymIds : Function<List<UserProviderModel>, List<Long>> {
    override fun apply(items: List<UserProviderModel>): List<Long> {
        return items.map { it.providerId }
    }
}
