/*
 * Consumer that stores fetched user profiles and records them as one provider's customers.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import io.reactivex.functions.Consumer

/** Saves provider's customers. */
internal class ProviderCustomersConsumer(
        private val impl: ProviderProfileSubDataManagerImpl,
        private val providerId: Long
) : Consumer<List<UserProfileDto>> {
    override fun accept(list: List<UserProfileDto>) {
        // Each profile goes through saveUserProfile first, and the collected ids become the
        // provider's customer list.
        impl.saveEntityHelper.saveListInTransaction(
                list,
                { impl.saveEntityHelper.saveUserProfile(it) }
        ) { _, usersIds -> impl.saveEntityHelper.saveProviderCustomers(providerId, usersIds) }
    }
}
