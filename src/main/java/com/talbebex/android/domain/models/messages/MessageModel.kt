/*
 * Room entity for one message, keyed by id; status is the only var field, so it alone can change
 * in place.
 */
package com.talbebex.android.domain.models.messages

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MessageModel(
    @PrimaryKey val id: Long,
    val authorId: Long,
    val recipientId: Long,
    val posted: Long,
    var status: Int,
    val providerId: Long,
    val text: String,
    val updated: Long
) {

    companion object {
        const val STATUS_UREAD = 0
        const val STATUS_READ = 1
    }
}
