/*
 * Maps a response to a reload of the logged-in user's sending network and then their network, and
 * never reads the response's contents.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.Completable

import retrofit2.Response

internal class SendFriendRequestFunction(
    val impl: UserProfileSubDataManagerImpl
) : (Response<Void>) -> Completable {
    override fun invoke(response: Response<Void>): Completable = impl.loadAndSaveUserSendingNetwork(impl.currentLoginUserProvider.loginUserId)
        .flatMapCompletable(LoadLoginUserNetworkFunction(this))

}
