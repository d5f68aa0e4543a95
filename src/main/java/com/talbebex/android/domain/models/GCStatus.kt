/*
 * Marks an object deleted once its gcStatus reaches 100; 99 still counts as live.
 */
package com.talbebex.android.domain.models

object GCStatus {

    fun isDelete(status: Status): Boolean {
        return status.gcStatus >= 100
    }

    interface Status {
        val gcStatus: Int
    }
}
