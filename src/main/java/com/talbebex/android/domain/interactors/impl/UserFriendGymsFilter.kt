/*
 * Given provider ids reached through friends, returns the captured gyms whose id is in that list,
 * in their captured order; each contains check scans the whole list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.provider.ProviderModel

import io.reactivex.functions.Function

internal class UserFriendGymsFilter(private val gyms: List<ProviderModel>) : Function<List<Long>, List<ProviderModel>> {
    override fun apply(userGyms: List<Long>): List<ProviderModel> {
        return gyms.filter { userGyms.contains(it.id) }
    }
}
