/*
 * Keeps only the network entries whose state equals UserNetworkModel.FRIEND, in their original
 * order, as an RxJava Function for map steps.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserNetworkModel
import io.reactivex.functions.Function

internal object ConnectedNetworkFilter: Function<List<UserNetworkModel>, List<UserNetworkModel>> {

    override fun apply(it: List<UserNetworkModel>): List<UserNetworkModel> {
        return it.filter { network -> network.state == UserNetworkModel.FRIEND }
    }

}
