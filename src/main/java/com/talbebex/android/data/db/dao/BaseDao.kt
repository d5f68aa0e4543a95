/*
 * Generic insert methods that Room DAOs inherit; REPLACE removes any row with a conflicting key
 * before inserting.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(
        item: T
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(
        item: T
    )
}
