/*
 * Keeps course booking records by id, offered as a Flowable list that re-emits on change or as a
 * one-shot blocking read.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.courses.CourseBookingRecordModel
import io.reactivex.Flowable

@Dao
interface CourseBookingRecordDao : BaseDao<CourseBookingRecordModel> {
    @Query("SELECT * FROM CourseBookingRecordModel WHERE id = :courseBookingRecordId")
    fun observeCourseBookingRecord(courseBookingRecordId: Long): Flowable<List<CourseBookingRecordModel>>

    /**
     * Blocking read that returns null when no row has the id; Room rejects it on the main thread
     * by default.
     */
    @Query("SELECT * FROM CourseBookingRecordModel WHERE id = :courseBookingRecordId LIMIT 1")
    fun getCourseBookingRecord(courseBookingRecordId: Long): CourseBookingRecordModel?

    @Query("DELETE FROM CourseBookingRecordModel")
    fun deleteAll()
}
