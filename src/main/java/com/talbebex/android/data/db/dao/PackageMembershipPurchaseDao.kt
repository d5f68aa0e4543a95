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
    @Query("Select * from PackageMembershipPurchaseModel where id=:id")
    fun getPackageMembershipPurchase(id: Long): PackageMembershipPurchaseModel?

    @Query("Select * from PackageMembershipPurchaseModel where id=:id")
    fun observePackageMembershipPurchase(id: Long): Flowable<List<PackageMembershipPurchaseModel>>

    /**
     * Returns an Observable rather than a Flowable, ordered by id ascending.
     */
    @Query("Select * from PackageMembershipPurchaseModel where userId=:userId and packageId=:packageId order by id asc")
    fun observePackageMembershipPurchases(
        userId: Long,
        packageId: Long
    ): Observable<List<PackageMembershipPurchaseModel>>

    /**
     * A null live skips the live filter; true or false is bound as 1 or 0.
     */
    @Query("Select * from PackageMembershipPurchaseModel where userId=:userId and (:live is null or live=:live) order by id asc")
    fun observeUserPackageMembershipPurchases(
        userId: Long, live: Boolean? = null
    ): Observable<List<PackageMembershipPurchaseModel>>

    @Query("delete from PackageMembershipPurchaseModel")
    fun deleteAll()

    /**
     * Removes all purchases of one user.
     */
    @Query("DELETE FROM PackageMembershipPurchaseModel WHERE userId=:userId")
    fun deleteAllUserPackages(userId: Long)

}
