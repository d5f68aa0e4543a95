package com.talbebex.android.domain.interactors.impl

private suspend fun ProviderProfileSubDataManagerImpl.unFollowProviderSuspend(providerId: Long){
    apiCall(errorMapper, true) { unFollowProviderRequest(providerId) }
    // The local user-provider row is deleted only after the server call returns.
    databaseHelper.deleteUserProviderSuspend(
        currentLoginUserProvider.loginUserId,
        providerId
    )
}
