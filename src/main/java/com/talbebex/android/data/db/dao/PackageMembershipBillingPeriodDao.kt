/*
 * Caches billing periods of membership purchases, listed per purchase newest start first and
 * deleted per purchase or all at once.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.packages.PackageMembershipBillingPeriodModel
import io.reactivex.Flowable

@Dao
interface PackageMembershipBillingPeriodDao : BaseDao<PackageMembershipBillingPeriodModel> {
    @Query("select * from PackageMembershipBillingPeriodModel where id = :id")
    fun getBillingPeriod(id: Long): PackageMembershipBillingPeriodModel?

    @Query("delete from PackageMembershipBillingPeriodModel")
    fun deleteAll()

    /**
     * Sorted by startsAt descending, so the latest period is first.
     */
    @Query("select * from PackageMembershipBillingPeriodModel where PackageMembershipBillingPeriodModel.packagePurchaseId = :packagePurchaseId order by startsAt desc")
    fun observePurchaseBillingPeriods(packagePurchaseId: Long): Flowable<List<PackageMembershipBillingPeriodModel>>

    /**
     * Removes only periods of this purchase, so the other purchases keep theirs.
     */
    @Query("delete from PackageMembershipBillingPeriodModel where packagePurchaseId = :packagePurchaseId")
    fun deletePurchaseBillingPeriods(packagePurchaseId: Long)
}
