/*
 * Reduces user-provider records to their provider ids, in order and with duplicates, for the
 * own-provider match in SearchEventsLocalFilter.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserProviderModel

import io.reactivex.functions.Function

internal object UserProviderIds : Function<List<UserProviderModel>, List<Long>> {
    override fun apply(items: List<UserProviderModel>): List<Long> {
        return items.map { it.providerId }
    }
}
