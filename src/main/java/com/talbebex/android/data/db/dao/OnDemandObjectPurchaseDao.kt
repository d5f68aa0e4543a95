package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseModel
import io.reactivex.Flowable

@Dao
interface OnDemandObjectPurchaseDao : BaseDao<OnDemandObjectPurchaseModel> {

    @Query("DELETE FROM OnDemandObjectPurchaseModel")
    fun deleteAll()

    /**
     * Returns at most one row, or null when the id is absent.
     */
    @Query("SELECT * from OnDemandObjectPurchaseModel where id=:onDemandPurchaseId limit 1")
    fun getOnDemandObjectPurchase(onDemandPurchaseId: Long): OnDemandObjectPurchaseModel?

    @Query("SELECT * from OnDemandObjectPurchaseModel where id=:onDemandPurchaseId limit 1")
    fun observeOnDemandObjectPurchase(onDemandPurchaseId: Long): Flowable<List<OnDemandObjectPurchaseModel>>

    /**
     * Emits a list of zero or one item: the purchase with the latest non-null expiresAt.
     * Purchases with no expiresAt are skipped. The overload below is unfiltered.
     */
    @Query("SELECT * from OnDemandObjectPurchaseModel where onDemandId=:onDemandId AND expiresAt is not null ORDER BY expiresAt DESC LIMIT 1")
    fun observeOnDemandObjectPurchases(onDemandId: Long): Flowable<List<OnDemandObjectPurchaseModel>>

    /**
     * Every purchase row, with no ordering.
     */
    @Query("SELECT * from OnDemandObjectPurchaseModel")
    fun observeOnDemandObjectPurchases(): Flowable<List<OnDemandObjectPurchaseModel>>
}
