/*
 * Rx mapper that stores each provider DTO through saveListInTransaction and then records the
 * collected provider ids for userId with saveInstructorProviders, returning the helper's
 * List<Long>.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.ProviderProfileDto
import io.reactivex.functions.Function

internal class LoadAndSaveUserInstructorProvidersMapper(private val impl: UserProfileSubDataManagerImpl,
                                               private val userId: Long) : Function<List<ProviderProfileDto>, List<Long>> {
    override fun apply(providersDto: List<ProviderProfileDto>): List<Long> {
        // saveProvider runs once for each DTO; the trailing lambda drops its first argument and
        // uses only providerIds.
        return impl.saveEntityHelper.saveListInTransaction(providersDto,
                { impl.saveEntityHelper.saveProvider(it)}) { _, providerIds ->  impl.saveEntityHelper.saveInstructorProviders(userId, providerIds)}
    }
}
