/*
 * Saves the received profiles of a pending-networks response through the helper's
 * saveListInTransaction. SaveUserProfileFunction is the per-profile step and
 * SaveUserNetworkFunction for userId is the afterSaving step, and the mapper returns the Long list
 * that call yields.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserPendingNetworksDto

import io.reactivex.functions.Function

class SaveUserNetworkMapper(private val impl: UserProfileSubDataManagerImpl,
                            private val userId: Long) : Function<UserPendingNetworksDto, List<Long>> {
    override fun apply(it: UserPendingNetworksDto)
            : List<Long> {
        return impl.saveEntityHelper
                .saveListInTransaction(it.received, SaveUserProfileFunction, afterSaving = SaveUserNetworkFunction(userId))
    }

}
