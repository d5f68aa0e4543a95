/*
 * Converts a NotificationDto into a NotificationModel, requiring id and type and defaulting the
 * rest.
 */
package com.talbebex.android.domain.mappers

import com.talbebex.android.data.api.dto.v2.NotificationDto
import com.talbebex.android.domain.models.notifications.NotificationModel

class NotificationsMapper {

    fun mapToNotificationsMapper(notificationDto: NotificationDto): NotificationModel {
        // Nested user, gym, event, package purchase and feed objects are kept only as ids, each 0L
        // when absent; status defaults to 1 rather than 0.
        return NotificationModel(
            notificationDto.id!!,
            notificationDto.userId ?: 0,
            notificationDto.objectType ?: 0,
            notificationDto.objectId ?: 0,
            notificationDto.type!!,
            notificationDto.date ?: 0L,
            notificationDto.status ?: 1,
            notificationDto.text ?: "",
            notificationDto.userText ?: "",
            notificationDto.updated ?: 0L,
            notificationDto.userProfile?.id ?: 0L,
            notificationDto.gymProfile?.id ?: 0L,
            notificationDto.eventItem?.id ?: 0L,
            notificationDto.packagePurchase?.id ?: 0L,
            notificationDto.feedEntry?.id ?: 0L,
        )
    }
}
