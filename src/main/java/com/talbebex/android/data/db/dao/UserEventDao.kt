/*
 * Deletes user-event links by user and event, by the events' start time, or entirely.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.event.UserEventModel

@Dao
interface UserEventDao: BaseDao<UserEventModel> {

    @Transaction
    @Query("DELETE FROM ${UserEventModel.TABLE_NAME} WHERE ${UserEventModel.COL_USER_ID}=:userId AND ${UserEventModel.COL_EVENT_ID}=:eventId")
    fun deleteUserEvent(userId: Long, eventId: Long)

    @Query(
        "DELETE FROM ${UserEventModel.TABLE_NAME} " +
                "WHERE ${UserEventModel.COL_USER_ID}=:userId " +
                "AND ${UserEventModel.COL_EVENT_ID} IN (SELECT id FROM EventModel WHERE startTimestamp BETWEEN :startTime AND :endTime)")
    /**
     * BETWEEN includes both ends, so start 100 and end 200 remove links to events starting at 100
     * or at 200. The event rows themselves are kept.
     */
    fun deleteUserEventsByDate(userId: Long, startTime: Long, endTime: Long)

    @Transaction
    @Query("DELETE FROM ${UserEventModel.TABLE_NAME}")
    fun deleteAll()

}
