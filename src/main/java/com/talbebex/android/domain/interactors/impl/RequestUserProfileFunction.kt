/*
 * Builds the Completable that refreshes one user's profile data.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class RequestUserProfileFunction(
    val impl: UserProfileSubDataManagerImpl
) : Function<Long, CompletableSource> {
    /**
     * For any other id the filter empties the chain, so it completes. For the login user, the
     * permission loads switch to the api scheduler.
     */
    override fun apply(id: Long): CompletableSource =
        impl.loadAndSaveUserNetwork(id)
            .andThen(impl.loadAndSaveUserAdminProviders(id))
            .filter(LoginUserPredicate(this, id))
            .observeOn(impl.threadsExecutors.api.scheduler)
            .flatMapCompletable(LoadAndSaveUserPermissionsFunction(this, id))

}
