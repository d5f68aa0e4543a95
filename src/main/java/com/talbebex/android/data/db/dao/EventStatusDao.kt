/*
 * Stores event status rows keyed by event and user. userId defaults to 0, the shared row that
 * EventDao joins on.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.event.EventStatusModel
import kotlinx.coroutines.flow.Flow

@Dao
interface EventStatusDao : BaseDao<EventStatusModel> {
    /**
     * Blocking read; returns null when no row exists for the event and user pair.
     */
    @Query("select * from EventStatusModel where eventId = :id and userId = :userId")
    fun getStatus(id: Long, userId: Long = 0): EventStatusModel?

    @Transaction
    @Query("select * from EventStatusModel where eventId = :id and userId = :userId")
    fun getStatusFlow(id: Long, userId: Long = 0): Flow<EventStatusModel?>

    @Query("delete from EventStatusModel")
    fun deleteAll()
}
