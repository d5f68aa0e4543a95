/*
 * Fetches participation consent requirements for a user and provider through apiCall with
 * errorMapper, then saves any result and returns the Long from saving.
 */
package com.talbebex.android.domain.interactors.impl

suspend fun UserProfileSubDataManagerImpl.loadParticipationConsentRequirements(userId: Long, providerId: Long): Long? {
    val request = apiCall(errorMapper, true) {
        apiHelper.getParticipationConsentRequirementsSuspend(userId, providerId)
    }

    // When the request result is null, nothing is saved and null is returned.
    return request?.let {
        saveEntityHelper.saveParticipationConsentRequirements(providerId, userId, it)
    }
}
