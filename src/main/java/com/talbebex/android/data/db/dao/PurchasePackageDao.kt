/*
 * Queries a user's purchased packages, either for one package or joined with the pass and bundle
 * tables so that results sort by package name.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.packages.PurchasePackageModel
import io.reactivex.Flowable

@Dao
interface PurchasePackageDao: BaseDao<PurchasePackageModel> {

    /**
     * Live purchases come first (isLive desc), then the latest expiry. For example, rows (live,
     * 50), (not live, 90) and (live, 70) come out as live 70, live 50, then not live 90.
     */
    @Transaction
    @Query("select * from PurchasePackageModel where PurchasePackageModel.userId = :userId and PurchasePackageModel.packageId = :packageId and PurchasePackageModel.packageType = :packageType order by PurchasePackageModel.isLive desc, PurchasePackageModel.expiresTimestamp desc")
    fun observeUserPurchasedPackages(userId: Long, packageId: Long, packageType: String): Flowable<List<PurchasePackageModel>>

    /**
     * The left joins only supply names for sorting, and each join matches only its own
     * packageType, so a purchase with no matching package is still returned. SQLite sorts NULL
     * first in ascending order, so rows without a pass name (bundles and unmatched rows) come
     * before passes. For example, bundles A and Z and pass Gold come out as A, Z, Gold.
     */
    @Transaction
    @Query("select PurchasePackageModel.* from PurchasePackageModel left join PackagePassModel on (PackagePassModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'pass') left join PackageBundleModel on (PackageBundleModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'bundle') where PurchasePackageModel.userId = :userId order by PackagePassModel.name asc, PackageBundleModel.name asc")
    fun observeUserPurchasedPackages(userId: Long): Flowable<List<PurchasePackageModel>>

    /**
     * A null live skips the live filter. True or false is compared with isLive, which Room stores
     * as 1 or 0.
     */
    @Transaction
    @Query("select PurchasePackageModel.* from PurchasePackageModel left join PackagePassModel on (PackagePassModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'pass') left join PackageBundleModel on (PackageBundleModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'bundle') where PurchasePackageModel.userId = :userId and PurchasePackageModel.packageType = :packageType and (:live is NULL or PurchasePackageModel.isLive = :live) order by PackagePassModel.name asc, PackageBundleModel.name asc")
    fun observeUserPackagePurchases(
        userId: Long,
        packageType: String,
        live: Boolean? = null
    ): Flowable<List<PurchasePackageModel>>

    @Transaction
    @Query("select * from PurchasePackageModel where PurchasePackageModel.id = :id")
    fun observePurchasePackage(id: Long): Flowable<List<PurchasePackageModel>>

    /**
     * Blocking lookup that returns null when no purchase has that id.
     */
    @Query("select * from PurchasePackageModel where PurchasePackageModel.id = :purchaseId")
    fun getPurchaseInstance(purchaseId: Long): PurchasePackageModel?

    @Query("delete from PurchasePackageModel where userId = :userId")
    fun deleteAllUserPackages(userId: Long)

    @Query("delete from PurchasePackageModel")
    fun deleteAll()

}
