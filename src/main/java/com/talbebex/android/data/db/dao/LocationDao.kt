/*
 * Stores locations attached to other objects, identified by objectId and objectType. They can be
 * read as a Flowable list or as a Flow that emits null when no location exists.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.user.LocationModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface LocationDao : BaseDao<LocationModel> {
    @Query("SELECT * FROM LocationModel WHERE objectId = :objectId AND objectType = :objectType")
    fun observeLocation(objectId: Long, objectType: Int): Flowable<List<LocationModel>>

    @Transaction
    @Query("SELECT * FROM LocationModel WHERE objectId = :objectId AND objectType = :objectType")
    fun getLocationFlow(objectId: Long, objectType: Int): Flow<LocationModel?>

    /**
     * Removes every location stored for that object id and type.
     */
    @Query("DELETE FROM LocationModel WHERE objectId = :objectId AND objectType = :objectType")
    fun deleteLocationModels(objectId: Long, objectType: Int)
}
