/*
 * Reads and writes CourseModel rows by id, by provider, or through the CoursePackageModel link
 * table. Results come as Flowable lists, coroutine Flows or one-shot blocking calls. Every
 * observed query re-runs after changes to the tables it reads, and inserts come from BaseDao with
 * REPLACE.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.courses.CourseModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface CourseDao : BaseDao<CourseModel> {
    @Query("select * from CourseModel where id = :courseId")
    fun observeCourse(courseId: Long): Flowable<List<CourseModel>>

    /**
     * Blocking read; returns null when the id is absent.
     */
    @Transaction
    @Query("select * from CourseModel where id = :courseId")
    fun getCourse(courseId: Long): CourseModel?

    @Transaction
    @Query("select * from CourseModel where id = :courseId")
    fun getCourseFlow(courseId: Long): Flow<CourseModel?>

    /**
     * The provider's courses by start date. In SQLite a negative count removes the cap.
     */
    @Query("select * from CourseModel where providerId = :providerId order by startsAt ASC LIMIT :count")
    fun getProviderCoursesFlow(providerId: Long, count: Int): Flow<List<CourseModel>>

    /**
     * Same as getProviderCoursesFlow, but without a row cap.
     */
    @Query("select * from CourseModel where providerId = :providerId order by startsAt ASC")
    fun observeProviderCourses(providerId: Long): Flowable<List<CourseModel>>

    /**
     * Joins through CoursePackageModel, so a course is listed only when a link row with this
     * packageId and packageType exists and the course row is stored. The result re-emits after
     * changes to either table.
     */
    @Query("select CourseModel.* from CoursePackageModel inner join CourseModel on CoursePackageModel.courseId = CourseModel.id where CoursePackageModel.packageId = :packageId and CoursePackageModel.packageType = :packageType order by CourseModel.startsAt ASC")
    fun observePackageCourses(packageId: Long, packageType: String): Flowable<List<CourseModel>>

    /**
     * This query deletes only from CourseModel; link rows in CoursePackageModel are not touched by
     * it.
     */
    @Query("delete from CourseModel where providerId = :providerId")
    fun deleteProviderCourses(providerId: Long)

    @Query("delete from CourseModel")
    fun deleteAll()
}
