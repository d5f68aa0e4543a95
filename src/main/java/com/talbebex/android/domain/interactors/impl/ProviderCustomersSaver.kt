/*
 * A three-argument function that saves a list of user ids as the customers of the provider set at
 * construction.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.helpers.SaveEntityHelper

private class ProviderCustomersSaver(
    private val impl: ProviderProfileSubDataManagerImpl,
    private val providerId: Long
) : Function3<SaveEntityHelper, AppDatabase, List<Long>, Unit> {

    override operator fun invoke(helper: SaveEntityHelper, db: AppDatabase, usersIds: List<Long>) {
        // The provider id comes from the constructor, not from the call arguments.
        impl.saveEntityHelper.saveProviderCustomers(providerId, usersIds)
    }
}
