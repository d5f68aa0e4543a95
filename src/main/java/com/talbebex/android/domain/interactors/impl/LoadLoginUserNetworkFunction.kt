/*
 * Maps any emitted id list to a reload of the logged-in user's network, reading loginUserId from
 * the provider each time apply runs.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class LoadLoginUserNetworkFunction(private val outer: SendFriendRequestFunction)  : Function<List<Long>, CompletableSource> {
    override fun apply(ids: List<Long>) : CompletableSource = outer.impl.loadAndSaveUserNetwork(outer.impl.currentLoginUserProvider.loginUserId)
}
