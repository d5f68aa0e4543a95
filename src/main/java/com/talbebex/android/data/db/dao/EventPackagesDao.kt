/*
 * Holds the event-to-package links that EventDao's package queries join on. Links are inserted as
 * lists with REPLACE and deleted by event, by package, or by package within a start window.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talbebex.android.domain.models.packages.EventPackageModel

@Dao
interface EventPackagesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: List<EventPackageModel>)

    @Query("DELETE FROM EventPackageModel WHERE eventId = :eventId")
    fun deleteEventPackages(eventId: Long)

    /**
     * Clears the event's links of one package type and keeps its links of other types.
     */
    @Query("DELETE FROM EventPackageModel WHERE eventId = :eventId AND packageType = :packageType")
    fun deleteEventPackages(eventId: Long, packageType: String)

    @Query("DELETE FROM EventPackageModel WHERE packageId = :packageId AND packageType = :packageType")
    fun deletePackageEvents(packageId: Long, packageType: String)

    /**
     * Restricts the delete to links whose event starts in [startTime, endTime), found through a
     * subquery on EventModel. Links whose event row is not stored never match the subquery, so
     * they survive this delete.
     */
    @Query("DELETE FROM EventPackageModel WHERE packageId = :packageId AND packageType = :packageType AND eventId IN(SELECT id FROM EventModel WHERE EventModel.startTimestamp >= :startTime AND EventModel.startTimestamp < :endTime)")
    fun deletePackageEvents(packageId: Long, packageType: String, startTime: Long, endTime: Long)

    @Query("DELETE FROM EventPackageModel")
    fun deleteAll()
}
