/*
 * Holds the package-to-course link rows that CourseDao.observePackageCourses joins on. Writes come
 * as lists, and deletes clear one package's links or all links.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talbebex.android.domain.models.packages.CoursePackageModel

@Dao
interface CoursePackageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: List<CoursePackageModel>)

    @Query("DELETE FROM CoursePackageModel WHERE packageId = :packageId AND packageType = :packageType")
    fun deletePackageCourses(packageId: Long, packageType: String)

    @Query("DELETE FROM CoursePackageModel")
    fun deleteAll()
}
