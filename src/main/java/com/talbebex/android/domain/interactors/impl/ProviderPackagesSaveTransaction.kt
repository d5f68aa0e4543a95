/*
 * Serves as a before-save step for a transaction. It ignores its helper, database and list
 * arguments and only deletes the stored bundle packages of the consumer's provider.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackageBundleDto
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.helpers.SaveEntityHelper

class ProviderPackagesSaveTransaction(private val request: ProviderBundlesConsumer) :
    Function3<SaveEntityHelper, AppDatabase, List<PackageBundleDto>, Unit> {
    override fun invoke(
        saveEntityHelper: SaveEntityHelper,
        appDatabase: AppDatabase,
        result: List<PackageBundleDto>
    ) {
        request.packagesSubManager.databaseHelper.deleteProviderBundlePackages(request.providerId)
    }
}
