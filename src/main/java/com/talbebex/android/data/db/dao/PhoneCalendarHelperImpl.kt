/*
 * Copies the user's booked or hosted events into one phone calendar chosen by the user, through
 * the Android calendar provider, and keeps those copies current. The chosen calendar id is kept in
 * preferences, and a stored value of 0 (or no value) means syncing is off. A full sync reads the
 * active sub-profile ids, counts the events, then loads them page by page. For each page it
 * compares future events with the phone rows tagged "talbebex<id>" in CUSTOM_APP_PACKAGE, inserts
 * the missing ones and updates the changed ones. Provider writes are applied in batches of 50, and
 * errors are swallowed.
 */
package com.talbebex.android.data.db.dao

import android.Manifest
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract

import androidx.core.app.ActivityCompat

import com.talbebex.android.R
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.utils.PermissionsUtils
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.event.EventStatusModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import com.talbebex.android.domain.models.event.PhoneEventModel
import com.talbebex.android.domain.models.settings.PhoneCalendarModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.getInjector

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedList
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Every public entry point either returns an Rx type or starts its own fire-and-forget
 * subscription on the database scheduler, so callers never wait for the provider writes to finish.
 */
class PhoneCalendarHelperImpl(
        val app: Context,
        val preferenceHelper: PreferenceHelper,
        val threadExecutor: ThreadsExecutors,
        val currentLoginUserProvider: CurrentLoginUserProvider
) : PhoneCalendarHelper {

    companion object {
        const val PREF_SHARE_TALBEBEX_EVENT = "PREF_SHARE_TALBEBEX_EVENT"
        /**
         * Prefix written into CUSTOM_APP_PACKAGE ahead of the event id, so event 42 is stored as
         * "talbebex42". Reads use this prefix to tell this app's rows apart from other rows in the
         * same calendar.
         */
        const val TALBEBEX_ORGANIZER = "talbebex"
    }

    /**
     * Holds the sync that is running now, so a new syncCalendarEvents call can dispose it before
     * starting another.
     */
    var syncDisposable: Disposable? = null

    /**
     * Nothing sets a scheduler here, so the provider query runs on whatever thread subscribes.
     */
    override fun getUserCalendars(): Single<List<PhoneCalendarModel>> {
        return Single.create { emitter ->
            emitter.onSuccess(loadUserCalendars())
        }
    }

    /**
     * Emits 0 when no calendar has been saved. Every caller treats 0 as "sync disabled" and does
     * nothing.
     */
    override fun getCalendarShareTalbebexEventCalendarId(): Single<Long> {
        return Single.create { emitter ->
            emitter.onSuccess(preferenceHelper.get(PREF_SHARE_TALBEBEX_EVENT, 0L))
        }
    }

    /**
     * The preference is saved before the sync starts, because syncCalendarEvents reads the id back
     * from preferences. The sync subscribes on its own, so this Completable finishes as soon as
     * that sync has been started, not when it ends.
     */
    override fun enableSyncWithPhoneCalendars(calendarItemId: Long): Completable {
        return Completable.fromAction {
            preferenceHelper.save(PREF_SHARE_TALBEBEX_EVENT, calendarItemId)
            syncCalendarEvents()
        }
    }

    /**
     * After removal, later syncs, inserts and removals see 0 and stop. Rows already written to the
     * phone calendar are left in place.
     */
    override fun disableSyncWithPhoneCalendars(): Completable {
        return Completable.fromAction {
            preferenceHelper.remove(PREF_SHARE_TALBEBEX_EVENT)
        }
    }

    /**
     * Returns the visible calendars sorted by account name, display name, then id. The list is
     * empty when READ_CALENDAR is not granted or the query returns a null cursor.
     */
    private fun loadUserCalendars(): List<PhoneCalendarModel> {
        val userCalendarList = mutableListOf<PhoneCalendarModel>()
        val projection = arrayOf(
                CalendarContract.Calendars._ID,                           // 0
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,         // 1
                CalendarContract.Calendars.OWNER_ACCOUNT,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.ACCOUNT_TYPE
        )

        if (!PermissionsUtils.isGranted(app, Manifest.permission.READ_CALENDAR)) return userCalendarList

        val resolver = app.contentResolver
        val cursor = resolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                projection,
                "(${CalendarContract.Calendars.VISIBLE} = 1)",
                null,
                "${CalendarContract.Calendars.ACCOUNT_NAME}, " +
                        "${CalendarContract.Calendars.CALENDAR_DISPLAY_NAME}, ${CalendarContract.Calendars._ID} ASC"
        )

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Cursor indexes follow the projection order: 0 is _ID, 1 is the display name
                    // and 3 is ACCOUNT_NAME.
                    val displayName = cursor.getString(1)
                    val account = cursor.getString(3)
                    val id = cursor.getLong(0)
                    userCalendarList.add(PhoneCalendarModel(id, displayName, account, false))
                } while (cursor.moveToNext())
            }
            cursor.close()
        }

        return userCalendarList
    }

    override fun syncCalendarEvents() {
        // Disposing the previous chain makes the newest call win, so two full syncs never write
        // the same rows at the same time.
        if (syncDisposable?.isDisposed == false) {
            syncDisposable?.dispose()
        }

        // Filled inside the chain and passed to the count query and to every page query. It is
        // cleared before refilling so the ids from one emission never mix with another.
        val talbebexUserIds = mutableListOf<Long>()
        syncDisposable = getCalendarShareTalbebexEventCalendarId()
                .flatMapCompletable { sharingCalendarId ->
                    if (sharingCalendarId == 0L) {
                        Completable.complete()
                    } else {
                        // take(1) uses only the first sub-profile list emitted. Without it, an
                        // observed query would keep the chain open and later emissions would
                        // restart the sync.
                        databaseHelper.appDatabase.userSubProfileDao.observeUserSubProfiles(currentLoginUserProvider.loginUserId, UserProfileModel.ParentStatus.Active.value)
                                .take(1)
                                .switchMapCompletable { subProfileIdList ->
                                    subProfileIdList.map { it.id }.let {
                                        talbebexUserIds.clear()
                                        talbebexUserIds.addAll(it)
                                    }

                                    databaseHelper.getUserBookedOrHostedEventsCount(currentLoginUserProvider.loginUserId, talbebexUserIds)
                                            .doOnSuccess { }
                                            .map { eventCount ->
                                                // 50 events per page
                                                val pageCount = ((eventCount.toDouble() / DatabaseHelper.EVENTS_LIMIT).toInt()) + 1
                                                // The page count is the count divided by the limit,
                                                // truncated, plus one. With 100 events and a limit
                                                // of 50 that gives 3 pages, the last one empty, and
                                                // a count of 0 still gives one page.
                                                val completableList = mutableListOf<Completable>()
                                                for (pageNumber in 0 until pageCount) {
                                                    // Completable.concat below subscribes to these page
                                                    // Completables one after another, so each page's
                                                    // provider writes finish before the next page
                                                    // starts.
                                                    completableList.add(executeSyncForPage(pageNumber, sharingCalendarId, talbebexUserIds))
                                                }
                                                completableList
                                            }
                                            .flatMapCompletable { completableList ->
                                                Completable.concat(completableList)
                                            }
                                }
                    }
                }
                .subscribeOn(threadExecutor.db.scheduler)
                .subscribe(
                        Action {

                        },
                        Consumer<Throwable> {

                        }
                )
    }

    /**
     * Deletes the phone rows whose tag matches one of the given event ids. It runs on the database
     * scheduler, and any error is dropped.
     */
    override fun removeEvents(eventsId: List<Long>) {
        getCalendarShareTalbebexEventCalendarId().doOnSuccess {
            if (it != 0L) {
                // Rows are looked up by tag first because the deletes need each row's provider
                // _id.
                getGivenTalbebexEventsFromCalendar(it, eventsId)
                        .let { deleteInCalendar(it) }
            }
        }.subscribeOn(threadExecutor.db.scheduler)
                .subscribe(
                        Consumer {

                        },
                        Consumer<Throwable> {

                        })
    }

    /**
     * Reloads the given events from the local database and sends them through the same
     * insert-or-update path as a full sync, so events already present are updated instead of
     * duplicated.
     */
    override fun insertEvents(eventsId: List<Long>, startTimeMilis: Long, endTimeMilis: Long) {
        getCalendarShareTalbebexEventCalendarId().doOnSuccess {
            if (it != 0L) {
                // blockingFirst waits on the database scheduler thread for the first emission of
                // the event query. If the source completes without emitting, it falls back to an
                // empty list, which results in no writes.
                databaseHelper.observeEventsById(eventsId)
                        .blockingFirst(listOf())
                        .let { events -> insertOrUpdateCalendar(it, events) }

            }
        }.subscribeOn(threadExecutor.db.scheduler)
                .subscribe(
                        Consumer {

                        },
                        Consumer<Throwable> {

                        })
    }

    /**
     * The page's events are written to the calendar inside doOnSuccess. ignoreElement then drops
     * the list, so a failed page query turns into a failed Completable.
     */
    private fun executeSyncForPage(pageIndex: Int, sharingCalendarId: Long, userIds: List<Long>): Completable {
        return databaseHelper.getUserBookedOrHostedEvents(currentLoginUserProvider.loginUserId, pageIndex, userIds)
                .doOnSuccess { userEvents ->
                    insertOrUpdateCalendar(sharingCalendarId, userEvents)
                }
                .ignoreElement()
    }

    /**
     * Builds one delete per row, addressed by the row's provider _id. An empty list produces an
     * empty batch, which executePagedDatabaseOperations skips.
     */
    private fun deleteInCalendar(deleteEventList: MutableList<PhoneEventModel>) {
        val cpo = ArrayList<ContentProviderOperation>()
        if (deleteEventList.isNotEmpty()) {
            deleteEventList.forEach {
                ContentProviderOperation.newDelete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, it.id))
                        .build()
                        .let { cpo.add(it) }
            }
        }
        executePagedDatabaseOperations(cpo)
    }

    /**
     * Finds the rows in the chosen calendar whose tag matches one of the given event ids, ordered
     * by dtstart and then title. Unlike the time-range variant, this query does not filter on the
     * deleted flag.
     */
    private fun getGivenTalbebexEventsFromCalendar(sharingCalendarId: Long, talbebexEventsId: List<Long>): MutableList<PhoneEventModel> {
        val mCalendars = arrayListOf(sharingCalendarId.toString())
        val talbebexCalendarIds = LinkedList<PhoneEventModel>()
        val projection = arrayOf(
                "_id",                      // 0
                "title",                    // 1
                "calendar_id",              // 2
                "dtstart",                  // 3
                "dtend",                    // 4
                "customAppPackage",         // 5
                "eventStatus"               // 6
        )

        if (!isPermission()) return talbebexCalendarIds

        val cr = app.contentResolver
        // The calendar id is bound as an argument, while the tags are inlined as quoted literals.
        // For ids [5, 7] the clause reads customAppPackage IN ('talbebex5', 'talbebex7').
        val calendarSelection = " calendar_id = ? AND customAppPackage IN (${talbebexEventsId.map { "'$TALBEBEX_ORGANIZER$it'" }.joinToString()})"
        val cur = cr.query(CalendarContract.Events.CONTENT_URI, projection, calendarSelection, mCalendars.toTypedArray(), "dtstart, title")
        if (cur != null) {
            if (cur.moveToFirst()) {
                do {
                    val organizer = cur.getString(5)
                    // Rows whose tag is null or lacks the prefix are skipped, so events created by
                    // other apps are never returned, changed or deleted.
                    if (organizer != null && organizer.startsWith("talbebex")) {
                        val gcid = try {
                            // Drops the 8-character "talbebex" prefix, so "talbebex42" gives 42. A
                            // tail that is not a number gives 0.
                            organizer.substring(8)
                        } catch (exception: Exception) {
                            "0"
                        }.toLongOrNull() ?: 0
                        // The model takes the columns in the order _id, calendar_id, dtstart,
                        // dtend, title, eventStatus, followed by the number parsed from the tag.
                        talbebexCalendarIds.add(PhoneEventModel(cur.getLong(0), cur.getLong(2), cur.getLong(3), cur.getLong(4), cur.getString(1), cur.getInt(6), gcid))
                    }
                } while (cur.moveToNext())
            }
            cur.close()
        }

        return talbebexCalendarIds
    }

    /**
     * Finds this app's rows in the chosen calendar whose dtstart lies within the given millisecond
     * range, ends included because BETWEEN is inclusive. Rows with deleted = 1 are left out,
     * because the provider only marks those rows for removal.
     */
    private fun getGivenTalbebexEventsFromCalendar(sharingCalendarId: Long, startTimeMilis: Long, endTimeMilis: Long): MutableList<PhoneEventModel> {
        val mCalendars = arrayListOf(sharingCalendarId.toString())
        val talbebexCalendarIds = LinkedList<PhoneEventModel>()
        val projection = arrayOf(
                "_id",                      // 0
                "title",                    // 1
                "calendar_id",              // 2
                "dtstart",                  // 3
                "dtend",                    // 4
                "customAppPackage",         // 5
                "eventStatus"               // 6
        )

        if (!isPermission()) return talbebexCalendarIds

        val cr = app.contentResolver
        val calendarSelection = " ( calendar_id = ? AND ( dtstart BETWEEN $startTimeMilis AND $endTimeMilis ) AND ( deleted != 1 ))"
        val cur = cr.query(CalendarContract.Events.CONTENT_URI, projection, calendarSelection, mCalendars.toTypedArray(), "dtstart, title")
        if (cur != null) {
            if (cur.moveToFirst()) {
                do {
                    val organizer = cur.getString(5)
                    if (organizer != null && organizer.startsWith("talbebex")) {

                        val gcid = try {
                            // Same parsing as in the id-based variant: an 8-character prefix is
                            // dropped, and anything that is not a number becomes 0.
                            organizer.substring(8)
                        } catch (exception: Exception) {
                            "0"
                        }.toLongOrNull() ?: 0
                        talbebexCalendarIds.add(PhoneEventModel(cur.getLong(0), cur.getLong(2), cur.getLong(3), cur.getLong(4), cur.getString(1), cur.getInt(6), gcid))
                    }
                } while (cur.moveToNext())
            }
            cur.close()
        }

        return talbebexCalendarIds
    }

    /**
     * Checks only READ_CALENDAR. Write access is not checked here, and any failed write is caught
     * in executePagedDatabaseOperations.
     */
    private fun isPermission(): Boolean {
        val permissionCheck = ActivityCompat.checkSelfPermission(app, Manifest.permission.READ_CALENDAR)
        return permissionCheck == PackageManager.PERMISSION_GRANTED
    }

    @Suppress("UNCHECKED_CAST")
    private fun insertOrUpdateCalendar(sharingCalendarId: Long, userEvents: List<EventWithStatusItemModel>) {
        // runBlocking keeps the calling thread, here the database scheduler, waiting until the
        // comparison is done. The three results come back as an untyped array and are cast back
        // below, which is why the warning is suppressed.
        val (newEvents, updateEvents, deletThisEvents) = runBlocking(Dispatchers.Default) {
            filterNewOrUpdatedEvents(sharingCalendarId, userEvents)
        }

        //insert new events
        insertEventsToCalendar(sharingCalendarId, newEvents as List<EventWithStatusItemModel>)

        //update events
        updateEventsToCalendar(sharingCalendarId, updateEvents as List<EventWithStatusItemModel>, deletThisEvents as List<PhoneEventModel>)
    }

    /**
     * Only events of TYPE_NORMAL_EVENT are written. Events of any other type are dropped before
     * the ContentValues are built.
     */
    private fun insertEventsToCalendar(sharingCalendarId: Long, newEvents: List<EventWithStatusItemModel>) {
        if (newEvents.isEmpty()) return

        val eventsContentValue = convertTalbebexEventsToContentValues(newEvents.filter { it.eventItemModel.eventType == EventModel.TYPE_NORMAL_EVENT }, sharingCalendarId)
        val cpo: ArrayList<ContentProviderOperation> = ArrayList()

        for (eachEventContentValue in eventsContentValue) {
            // Keep only dtend, or default to a one hour event
            when {
                eachEventContentValue.containsKey(CalendarContract.Events.DURATION) && eachEventContentValue.containsKey(CalendarContract.Events.DTEND) -> eachEventContentValue.remove(CalendarContract.Events.DURATION)
                // DTEND is set to DTSTART plus 3,600,000 ms, so a start at 1,000,000 ends at
                // 4,600,000. The !! throws if DTSTART is missing.
                !eachEventContentValue.containsKey(CalendarContract.Events.DURATION) && !eachEventContentValue.containsKey(CalendarContract.Events.DTEND) -> eachEventContentValue.put(CalendarContract.Events.DTEND, (eachEventContentValue.getAsLong(CalendarContract.Events.DTSTART)!! + 3600 * 1000))
            }

            val operation: ContentProviderOperation = ContentProviderOperation.newInsert(CalendarContract.Events.CONTENT_URI)
                    .withValues(eachEventContentValue)
                    .build()
            cpo.add(operation)
        }
        executePagedDatabaseOperations(cpo)
    }

    private fun updateEventsToCalendar(sharingCalendarId: Long, updateEvents: List<EventWithStatusItemModel>, deletThisEvents: List<PhoneEventModel>) {
        // updateEvents and deletThisEvents are parallel lists filled together in
        // filterNewOrUpdatedEvents, so the phone row at index i belongs to the Talbebex event at
        // index i. If either list is empty or their sizes differ, nothing is updated.
        if (updateEvents.isEmpty() || deletThisEvents.isEmpty() || (updateEvents.size != deletThisEvents.size)) return

        val cpo: ArrayList<ContentProviderOperation> = ArrayList()

        // convertTalbebexEventsToContentValues keeps the order of its input, so index i here is
        // paired with deletThisEvents[i] when building the update.
        val eventsContentValue = convertTalbebexEventsToContentValues(updateEvents.filter { it.eventItemModel.eventType == EventModel.TYPE_NORMAL_EVENT }, sharingCalendarId)
        eventsContentValue.forEachIndexed { index, eachEventContentValue ->
            // Keep only dtend, or default to a one hour event
            when {
                eachEventContentValue.containsKey(CalendarContract.Events.DURATION) && eachEventContentValue.containsKey(CalendarContract.Events.DTEND) -> eachEventContentValue.remove(CalendarContract.Events.DURATION)
                !eachEventContentValue.containsKey(CalendarContract.Events.DURATION) && !eachEventContentValue.containsKey(CalendarContract.Events.DTEND) -> eachEventContentValue.put(CalendarContract.Events.DTEND, (eachEventContentValue.getAsLong(CalendarContract.Events.DTSTART)!! + 3600 * 1000))
            }

            // The update targets the existing phone row by its provider _id. The row is rewritten
            // in place, not deleted and inserted again.
            val operation: ContentProviderOperation = ContentProviderOperation.newUpdate(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, deletThisEvents[index].id))
                    .withValues(eachEventContentValue)
                    .build()
            cpo.add(operation)
        }
        executePagedDatabaseOperations(cpo)
    }

    /**
     * Returns [new events, changed events, the phone rows for those changed events] as Array<Any>,
     * with the second and third lists in matching order. Events whose start, converted from
     * seconds to milliseconds, is not later than now are skipped, so past events are never
     * inserted or updated.
     */
    private fun filterNewOrUpdatedEvents(sharingCalendarId: Long, userEvents: List<EventWithStatusItemModel>): Array<Any> {
        /** Filter - Remove past events */
        userEvents.filter { TimeUnit.SECONDS.toMillis(it.eventItemModel.startTimestamp) > Calendar.getInstance().timeInMillis }.also { futureUserEvents ->
            /** Get phone calendar events of the next year, or up to the latest future event start */

            val startTimeFilter = Calendar.getInstance().timeInMillis
            // The window ends one year from now or at the latest future start, whichever is later.
            // If the latest event starts 18 months out, the phone query covers those 18 months.
            val endTimeFilter = futureUserEvents.fold(Calendar.getInstance().apply {
                this.add(Calendar.YEAR, 1)
            }.timeInMillis) { acc, event -> maxOf(acc, TimeUnit.SECONDS.toMillis(event.eventItemModel.startTimestamp)) }


            val phoneCalendarEvents = getGivenTalbebexEventsFromCalendar(sharingCalendarId, startTimeFilter, endTimeFilter)
            /** Phone calendar events that need an update */
            val deleteThisEvents = mutableListOf<PhoneEventModel>()

            // An event counts as new when no phone row in the window carries its id, and as
            // existing otherwise. A row outside the window is not found, so its event is treated
            // as new.
            val (newEvents, updateEvents) = futureUserEvents.partition {

                phoneCalendarEvents.find { phoneCalendarEvent -> phoneCalendarEvent.eventId == it.eventItemModel.id }.let { matchingEvent ->
                    if (matchingEvent == null) {
                        return@partition true
                    } else {
                        return@partition false
                    }
                }
            }

            val newAndUpdatedEvents = updateEvents.filter {
                val matchingEvent = phoneCalendarEvents.find { phoneCalendarEvent -> phoneCalendarEvent.eventId == it.eventItemModel.id }
                // Server times are in seconds and phone times are in milliseconds, hence the
                // factor of 1000. Status is compared through isUpdateCalendarEvent, because the
                // row and the server use different values for the same state.
                val updated = matchingEvent != null && (matchingEvent.title != it.eventItemModel.title || matchingEvent.dtStart != it.eventItemModel.startTimestamp * 1000 || matchingEvent.dtEnd != it.eventItemModel.endTimestamp * 1000 || isUpdateCalendarEvent(matchingEvent.calendarEventStatus, it.eventItemModel.eventStatus))
                if (matchingEvent != null && updated)
                    // The matching row is added in the same pass that keeps the event, which keeps
                    // the two lists aligned by index.
                    deleteThisEvents.add(matchingEvent)

                updated
            }
            return arrayOf(newEvents, newAndUpdatedEvents, deleteThisEvents)
        }
    }

    /**
     * A failure in one batch is caught and ignored, and the remaining batches are still applied.
     * For 120 operations the batches are 0–49, 50–99 and 100–119, and an empty list makes no
     * provider call.
     */
    private fun executePagedDatabaseOperations(ops: ArrayList<ContentProviderOperation>) {
        // Operations are applied in batches of this size
        val step = 50
        var input = ops
        var currentPos = 0
        while (currentPos < input.size + step && currentPos < input.size) {
            val upper = currentPos + step
            try {
                if (upper >= input.size) {
                    // The sublist is copied into a new ArrayList because applyBatch takes an
                    // ArrayList.
                    app.contentResolver.applyBatch(CalendarContract.AUTHORITY, ArrayList(input.subList(currentPos, input.size)))
                } else {
                    app.contentResolver.applyBatch(CalendarContract.AUTHORITY, ArrayList(input.subList(currentPos, upper)))
                }
            } catch (e: Exception) {
            }

            currentPos = upper
        }
    }

    /**
     * Output index i always belongs to input event i. DURATION is removed from every entry, so
     * only DTEND defines the end time.
     */
    private fun convertTalbebexEventsToContentValues(talbebexEvents: List<EventWithStatusItemModel>, sharingCalendarId: Long): MutableList<ContentValues> {
        val calendarEvents: MutableList<ContentValues> = ArrayList()
        for (i in talbebexEvents.indices) {
            calendarEvents.add(createCalendarEventFromTalbebexEvent(talbebexEvents[i].eventItemModel, talbebexEvents[i].eventStatus, sharingCalendarId))
            if (calendarEvents[i].containsKey(CalendarContract.Events.DURATION)) {
                calendarEvents[i].remove(CalendarContract.Events.DURATION)
            }
        }
        return calendarEvents
    }

    private fun createCalendarEventFromTalbebexEvent(event: EventModel, eventStatus: EventStatusModel?, sharingCalendarId: Long): ContentValues {
        val evt = ContentValues()
        var description = ""
        // With an online URL, the description begins "Go to session online <url>", followed by a
        // newline and the login text when that text is not empty.
        if (eventStatus?.onlineUrl?.isNotEmpty().ifNullSetFalse()) {
            if (eventStatus?.onlineUrlLoginText?.isNotEmpty() == true) {
                description = "\n${eventStatus.onlineUrlLoginText}"
            }
            description = "Go to session online ${eventStatus?.onlineUrl}$description"
        }
        // A non-empty about text goes first, separated by a blank line. With no URL, the
        // description is just the about text, which may be empty.
        if (event.about.isNotEmpty() && description.isNotEmpty()) {
            description = "${event.about}\n\n$description"
        } else if (description.isEmpty()) {
            description = event.about
        }
        // STATUS_NORMAL maps to STATUS_CONFIRMED (1) with the plain title. Any other status maps
        // to 0 with the cancelled string in front of the title, and isUpdateCalendarEvent compares
        // against exactly these two pairs.
        val (status, title) = if (event.eventStatus == EventModel.STATUS_NORMAL) {
            Pair(CalendarContract.Events.STATUS_CONFIRMED, event.title)
        } else {
            Pair(0, app.getString(R.string.cancelled) + event.title)
        }

        // Timestamps in the model are seconds, and the provider expects milliseconds.
        evt.put(CalendarContract.Events.DTSTART, event.startTimestamp * 1000)
        evt.put(CalendarContract.Events.DTEND, event.endTimestamp * 1000)
        evt.put(CalendarContract.Events.TITLE, title)
        evt.put(CalendarContract.Events.DESCRIPTION, description)
        evt.put(CalendarContract.Events.CALENDAR_ID, sharingCalendarId)
        // This tag is how later reads find and match this row, and the id-based lookup depends on
        // it.
        evt.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, TALBEBEX_ORGANIZER + event.id)
        val timeZone = TimeZone.getDefault().id
        // The device's current default zone is recorded as the event time zone.
        evt.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone)
        evt.put(CalendarContract.Events.STATUS, status)
        return evt
    }

    /**
     * Returns false only for the pairs (1, 0) and (0, 1): a confirmed calendar row with server
     * status 0, or a status-0 calendar row with server status 1. These are the pairs
     * createCalendarEventFromTalbebexEvent writes for an active event and for a status-1 event.
     * Any other pair forces an update.
     */
    private fun isUpdateCalendarEvent(calendarEventStatus: Int, serverEventStatus: Int): Boolean {
        return (calendarEventStatus != 1 || serverEventStatus != 0) &&
                (calendarEventStatus != 0 || serverEventStatus != 1)
    }

    /**
     * Looked up from the injector on every access instead of being held in a field.
     */
    val databaseHelper: DatabaseHelper
        get() {
            val injector = getInjector()
            return injector.databaseHelper
        }
}
