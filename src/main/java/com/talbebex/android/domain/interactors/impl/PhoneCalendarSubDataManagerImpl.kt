/*
 * Exposes phone calendar sync settings as a stream that reloads every time sync is enabled or
 * disabled. The BehaviorSubject is seeded with false, so a new subscriber triggers a load at once.
 * A successful enable or disable pushes true into it, which re-runs the load of the user's
 * calendars and the chosen calendar id. Every chain goes through scheduleOn with the db and ui
 * executors.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.data.db.dao.PhoneCalendarHelper
import com.talbebex.android.domain.data_models.SettingsCalendarSyncDataModel
import com.talbebex.android.domain.interactors.PhoneCalendarSubDataManager
import com.talbebex.android.domain.models.settings.PhoneCalendarModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class PhoneCalendarSubDataManagerImpl(
  val threadsExecutors: ThreadsExecutors,
  val phoneCalendarHelper: PhoneCalendarHelper,
  val databaseHelper: DatabaseHelper
) : PhoneCalendarSubDataManager {

  // Emits whenever the sync settings change so observers reload them
  val subject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

  override fun observeCalendarsSyncSettings(): Observable<SettingsCalendarSyncDataModel> {
    // flatMap does not cancel a load that is still running, so each trigger yields its own model,
    // in the order the loads finish.
    return subject
      .flatMap {
        // zip builds a model only after both sources have emitted; if either ends without a value,
        // that trigger produces no model.
        Observable.zip(
          phoneCalendarHelper.getUserCalendars().toObservable(),
          phoneCalendarHelper.getCalendarShareTalbebexEventCalendarId().toObservable(),
          BiFunction { phoneCalendars: List<PhoneCalendarModel>, personalCalendarId: Long ->
            SettingsCalendarSyncDataModel(personalCalendarId, phoneCalendars)
          }
        )
      }
      .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
  }

  override fun disableSyncWithPhoneCalendars(): Completable {
    // doOnComplete fires only when the helper's Completable succeeds, so an error leaves observers
    // without a reload.
    return phoneCalendarHelper.disableSyncWithPhoneCalendars()
      .doOnComplete { subject.onNext(true) }
      .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
  }

  override fun enableCalendarSync(personalCalendarId: Long): Completable {
    return phoneCalendarHelper.enableSyncWithPhoneCalendars(personalCalendarId)
      .doOnComplete { subject.onNext(true) }
      .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
  }
}
