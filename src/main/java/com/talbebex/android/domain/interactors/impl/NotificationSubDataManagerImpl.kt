/*
 * Keeps a local notification store in step with the server and exposes it to the UI. Unread counts
 * and pages are observed straight from DatabaseHelper. requestNotifications fetches notifications
 * changed since the last sync and saves them in one transaction. Only then does it write the sync
 * time under LAST_UPDATE_NOTIFICATIONS. A failure before that write leaves the old time in place,
 * so the next request asks for the same window again. Read-marking calls the server first and
 * changes local data only after that call succeeds.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.data_models.NotificationDataModel
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.NotificationSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.getInjector
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar

class NotificationSubDataManagerImpl(
  val databaseHelper: DatabaseHelper,
  val apiHelper: ApiHelper,
  val threadsExecutors: ThreadsExecutors,
  val saveEntityHelper: SaveEntityHelper,
  val errorMapper: ErrorMapper
) : NotificationSubDataManager {

  companion object {
    const val LAST_UPDATE_NOTIFICATIONS = "LAST_UPDATE_NOTIFICATIONS"
    const val ITEMS_PER_PAGE = 20
  }

  // region NotificationSubDataManager impl
  override fun observeUnReadNotificationCount(): Observable<Int> {
    return databaseHelper.observeUnReadCount()
      .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
  }

  override fun markAllNotificationsAsRead(): Completable {
    // Local markAllAsRead runs only after the server call with id 0 succeeds, so a failed call
    // leaves the local unread count unchanged.
    return apiHelper.markAsRead(0)
      .doOnSuccess { databaseHelper.markAllAsRead() }
      .ignoreElement()
      .handleErrors(errorMapper, true)
      .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
  }

  override fun observeNotificationsPages(pages: Int): Observable<List<NotificationDataModel>> {
    // The query is capped at pages × 20 rows (the DAO multiplies), e.g. 3 pages observe 60 notifications.
    return databaseHelper.observeNotificationPages(pages)
      .map { it.map { notification -> NotificationDataModel(notification) } }
      .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
  }

  override fun requestNotifications(): Completable {
    // The stored milliseconds are cut to whole seconds by integer division, e.g. 5250 becomes 5;
    // when ifNull yields null the division is skipped and null is sent. A null notifications list
    // is saved as empty.
    return loadLastUpdateNotificationDate()
      .flatMap { lastUpdatedTimeInMillis -> apiHelper.getNotifications(lastUpdatedTimeInMillis.ifNull?.div(1000)) }
      .doOnSuccess { response -> saveEntityHelper.saveListInTransaction(response.notifications ?: listOf()) { saveNotification(it) } }
      .flatMapCompletable { saveLastNotificationsUpdateTime() }
      .handleErrors(errorMapper)
      .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
  }

  override fun markAsRead(id: Long): Completable {
    // What gets saved is the notification the server returns, not a local edit.
    return apiHelper.markAsRead(id)
      .map { saveEntityHelper.saveNotification(it.notification) }
      .ignoreElement()
      .handleErrors(errorMapper)
      .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
  }
  // endregion

  // region internal
  private fun loadLastUpdateNotificationDate(): Single<Optional<Long>> =
    Single.create { emitter ->
      val value = getInjector().preferenceHelper.get(LAST_UPDATE_NOTIFICATIONS, 0L)
      // A missing key reads as the default 0L, so both "never synced" and a stored 0 give an empty
      // Optional.
      emitter.onSuccess(if (value != 0L) Optional.of(value) else Optional.empty())
    }

  private fun saveLastNotificationsUpdateTime(): Completable {
    // fromAction defers the write until subscription, so the time comes from the device clock
    // after the fetched notifications are saved.
    return Completable.fromAction {
      val appInjector = getInjector()
      appInjector.preferenceHelper.save(LAST_UPDATE_NOTIFICATIONS, Calendar.getInstance().timeInMillis)
    }
  }
  // endregion
}
