/*
 * Caches purchase status rows for on-demand purchases and clears them in one statement.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseStatusModel
import io.reactivex.Flowable

@Dao
interface OnDemandObjectPurchaseStatusDao : BaseDao<OnDemandObjectPurchaseStatusModel> {

    @Query("delete from OnDemandObjectPurchaseStatusModel")
    fun deleteAll()

    /**
     * Matches on onDemandPurchaseId, not id, and emits an empty list when no status is stored.
     */
    @Query("select * from OnDemandObjectPurchaseStatusModel where onDemandPurchaseId = :onDemandPurchaseId")
    fun observeOnDemandObjectPurchaseStatus(onDemandPurchaseId: Long): Flowable<List<OnDemandObjectPurchaseStatusModel>>
}
