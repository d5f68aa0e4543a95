/*
 * Caches payment records of membership purchases, read per purchase in date order and deleted per
 * purchase or all at once.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.packages.PackageMembershipPaymentRecordModel
import io.reactivex.Flowable

@Dao
interface PackageMembershipPaymentRecordDao : BaseDao<PackageMembershipPaymentRecordModel> {
    /**
     * Blocking read by record id; null when no record matches.
     */
    @Query("Select * from PackageMembershipPaymentRecordModel where id=:id")
    fun getPaymentRecord(id: Long): PackageMembershipPaymentRecordModel?

    @Query("DELETE FROM PackageMembershipPaymentRecordModel")
    fun deleteAll()

    /**
     * Oldest record first, since date is sorted ascending.
     */
    @Query("Select * from PackageMembershipPaymentRecordModel where packagePurchaseId=:packagePurchaseId order by date asc")
    fun observePurchasePaymentRecords(packagePurchaseId: Long): Flowable<List<PackageMembershipPaymentRecordModel>>

    /**
     * Clears only this purchase's records, so other purchases keep theirs.
     */
    @Query("DELETE FROM PackageMembershipPaymentRecordModel WHERE packagePurchaseId=:packagePurchaseId")
    fun deletePurchasePaymentRecords(packagePurchaseId: Long)
}
