/*
 * Creates a sub-profile for userId through the API and stores the returned profile locally,
 * returning the Long produced by that local save.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.data.api.request.CreateSubProfileRequest

internal class CreateSubProfileAction(private val impl: UserProfileSubDataManagerImpl,
                             private val userId: Long,
                             private val subProfileRequest: CreateSubProfileRequest) {
    suspend operator fun invoke() : Long? {
        val subProfileApi: UserProfileDto? = impl.apiCall(impl.errorMapper, true) {
            impl.apiHelper.createSubProfile(userId, subProfileRequest)
        }
        // If apiCall yields a null DTO, nothing is saved and invoke returns null.
        return subProfileApi?.let { impl.saveEntityHelper.addUserSubProfile(userId, it)}
    }
}
