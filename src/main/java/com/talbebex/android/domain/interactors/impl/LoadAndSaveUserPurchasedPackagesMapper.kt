/*
 * RxJava Function that stores a list of package purchases in one saveListInTransaction call and
 * returns its Long results. The delete step clears the user's stored packages, and the shared
 * object saver handles each DTO.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackagePurchaseDto

class LoadAndSaveUserPurchasedPackagesMapper(
    val impl: UserProfileSubDataManagerImpl,
    val userId: Long
) : io.reactivex.functions.Function<List<PackagePurchaseDto>, List<Long>> {
    override fun apply(dtos: List<PackagePurchaseDto>): List<Long> {
        return impl.saveEntityHelper.saveListInTransaction(
            dtos,
            saveSingle = LoadAndSaveUserPurchasedPackageSaver,
            beforeSaving = LoadAndSaveUserPurchasedPackagesDeleter(this)
        )
    }
}
