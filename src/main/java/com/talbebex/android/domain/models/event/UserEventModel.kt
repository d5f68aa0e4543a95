/*
 * Room entity pairing a user id with an event id; the companion constants repeat the table and
 * column names Room derives from the class.
 */
package com.talbebex.android.domain.models.event

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserEventModel (
                val userId: Long,
                val eventId: Long,
                @PrimaryKey(autoGenerate = true) val id: Long = 0
) {
    companion object {
        const val TABLE_NAME = "UserEventModel"
        const val COL_USER_ID = "userId"
        const val COL_EVENT_ID = "eventId"
    }
}
