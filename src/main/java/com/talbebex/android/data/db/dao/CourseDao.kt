package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.courses.CourseModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface CourseDao : BaseDao<CourseModel> {
    @Query("SELECT * FROM courses WHERE id = :courseId")
    fun observeCourse(courseId: Long): Flowable<List<CourseModel>>

    /**
     * Null when no course has this id.
     */
    @Transaction
    @Query("SELECT * FROM courses WHERE id = :courseId LIMIT 1")
    fun getCourse(courseId: Long): CourseModel?

    @Transaction
    @Query("SELECT * FROM courses WHERE id = :courseId LIMIT 1")
    fun getCourseFlow(courseId: Long): Flow<CourseModel>

    /**
     * Only course columns are selected, so course_package columns never reach CourseModel. LEFT
     * JOIN with packageId IS NULL keeps only courses linked to no package. In SQLite a negative
     * count removes the cap.
     */
    @Query(
        "SELECT courses.id, providerId, name, state, isOnDemand, length, categories, " +
                "typeClassification, membershipLevels, courseAnchor, courseDuration, courseTimeZone, recurrence, duration, " +
                "trainerIds, trainerNames, capacityCount, allowedGender, availableOnline, notes, externalEventSourceName, " +
                "externalValidatedAt, featuredImageURL, price, isTrialOnly, priceDescription, packaged " +
                "FROM courses " +
                "LEFT JOIN course_package " +
                "ON courses.id = course_package.courseId " +
                "WHERE courses.providerId = :providerId " +
                "AND course_package.packageId IS NULL " +
                "ORDER BY name ASC LIMIT :count"
    )
    fun getProviderCoursesFlow(providerId: Long, count: Int): Flow<List<CourseModel>>

    /**
     * Same package exclusion as getProviderCoursesFlow, but without a row cap.
     */
    @Query("SELECT * FROM courses LEFT JOIN course_package ON courses.id = course_package.courseId WHERE providerId = :providerId AND course_package.packageId IS NULL ORDER BY name ASC")
    fun observeProviderCourses(providerId: Long): Flowable<List<CourseModel>>

    /**
     * Both id and type must match, since one packageId can occur under different package types.
     */
    @Query("SELECT * FROM courses LEFT JOIN course_package ON courses.id = course_package.courseId WHERE course_package.packageId = :packageId AND course_package.packageType = :packageType")
    fun observePackageCourses(packageId: Long, packageType: String): Flowable<List<CourseModel>>

    /**
     * Removes all courses of the provider, whether or not they are in a package.
     */
    @Query("DELETE FROM courses WHERE providerId = :providerId")
    fun deleteProviderCourses(providerId: Long)

    @Query("DELETE FROM courses")
    fun deleteAll()
}
