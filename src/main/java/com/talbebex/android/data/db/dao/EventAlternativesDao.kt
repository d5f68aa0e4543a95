package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.event.EventAlternativeModel

@Dao
interface EventAlternativesDao : BaseDao<EventAlternativeModel> {
    @Query("DELETE FROM EventAlternativeModel")
    fun deleteAll()

    /**
     * Only the listed links of this event are removed; its other alternatives stay.
     */
    @Query("DELETE FROM EventAlternativeModel WHERE eventId = :eventId and alternativeEventId IN (:alternatives)")
    fun deleteEventAlternatives(eventId: Long, alternatives: List<Long>)
}
