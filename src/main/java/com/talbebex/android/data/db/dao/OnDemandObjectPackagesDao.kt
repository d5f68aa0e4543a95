/*
 * Writes and clears the rows that link on-demand objects to packages; the package query in the
 * on-demand object DAO reads them.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talbebex.android.domain.models.packages.OnDemandObjectPackageModel

@Dao
interface OnDemandObjectPackagesDao {
    /**
     * REPLACE deletes any row that conflicts on a unique key and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: List<OnDemandObjectPackageModel>)

    @Query("DELETE FROM OnDemandObjectPackageModel")
    fun deleteAll()

    /**
     * Both keys must match.
     */
    @Query("DELETE FROM OnDemandObjectPackageModel WHERE packageId=:packageId AND packageType=:packageType")
    fun deletePackageOnDemandObjects(packageId: Long, packageType: String)
}
