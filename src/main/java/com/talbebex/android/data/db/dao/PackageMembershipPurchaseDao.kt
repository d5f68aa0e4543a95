/*
 * Caches the user's membership purchases. It offers lookups by id and per-package history lists,
 * and the user list is split by live state. The user-scoped lists come as RxJava Observables
 * rather than Flowables.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel
import io.reactivex.Flowable
import io.reactivex.Observable

@Dao
interface PackageMembershipPurchaseDao : BaseDao<PackageMembershipPurchaseModel> {

    /**
     * Blocking read; null when absent.
     */
    @Query("select * from PackageMembershipPurchaseModel where id = :id")
    fun getPackageMembershipPurchase(id: Long): PackageMembershipPurchaseModel?

    @Query("select * from PackageMembershipPurchaseModel where id = :id")
    fun observePackageMembershipPurchase(id: Long): Flowable<List<PackageMembershipPurchaseModel>>

    /**
     * Higher status values come first; within one status, the latest expiresAt comes first.
     */
    @Query("select * from PackageMembershipPurchaseModel where PackageMembershipPurchaseModel.userId = :userId and PackageMembershipPurchaseModel.packageId = :packageId order by PackageMembershipPurchaseModel.status desc, PackageMembershipPurchaseModel.expiresAt desc")
    fun observePackageMembershipPurchases(
        userId: Long,
        packageId: Long
    ): Observable<List<PackageMembershipPurchaseModel>>

    /**
     * live null returns all of the user's purchases. live true needs no expiredAt and an expiresAt
     * after now. live false needs an expiredAt or an expiresAt at or before now. A null expiresAt
     * fails both time tests. The left join keeps purchases without a package row; their null name
     * sorts first.
     */
    @Query("select PackageMembershipPurchaseModel.* from PackageMembershipPurchaseModel left join PackageMembershipModel on (PackageMembershipModel.id = PackageMembershipPurchaseModel.packageId) where PackageMembershipPurchaseModel.userId = :userId and (:live is NULL or (:live = 1 and PackageMembershipPurchaseModel.expiredAt is NULL and DATETIME(PackageMembershipPurchaseModel.expiresAt / 1000, 'unixepoch') > DATETIME('now')) or (:live = 0 and (PackageMembershipPurchaseModel.expiredAt is NOT NULL or DATETIME(PackageMembershipPurchaseModel.expiresAt / 1000, 'unixepoch') <= DATETIME('now')))) order by PackageMembershipModel.name")
    fun observeUserPackageMembershipPurchases(
        userId: Long, live: Boolean? = null
    ): Observable<List<PackageMembershipPurchaseModel>>

    @Query("delete from PackageMembershipPurchaseModel")
    fun deleteAll()

    /**
     * Removes only that user's purchases.
     */
    @Query("delete from PackageMembershipPurchaseModel where userId = :userId")
    fun deleteAllUserPackages(userId: Long)

}
