/*
 * Inherits the REPLACE inserts for CancellationPolicyModel and adds a delete that empties the
 * whole table.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.event.CancellationPolicyModel

@Dao
interface CancellationPolicyDao : BaseDao<CancellationPolicyModel> {
    @Query("DELETE FROM CancellationPolicyModel")
    fun deleteAll()
}
