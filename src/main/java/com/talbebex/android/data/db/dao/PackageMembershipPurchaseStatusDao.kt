/*
 * Caches membership purchase status rows by id.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseStatusModel
import io.reactivex.Flowable

@Dao
interface PackageMembershipPurchaseStatusDao : BaseDao<PackageMembershipPurchaseStatusModel> {
    /**
     * Blocking read; null when no row has this id.
     */
    @Query("Select * from PackageMembershipPurchaseStatusModel where id=:id")
    fun getPackageMembershipPurchaseStatus(id: Long): PackageMembershipPurchaseStatusModel?

    @Query("Select * from PackageMembershipPurchaseStatusModel where id=:id")
    fun observePackageMembershipPurchaseStatus(id: Long): Flowable<List<PackageMembershipPurchaseStatusModel>>

    /**
     * Empties the whole table regardless of id.
     */
    @Query("DELETE FROM PackageMembershipPurchaseStatusModel")
    fun deleteAll()
}
