/*
 * Room entity where each row pairs a follower userId with a providerId, under a key that Room
 * generates on insert.
 */
package com.talbebex.android.domain.models.provider

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ProviderFollowerModel(
    val userId: Long,
    val providerId: Long,

    @PrimaryKey(autoGenerate = true) val id: Long = 0,
) {
    companion object {
        const val TABLE_NAME = "ProviderFollowerModel"
        const val COL_PROVIDER_ID = "providerId"
        const val COL_FOLLOWER_USER_ID = "userId"
    }
}
