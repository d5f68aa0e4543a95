/*
 * Runs a block inside a database transaction behind an interface; RoomTransaction commits if the
 * block returns and rolls back if it throws.
 */
package com.talbebex.android.data.db.dao

import com.talbebex.android.data.db.AppDatabase

interface Transaction {

    fun runInTransaction(unit: () -> Unit)

    class RoomTransaction(val appDatabase: AppDatabase) : Transaction {
        override fun runInTransaction(unit: () -> Unit) {
            appDatabase.runInTransaction(unit)
        }
    }

}
