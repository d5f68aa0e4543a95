/*
 * Declares notifications: pages are read as an Observable list and the unread count as
 * Observable<Int>, while marking read and requesting notifications return Completable.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.domain.data_models.NotificationDataModel
import io.reactivex.Completable
import io.reactivex.Observable

interface NotificationSubDataManager {
    fun observeNotificationsPages(pages: Int): Observable<List<NotificationDataModel>>
    fun observeUnReadNotificationCount(): Observable<Int>
    fun markAsRead(notificationId: Long): Completable
    fun markAllNotificationsAsRead(): Completable
    fun requestNotifications(): Completable
}
