/*
 * Narrows a list of network users to the entries whose state equals UserNetworkModel.FRIEND, as a
 * reusable RxJava mapping step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserNetworkModel
import io.reactivex.functions.Function

internal object FilterActiveNetworkUsers: Function<List<UserNetworkModel>, List<UserNetworkModel>> {

    // Keeps only the network entries whose state is 1
    override fun apply(it: List<UserNetworkModel>): List<UserNetworkModel> {
        // filter builds a new list in the original order, and an empty input gives an empty list.
        return it.filter { it.state == UserNetworkModel.FRIEND }
    }

}
