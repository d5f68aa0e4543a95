/*
 * Unfollows a provider remotely, then deletes the current user's stored link to that provider.
 */
package com.talbebex.android.domain.interactors.impl

private suspend fun ProviderProfileSubDataManagerImpl.unFollowProviderSuspend(providerId: Long){
    unFollowProviderRequest(providerId)
    // This runs only after the request returns, so if the request throws, the stored link stays.
    databaseHelper.deleteUserProviderSuspend(
        currentLoginUserProvider.loginUserId,
        providerId
    )
}
