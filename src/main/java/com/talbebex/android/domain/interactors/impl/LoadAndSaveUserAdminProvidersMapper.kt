/*
 * Rx mapper that saves each provider DTO through saveListInTransaction and then links the
 * collected provider ids to userId as admin gyms, returning the List<Long> from that helper.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.ProviderProfileDto
import io.reactivex.functions.Function

internal class LoadAndSaveUserAdminProvidersMapper(private val impl: UserProfileSubDataManagerImpl,
                                          private val userId: Long) : Function<List<ProviderProfileDto>, List<Long>> {
    override fun apply(providersDto: List<ProviderProfileDto>): List<Long> {
        // The after-save lambda ignores its first argument and uses only providerIds.
        return impl.saveEntityHelper.saveListInTransaction(providersDto,
                { impl.saveEntityHelper.saveProvider(it)}) { _, providerIds ->  impl.saveEntityHelper.saveUserAdminGyms(userId, providerIds)}
    }
}
