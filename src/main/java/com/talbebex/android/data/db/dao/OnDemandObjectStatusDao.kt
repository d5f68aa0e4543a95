package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectStatusModel
import io.reactivex.Flowable

@Dao
interface OnDemandObjectStatusDao : BaseDao<OnDemandObjectStatusModel> {

    @Query("DELETE FROM OnDemandObjectStatusModel")
    fun deleteAll()

    /**
     * Blocking read that returns null when absent. The observe variant emits a list, so absence
     * reads as empty.
     */
    @Query("SELECT * from OnDemandObjectStatusModel where id=:objectId")
    fun getOnDemandObjectStatus(objectId: Long): OnDemandObjectStatusModel?

    @Query("SELECT * from OnDemandObjectStatusModel where id=:objectId")
    fun observeOnDemandObjectStatus(objectId: Long): Flowable<List<OnDemandObjectStatusModel?>>
}
