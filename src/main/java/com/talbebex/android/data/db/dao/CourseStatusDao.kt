/*
 * Stores a status row per course id and returns it as a blocking nullable read, a coroutine Flow
 * of a nullable row, or a Flowable list.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.courses.CourseStatusModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface CourseStatusDao : BaseDao<CourseStatusModel> {
    /**
     * Blocking read; returns null when the course has no status row, and must run off the main
     * thread unless Room's check is disabled.
     */
    @Query("select * from CourseStatusModel where courseId = :courseId")
    fun getStatus(courseId: Long): CourseStatusModel?

    @Query("select * from CourseStatusModel where courseId = :courseId")
    fun getCourseStatusFlow(courseId: Long): Flow<CourseStatusModel?>

    /**
     * Re-emits after every change to CourseStatusModel.
     */
    @Query("select * from CourseStatusModel where courseId = :courseId")
    fun observeCourseStatus(courseId: Long): Flowable<List<CourseStatusModel>>

    @Query("delete from CourseStatusModel")
    fun deleteAll()
}
