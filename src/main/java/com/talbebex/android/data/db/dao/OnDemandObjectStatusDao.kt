/*
 * Caches per-object status rows, read once or as a stream, keyed by onDemandObjectId.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectStatusModel
import io.reactivex.Flowable

@Dao
interface OnDemandObjectStatusDao : BaseDao<OnDemandObjectStatusModel> {

    @Query("delete from OnDemandObjectStatusModel")
    fun deleteAll()

    /**
     * Looks up by onDemandObjectId, not by the row's own id; null when absent.
     */
    @Query("select * from OnDemandObjectStatusModel where onDemandObjectId = :objectId")
    fun getOnDemandObjectStatus(objectId: Long): OnDemandObjectStatusModel?

    @Query("select * from OnDemandObjectStatusModel where onDemandObjectId = :objectId")
    fun observeOnDemandObjectStatus(objectId: Long): Flowable<List<OnDemandObjectStatusModel>>
}
