/*
 * Stores on-demand objects per course. There is no BaseDao here, so the only insert takes a list
 * and replaces rows with conflicting keys.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talbebex.android.domain.models.courses.CourseOnDemandObjectModel

@Dao
interface CourseOnDemandObjectDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: List<CourseOnDemandObjectModel>)

    @Query("DELETE FROM CourseOnDemandObjectModel WHERE courseId = :courseId")
    fun deleteCourseOnDemandObjects(courseId: Long)

    @Query("DELETE FROM CourseOnDemandObjectModel")
    fun deleteAll()
}
