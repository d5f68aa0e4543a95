/*
 * Holds a nullable notification list and a nullable single notification.
 */
package com.talbebex.android.data.api.dto.v2

class NotificationDtoResponse (
    val notifications: List<NotificationDto>?,
    val notification: NotificationDto?,
)
