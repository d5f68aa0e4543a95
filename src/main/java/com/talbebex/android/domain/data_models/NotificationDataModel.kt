/*
 * Wraps a NotificationModel for display. Plain getters pass its fields straight through. Lazy
 * properties turn the related ids into data-manager observables and the timestamp into a display
 * string. Each lazy property is built once, on first read, so repeated reads share one observable.
 * The display date is also fixed at that first read and does not refresh as time passes.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.injector
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.regionalFormatMedium
import com.talbebex.android.domain.models.notifications.NotificationModel
import java.util.Calendar

class NotificationDataModel(private val notificationModel: NotificationModel) : DataModel {
    val displayRelativeDate by lazy { createNotificationDateRelativeString(notificationModel.date) }
    val event by lazy { dataManager().observeEvent(eventId) }
    val userProfile by lazy { dataManager().observeUserProfile(userProfileId) }
    val gymProfile by lazy { dataManager().observeProviderProfile(gymProfileId) }
    val feedEntry by lazy { dataManager().observeFeedEntry(feedEntryId) }
    val purchasePackage by lazy { dataManager().observePurchasePackage(purchasePackageId) }

    val id: Long
        get() = notificationModel.id

    val userId: Long
        get() = notificationModel.userId

    val objectType: Int
        get() = notificationModel.objectType

    val objectId: Long
        get() = notificationModel.objectId

    val type: Int
        get() = notificationModel.type

    val status: Int
        get() = notificationModel.status

    val text: String?
        get() = notificationModel.text

    val userText: String?
        get() = notificationModel.userText

    val updated: Long
        get() = notificationModel.updated

    val userProfileId: Long
        get() = notificationModel.userProfileId

    val gymProfileId: Long
        get() = notificationModel.gymProfileId

    val eventId: Long
        get() = notificationModel.eventId

    val purchasePackageId: Long
        get() = notificationModel.purchasePackageId

    val feedEntryId: Long
        get() = notificationModel.feedEntryId

    /**
     * True when at least one related id is non-zero; a zero in every id field means there is no
     * linked object.
     */
    val isReleatedObject: Boolean
        get() = userProfileId != 0L || eventId != 0L || gymProfileId != 0L || feedEntryId != 0L || purchasePackageId != 0L

    val isUnRead: Boolean
        get() = status == NotificationModel.STATUS_NEW

    // Relative time for dates within the last four weeks, a regional date otherwise
    private fun createNotificationDateRelativeString(dateTime: Long): String {
        val afterDate = Calendar.getInstance()
        afterDate.add(Calendar.WEEK_OF_MONTH, -4)
        // The cutoff is now minus four weeks, converted from milliseconds to seconds because
        // dateTime is compared in seconds.
        val afterDateSeconds = (afterDate.timeInMillis / 1000f).toLong()
        // Example: a notification from three days ago is after the cutoff and gets a relative
        // time, while one from two months ago gets the medium regional date. Both branches
        // multiply by 1000 to pass milliseconds.
        return if (dateTime > afterDateSeconds)
            DateUtils.getRelativeTime(dateTime * 1000)
        else DateUtils.createFrom(dateTime * 1000).regionalFormatMedium(injector.app)
    }
}
