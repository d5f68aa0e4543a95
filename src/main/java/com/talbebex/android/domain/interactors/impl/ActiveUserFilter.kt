/*
 * Keeps only users whose state equals UserNetworkModel.FRIEND, as an RxJava Function returning a
 * new filtered list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserNetworkModel

import io.reactivex.functions.Function

object ActiveUserFilter
    : Function<List<UserNetworkModel>, List<UserNetworkModel>> {
    override fun apply(users: List<UserNetworkModel>)
            = users.filter { it.state == UserNetworkModel.FRIEND }
}
