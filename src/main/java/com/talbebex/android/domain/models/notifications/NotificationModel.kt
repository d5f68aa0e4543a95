/*
 * Room entity for one notification, keyed by id, with companion integer codes for object kinds,
 * notification types and status.
 */
package com.talbebex.android.domain.models.notifications

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A plain class, not a data class, so equality is by reference; purchasePackageId is stored under
 * an explicit prefixed column name, while every other field uses its property name.
 */
@Entity
class NotificationModel(
    @PrimaryKey val id: Long,
    val userId: Long,
    val objectType: Int,
    val objectId: Long,
    val type: Int,
    val date: Long,
    val status: Int,
    val text: String,
    val userText: String,
    val updated: Long,
    val userProfileId: Long,
    val gymProfileId: Long,
    val eventId: Long,
    @ColumnInfo(name = "NotificationModel_purchasePackageId") val purchasePackageId: Long,
    val feedEntryId: Long
) {

    /**
     * Codes are grouped by name prefix; values are unique within a group but not contiguous, and 7
     * appears in two groups.
     */
    companion object {
        const val OBJECT_TYPE_USER_PROFILE = 1
        const val OBJECT_TYPE_GYM_PROFILE = 2
        const val OBJECT_TYPE_EVENT_ITEM = 3
        const val OBJECT_TYPE_REWARD = 8
        const val OBJECT_TYPE_FEED_ENTRY = 7
        const val OBJECT_TYPE_PACKAGE_PURCHASED = 11

        const val NOTIFICATION_TYPE_TALBEBEX_GENERIC_NOTIFICATION = 0
        const val NOTIFICATION_TYPE_NETWORK_REQUEST = 1

        const val NOTIFICATION_TYPE_NEWTWORK_ACCEPTENCE = 2
        const val NOTIFICATION_TYPE_COMMENT = 11
        const val NOTIFICATION_TYPE_EVENT_CANCELED = 4
        const val NOTIFICATION_TYPE_EVENT_ATTEND = 5
        const val NOTIFICATION_TYPE_EVENT_INVITE = 6
        const val NOTIFICATION_TYPE_EVENT_REMONDER = 14
        const val NOTIFICATION_TYPE_GYM_INVITE = 7

        const val NOTIFICATION_TYPE_EVENT_WAITLIST = 15
        const val NOTIFICATION_TYPE_FEED = 10
        const val NOTIFICATION_TYPE_PACKAGES = 20

        const val NOTIFICATION_TYPE_RATE_EENT = 8
        const val NOTIFICATION_TYPE_REWARDS = 16

        /**
         * Status codes use the same numbers, 0 and 1, as the message status codes.
         */
        const val STATUS_NEW = 0
        const val STATUS_READ = 1

    }
}
