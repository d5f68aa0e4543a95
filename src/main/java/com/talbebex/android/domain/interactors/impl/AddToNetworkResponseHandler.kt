/*
 * Ignores the Void response and returns a Completable that reloads the current login user's
 * sending network, then, through flatMapCompletable, their network.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.Completable
import retrofit2.Response

internal class AddToNetworkResponseHandler(private val impl: UserProfileSubDataManagerImpl) : (Response<Void>) -> Completable {
    override fun invoke(response: Response<Void>): Completable = impl.loadAndSaveUserSendingNetwork(impl.currentLoginUserProvider.getLoginUserId()).flatMapCompletable{
        impl.loadAndSaveUserNetwork(impl.currentLoginUserProvider.getLoginUserId());
    }
}
