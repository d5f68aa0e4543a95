package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseStatusModel
import io.reactivex.Flowable

@Dao
interface OnDemandObjectPurchaseStatusDao : BaseDao<OnDemandObjectPurchaseStatusModel> {

    @Query("DELETE FROM OnDemandObjectPurchaseStatusModel")
    fun deleteAll()

    /**
     * Emits a list, so a missing row shows up as an empty list instead of no emission.
     */
    @Query("SELECT * from OnDemandObjectPurchaseStatusModel where id=:onDemandPurchaseId")
    fun observeOnDemandObjectPurchaseStatus(onDemandPurchaseId: Long): Flowable<List<OnDemandObjectPurchaseStatusModel?>>
}
