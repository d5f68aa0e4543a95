/*
 * Fetches participation consent requirements for one provider and saves them, returning the Long
 * from the save helper, or null when the API call yields no DTO.
 */
package com.talbebex.android.domain.interactors.impl

internal class ParticipationConsentRequirementsLoader(
    private val impl: ProviderProfileSubDataManagerImpl,
    private val providerId : Long
) {
    suspend fun load(): Long? {
        val requirementsDto = impl.apiCall(impl.errorMapper, true) {
            impl.apiHelper.getParticipationConsentRequirementsSuspend(providerId)
        }
        return requirementsDto?.let { impl.saveEntityHelper.saveParticipationConsentRequirements(providerId, it) }
    }

}
