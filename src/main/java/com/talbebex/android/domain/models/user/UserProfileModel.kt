/*
 * Room table row holding one user's profile, keyed by id, with the update time and scope exposed
 * through TimestampModel. Queries can use the name constants instead of literal table and column
 * names, and the nested enum turns a stored parentStatus string into a typed value.
 */
package com.talbebex.android.domain.models.user

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.talbebex.android.domain.models.TimestampModel

/**
 * An index on parentStatus lets queries that filter by that column use the index instead of
 * scanning every row.
 */
@Entity(indices = [Index("parentStatus")])
data class UserProfileModel(
    @PrimaryKey val id: Long,
    val created: Long,
    val gcStatus: Int?,
    override val objectScope: Int,
    override val updated: Long,
    val visibility: Int,
    val firstName: String,
    val lastName: String,
    val defaultPicture: String,
    val bio: String,
    val location: String,
    val emailAddress: String,
    val countryCode: String,
    val rewardPoints: Int,
    val isInstructor: Boolean,
    val excludeFromSearch: Boolean,
    val imageSlug: String?,
    val parentStatus: String?
) : TimestampModel {
    companion object {
        const val TABLE_NAME = "UserProfileModel"
        const val COL_ID = "id"
        /**
         * Despite the constant's name, it points only at the firstName column.
         */
        const val COL_NAME = "firstName"
        const val COL_PARENT_STATUS = "parentStatus"
    }

    enum class ParentStatus(val value: String) {
        None("none"),
        Active("active"),
        Archived("archived");

        companion object {
            /**
             * The match is exact and case-sensitive, so "Active" or any unknown string gives null
             * instead of throwing.
             */
            fun getFromValue(value: String): ParentStatus? {
                return values().find { it.value == value }
            }
        }
    }
}
