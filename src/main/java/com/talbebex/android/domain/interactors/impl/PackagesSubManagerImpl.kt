package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackagePurchaseDto
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.coroutines.coroutineScope

class PackagesSubManagerImpl {

    /**
     * A null result from apiCall skips the block, so stored passes are neither deleted nor
     * replaced.
     */
    suspend fun requestProviderPassesSuspend(providerId: Long) = coroutineScope {
        apiCall(errorMapper, true) {
            apiHelper.getProviderPassesSuspend(providerId)
        }?.let { list ->
            saveEntityHelper.saveListInTransaction(list,
                    { savePackagePurchase(it) },
                    beforeSave = { db, _ -> db.purchasePackageDao.deleteAllUserPackages(providerId) })
        }
    }

    private inner class UserPackagePurchasesConsumer(private val userId: Long) : Consumer<List<PackagePurchaseDto>> {
        override fun accept(list: List<PackagePurchaseDto>) {
            saveEntityHelper.saveListInTransaction(list,
                    { savePackagePurchase(it) },
                    beforeSave = { db, _ -> db.purchasePackageDao.deleteAllUserPackages(userId) })
        }
    }

    /**
     * When disabled, this completes at once with no request and no database change.
     */
    fun userPackageMembershipPurchasesFunction(userId: Long) = Function<Boolean, CompletableSource> { enabled: Boolean ->
        if (enabled) {
            // The list is only saved; ignoreElement passes on just completion or error.
            apiHelper.getUserPackageMembershipPurchases(userId)
                    .doOnSuccess { list ->
                        saveEntityHelper.saveListInTransaction(list,
                                { savePackagePurchase(it) },
                                beforeSave = { db, _ -> db.packageMembershipPurchaseDao.deleteAllUserPackages(userId) })
                    }.ignoreElement()
        } else Completable.complete()
    }

}
