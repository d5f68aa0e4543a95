/*
 * Delete step that the purchased packages mapper passes as beforeSaving. It removes the packages
 * stored for the mapper's userId through purchasePackageDao, so the incoming list replaces them.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackagePurchaseDto
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.helpers.SaveEntityHelper

class LoadAndSaveUserPurchasedPackagesDeleter(
    private val mapper: LoadAndSaveUserPurchasedPackagesMapper
) : (SaveEntityHelper, AppDatabase, List<PackagePurchaseDto>) -> Unit {
    override fun invoke(helper: SaveEntityHelper, db: AppDatabase, items: List<PackagePurchaseDto>) {
        db.purchasePackageDao.deleteAllUserPackages(mapper.userId)
    }
}
