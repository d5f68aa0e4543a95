package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.event.EventAlternativeModel

@Dao
interface EventAlternativesDao : BaseDao<EventAlternativeModel> {
    @Query("DELETE FROM event_alternatives")
    fun deleteAll()

    /**
     * Only the listed links of this event are removed; its other alternatives stay.
     */
    @Query("DELETE FROM event_alternatives WHERE eventId = :eventId and alternativeEventId IN (:alternatives)")
    fun deleteEventAlternatives(eventId: Long, alternatives: List<Long>)
}
