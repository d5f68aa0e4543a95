/*
 * Reads the provider stored under providerId from the DatabaseHelper it is invoked with and wraps
 * the result with toOptional. Because it implements the function type, it can be passed wherever
 * such a lambda is expected.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.toOptional
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.models.provider.ProviderModel

class StoredProviderLookup(private val providerId: Long) : (DatabaseHelper) -> Optional<ProviderModel> {
    override fun invoke(databaseHelper: DatabaseHelper) =
        databaseHelper.getProvider(providerId).toOptional()
}
