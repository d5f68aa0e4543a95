/*
 * Keeps only the network entries whose state equals the given state, as an RxJava list step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserNetworkModel

import io.reactivex.functions.Function

class UserNetworkStateFilter(private val state: Int?)
    : Function<List<UserNetworkModel>, List<UserNetworkModel>> {

    override fun apply(it: List<UserNetworkModel>) =
            it.filter {
                // A null state keeps every entry; otherwise a state of 2 keeps just the entries
                // whose state is 2.
                state == null || it.state == state
            }

}
