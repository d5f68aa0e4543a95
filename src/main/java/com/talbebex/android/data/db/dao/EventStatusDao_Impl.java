/*
 * Stores and reads per-event, per-user status records in the EventStatusModel table of a Room
 * database. An optional nested participation-consent object is flattened into ten prefixed
 * columns. Every write goes through one insertion adapter that binds twenty-eight parameters; both
 * the blocking and the coroutine insert use it, and deleteAll reuses one shared prepared DELETE.
 * Reads come in a one-shot form and a Flow form, keyed on event id and user id, and each carries
 * its own copy of the same cursor-to-model mapping. Booleans travel as 0/1 integers and two array
 * fields pass through one EncodedArrayConverter instance, so the write and read sides must stay
 * symmetric column by column.
 */
package com.talbebex.android.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talbebex.android.base.android.EncodedArray;
import com.talbebex.android.data.db.converters.EncodedArrayConverter;
import com.talbebex.android.domain.models.event.EventStatusModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements EventStatusDao on the RoomDatabase passed to the constructor. Every method uses that
 * one database, and the two statements defined in the constructor are reused across calls rather
 * than rebuilt each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventStatusDao_Impl implements EventStatusDao {
  // Database that every query, transaction and flow in the class runs against; it is set once in
  // the constructor and never replaced.
  private final RoomDatabase __db;

  // Supplies the INSERT OR REPLACE statement and its binding. The adapter's insert(item) acquires
  // the compiled statement, calls bind below, executes it and releases it, so callers only need to
  // wrap it in a transaction.
  private final EntityInsertionAdapter<EventStatusModel> __insertionAdapterOfEventStatusModel;

  // One converter shared by bind and both read paths. The string written for paymentOptions and
  // personalInformationRequiredFields is turned back by the same object's toEncodedArrayString.
  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  // Shared DELETE statement; the acquire/release pair in deleteAll lets repeated calls reuse one
  // compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and defines the SQL and binding of the two reusable statements.
  // Nothing runs against the database until insert, insertSuspend or deleteAll is called.
  public EventStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter keeps createQuery and bind side by side, so the column list and the
    // bind indices can be checked against each other in one place.
    this.__insertionAdapterOfEventStatusModel = new EntityInsertionAdapter<EventStatusModel>(__db) {
      @Override
      public String createQuery() {
        // Twenty-eight placeholders, one per column in the listed order; the position of each name
        // here is the index that bind must use for it. OR REPLACE means a new row that collides
        // with an existing row on a uniqueness constraint removes the old row, so writing a fresh
        // status overwrites instead of failing.
        return "INSERT OR REPLACE INTO `EventStatusModel` (`eventId`,`userId`,`canBook`,`canShare`,`canCancel`,`userCheckedIn`,`capacityText`,`eventUpdated`,`placesAvailable`,`statusText`,`totalPlacesBooked`,`userAttendanceStatus`,`paymentOptions`,`userPlacesBooked`,`waitListAvailable`,`externalBookingAvailable`,`onlineUrl`,`onlineUrlLoginText`,`participationConsent_participationConsentRequired`,`participationConsent_participationQuestionnaireRequired`,`participationConsent_participationQuestionnaireExternalFormUrl`,`participationConsent_participationQuestionnaireDownloadURI`,`participationConsent_participationWaiverAdditionalInformation`,`participationConsent_participationWaiverAdditionalInformationTitle`,`participationConsent_participationWaiverRequired`,`participationConsent_participationWaiverConsentRequiredId`,`participationConsent_personalInformationRequired`,`participationConsent_personalInformationRequiredFields`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes every field of the model into the statement by column position; each of the 28
      // slots is bound on every call, either with a value or with NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventStatusModel value) {
        // Indices are 1-based and follow the column list above: 1 is eventId, 2 is userId, and 3
        // to 6 are the first four flags.
        stmt.bindLong(1, value.getEventId());
        stmt.bindLong(2, value.getUserId());
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers treat any
        // non-zero value as true.
        final int _tmp = value.getCanBook() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = value.getCanShare() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.getCanCancel() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3 = value.getUserCheckedIn() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        // Nullable text is bound as SQL NULL, not as an empty string, so the read side can hand
        // null back unchanged.
        if (value.getCapacityText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCapacityText());
        }
        // eventUpdated and the count fields come from primitive getters, so columns 8, 9, 11 and
        // 14 are never bound as NULL.
        stmt.bindLong(8, value.getEventUpdated());
        stmt.bindLong(9, value.getPlacesAvailable());
        if (value.getStatusText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatusText());
        }
        stmt.bindLong(11, value.getTotalPlacesBooked());
        if (value.getUserAttendanceStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserAttendanceStatus());
        }
        // The payment options array is first turned into one string. If the converter returns
        // null, column 13 is stored as NULL, and on read that null is passed back to the
        // converter.
        final String _tmp_4 = __encodedArrayConverter.fromEncodedArray(value.getPaymentOptions());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        stmt.bindLong(14, value.getUserPlacesBooked());
        // The wait-list and external-booking flags use the same 1/0 encoding in columns 15 and 16.
        final int _tmp_5 = value.getWaitListAvailable() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6 = value.getExternalBookingAvailable() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        // onlineUrl and onlineUrlLoginText take columns 17 and 18, just before the consent block,
        // even though the model's constructor lists them after the consent object.
        if (value.getOnlineUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOnlineUrl());
        }
        if (value.getOnlineUrlLoginText() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOnlineUrlLoginText());
        }
        // The consent object is flattened into columns 19 to 28, all with the
        // participationConsent_ prefix; the object itself may be null.
        final com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel _tmpParticipationConsent = value.getParticipationConsent();
        if (_tmpParticipationConsent != null) {
          // This flag is a primitive boolean, so for any non-null consent object column 19 is
          // always 0 or 1, never NULL. The read side relies on this to tell a present object from
          // an absent one.
          final int _tmp_7 = _tmpParticipationConsent.getParticipationConsentRequired() ? 1 : 0;
          stmt.bindLong(19, _tmp_7);
          // A nullable Boolean is kept three-way: null binds NULL, true binds 1 and false binds 0.
          // For example, a null questionnaire flag stays NULL and reads back as null, not as
          // false.
          final Integer _tmp_8 = _tmpParticipationConsent.getParticipationQuestionnaireRequired() == null ? null : (_tmpParticipationConsent.getParticipationQuestionnaireRequired() ? 1 : 0);
          if (_tmp_8 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmp_8);
          }
          if (_tmpParticipationConsent.getParticipationQuestionnaireExternalFormUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpParticipationConsent.getParticipationQuestionnaireExternalFormUrl());
          }
          if (_tmpParticipationConsent.getParticipationQuestionnaireDownloadURI() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpParticipationConsent.getParticipationQuestionnaireDownloadURI());
          }
          // Same three-way encoding for the waiver additional-information flag in column 23.
          final Integer _tmp_9 = _tmpParticipationConsent.getParticipationWaiverAdditionalInformation() == null ? null : (_tmpParticipationConsent.getParticipationWaiverAdditionalInformation() ? 1 : 0);
          if (_tmp_9 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmp_9);
          }
          if (_tmpParticipationConsent.getParticipationWaiverAdditionalInformationTitle() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpParticipationConsent.getParticipationWaiverAdditionalInformationTitle());
          }
          // Same three-way encoding for the waiver-required flag in column 25.
          final Integer _tmp_10 = _tmpParticipationConsent.getParticipationWaiverRequired() == null ? null : (_tmpParticipationConsent.getParticipationWaiverRequired() ? 1 : 0);
          if (_tmp_10 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_10);
          }
          // The nullable Long id binds NULL when absent; otherwise its value is unboxed for
          // bindLong.
          if (_tmpParticipationConsent.getParticipationWaiverConsentRequiredId() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpParticipationConsent.getParticipationWaiverConsentRequiredId());
          }
          // Same three-way encoding for the personal-information flag in column 27.
          final Integer _tmp_11 = _tmpParticipationConsent.getPersonalInformationRequired() == null ? null : (_tmpParticipationConsent.getPersonalInformationRequired() ? 1 : 0);
          if (_tmp_11 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmp_11);
          }
          // Uses the same converter as paymentOptions; a null result from it leaves column 28
          // NULL.
          final String _tmp_12 = __encodedArrayConverter.fromEncodedArray(_tmpParticipationConsent.getPersonalInformationRequiredFields());
          if (_tmp_12 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_12);
          }
        } else {
          // With no consent object, all ten consent columns are bound NULL. Because the statement
          // object is reused, binding each slot explicitly keeps a value from an earlier insert
          // from staying in it. This all-NULL pattern is exactly what the readers map back to a
          // null consent.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    // SQL for the shared delete. It has no WHERE clause, so it removes the rows of every event and
    // every user.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from EventStatusModel";
        return _query;
      }
    };
  }

  // Blocking insert of one status row. The explicit transaction commits only if
  // setTransactionSuccessful is reached; endTransaction in finally rolls back if the adapter
  // throws.
  @Override
  public void insert(final EventStatusModel item) {
    // Room's check throws if this thread is inside a suspending transaction, where a blocking call
    // does not belong.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventStatusModel.insert(item);
      // This only marks success; the commit itself happens in endTransaction, and an exception
      // thrown before this line leaves the transaction to roll back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of insert. CoroutinesRoom.execute runs the callable with inTransaction true on
  // Room's transaction dispatcher and suspends the caller until it returns or throws. The work
  // does not run on the caller's thread, so no assertNotSuspendingTransaction call is needed here.
  @Override
  public Object insertSuspend(final EventStatusModel item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same begin/success/end pattern as insert, repeated inside the callable so the write is
        // transactional on whichever thread runs it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventStatusModel.insert(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspended caller is resumed with once the transaction
          // has ended.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking delete of every row. The row count from executeUpdateDelete is discarded, so an
  // already empty table is not an error.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // the same compiled DELETE serves every call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs inside the transaction, so a failure part-way removes nothing once endTransaction
      // rolls back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs on every path, including when the delete throws; otherwise the shared
      // statement would stay marked in use and later calls would have to build a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Blocking lookup of the status for one event and one user. It returns null when no row matches;
  // if several rows match, only the first row the cursor reports is mapped. Columns are looked up
  // by name, so the order of select * does not matter, but a missing column makes
  // getColumnIndexOrThrow throw.
  @Override
  public EventStatusModel getStatus(final long id, final long userId) {
    final String _sql = "select * from EventStatusModel where eventId = ? and userId = ?";
    // Borrows a query object with two argument slots from Room's pool; the finally block returns
    // it with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument 1 is the event id and argument 2 the user id, matching the order of the
    // placeholders in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // Same guard as in insert: blocking reads are refused inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. false means the cursor is not copied into memory first, and null
    // means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All twenty-eight indices are resolved once, before any row is read; a renamed column fails
      // here, before any mapping starts.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCanBook = CursorUtil.getColumnIndexOrThrow(_cursor, "canBook");
      final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "canShare");
      final int _cursorIndexOfCanCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "canCancel");
      final int _cursorIndexOfUserCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "userCheckedIn");
      final int _cursorIndexOfCapacityText = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityText");
      final int _cursorIndexOfEventUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "eventUpdated");
      final int _cursorIndexOfPlacesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "placesAvailable");
      final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
      final int _cursorIndexOfTotalPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPlacesBooked");
      final int _cursorIndexOfUserAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userAttendanceStatus");
      final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
      final int _cursorIndexOfUserPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "userPlacesBooked");
      final int _cursorIndexOfWaitListAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "waitListAvailable");
      final int _cursorIndexOfExternalBookingAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "externalBookingAvailable");
      final int _cursorIndexOfOnlineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineUrl");
      final int _cursorIndexOfOnlineUrlLoginText = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineUrlLoginText");
      final int _cursorIndexOfParticipationConsentParticipationConsentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationConsentRequired");
      final int _cursorIndexOfParticipationConsentParticipationQuestionnaireRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireRequired");
      final int _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireExternalFormUrl");
      final int _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireDownloadURI");
      final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformation");
      final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformationTitle");
      final int _cursorIndexOfParticipationConsentParticipationWaiverRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverRequired");
      final int _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsentRequiredId");
      final int _cursorIndexOfParticipationConsentPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequired");
      final int _cursorIndexOfParticipationConsentPersonalInformationRequiredFields = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequiredFields");
      final EventStatusModel _result;
      // moveToFirst is false on an empty result, which is what produces the null return below.
      if (_cursor.moveToFirst()) {
        final long _tmpEventId;
        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final boolean _tmpCanBook;
        // Reads mirror bind: an integer flag becomes true for any non-zero value. For example, a
        // stored 2 reads as true and 0 reads as false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanBook);
        _tmpCanBook = _tmp != 0;
        final boolean _tmpCanShare;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanShare);
        _tmpCanShare = _tmp_1 != 0;
        final boolean _tmpCanCancel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanCancel);
        _tmpCanCancel = _tmp_2 != 0;
        final boolean _tmpUserCheckedIn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfUserCheckedIn);
        _tmpUserCheckedIn = _tmp_3 != 0;
        final String _tmpCapacityText;
        // Text columns are checked with isNull first, so a stored NULL reaches the model as null.
        if (_cursor.isNull(_cursorIndexOfCapacityText)) {
          _tmpCapacityText = null;
        } else {
          _tmpCapacityText = _cursor.getString(_cursorIndexOfCapacityText);
        }
        final long _tmpEventUpdated;
        _tmpEventUpdated = _cursor.getLong(_cursorIndexOfEventUpdated);
        final int _tmpPlacesAvailable;
        // Counts are read with getInt into int fields, matching the primitive getters used in
        // bind.
        _tmpPlacesAvailable = _cursor.getInt(_cursorIndexOfPlacesAvailable);
        final String _tmpStatusText;
        if (_cursor.isNull(_cursorIndexOfStatusText)) {
          _tmpStatusText = null;
        } else {
          _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
        }
        final int _tmpTotalPlacesBooked;
        _tmpTotalPlacesBooked = _cursor.getInt(_cursorIndexOfTotalPlacesBooked);
        final String _tmpUserAttendanceStatus;
        if (_cursor.isNull(_cursorIndexOfUserAttendanceStatus)) {
          _tmpUserAttendanceStatus = null;
        } else {
          _tmpUserAttendanceStatus = _cursor.getString(_cursorIndexOfUserAttendanceStatus);
        }
        // paymentOptions is read as a raw string or null and only then handed to the converter.
        final EncodedArray<String> _tmpPaymentOptions;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPaymentOptions);
        }
        // The converter receives the raw string or null and decides what array, if any, comes back
        // for either case.
        _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_4);
        final int _tmpUserPlacesBooked;
        _tmpUserPlacesBooked = _cursor.getInt(_cursorIndexOfUserPlacesBooked);
        final boolean _tmpWaitListAvailable;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfWaitListAvailable);
        _tmpWaitListAvailable = _tmp_5 != 0;
        final boolean _tmpExternalBookingAvailable;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfExternalBookingAvailable);
        _tmpExternalBookingAvailable = _tmp_6 != 0;
        final String _tmpOnlineUrl;
        if (_cursor.isNull(_cursorIndexOfOnlineUrl)) {
          _tmpOnlineUrl = null;
        } else {
          _tmpOnlineUrl = _cursor.getString(_cursorIndexOfOnlineUrl);
        }
        final String _tmpOnlineUrlLoginText;
        if (_cursor.isNull(_cursorIndexOfOnlineUrlLoginText)) {
          _tmpOnlineUrlLoginText = null;
        } else {
          _tmpOnlineUrlLoginText = _cursor.getString(_cursorIndexOfOnlineUrlLoginText);
        }
        // The consent object is rebuilt from its ten prefixed columns, or left null.
        final com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel _tmpParticipationConsent;
        // Each of the ten consent columns is tested for NULL before any of them is read.
        final boolean _cursorIndexOfParticipationConsentParticipationConsentRequiredIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationConsentRequired);
        final boolean _cursorIndexOfParticipationConsentParticipationQuestionnaireRequiredIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired);
        final boolean _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrlIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
        final boolean _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURIIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
        final boolean _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
        final boolean _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitleIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
        final boolean _cursorIndexOfParticipationConsentParticipationWaiverRequiredIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired);
        final boolean _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredIdIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
        final boolean _cursorIndexOfParticipationConsentPersonalInformationRequiredIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired);
        final boolean _cursorIndexOfParticipationConsentPersonalInformationRequiredFieldsIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields);
        // The consent object counts as absent only when all ten columns are NULL, which is the
        // pattern bind writes for a null object. Because bind always writes 0 or 1 into the
        // consent-required column for a present object, a stored object never matches this test,
        // even when its other nine fields were null.
        final boolean _tmpParticipationConsent_isNull = _cursorIndexOfParticipationConsentParticipationConsentRequiredIsNull && _cursorIndexOfParticipationConsentParticipationQuestionnaireRequiredIsNull && _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrlIsNull && _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURIIsNull && _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationIsNull && _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitleIsNull && _cursorIndexOfParticipationConsentParticipationWaiverRequiredIsNull && _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredIdIsNull && _cursorIndexOfParticipationConsentPersonalInformationRequiredIsNull && _cursorIndexOfParticipationConsentPersonalInformationRequiredFieldsIsNull;
        if (_tmpParticipationConsent_isNull) {
          _tmpParticipationConsent = null;
        } else {
          final boolean _tmpParticipationConsentRequired;
          final int _tmp_7;
          // This flag is read without a NULL check because it is a primitive boolean in the model;
          // in rows written by bind it is never NULL once the consent object is present.
          _tmp_7 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationConsentRequired);
          _tmpParticipationConsentRequired = _tmp_7 != 0;
          final Boolean _tmpParticipationQuestionnaireRequired;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired);
          }
          // A null Integer stays null; otherwise non-zero maps to true. For example, NULL gives
          // null, 0 gives false and 1 gives true.
          _tmpParticipationQuestionnaireRequired = _tmp_8 == null ? null : _tmp_8 != 0;
          final String _tmpParticipationQuestionnaireExternalFormUrl;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl)) {
            _tmpParticipationQuestionnaireExternalFormUrl = null;
          } else {
            _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
          }
          final String _tmpParticipationQuestionnaireDownloadURI;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI)) {
            _tmpParticipationQuestionnaireDownloadURI = null;
          } else {
            _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
          }
          final Boolean _tmpParticipationWaiverAdditionalInformation;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
          }
          _tmpParticipationWaiverAdditionalInformation = _tmp_9 == null ? null : _tmp_9 != 0;
          final String _tmpParticipationWaiverAdditionalInformationTitle;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
            _tmpParticipationWaiverAdditionalInformationTitle = null;
          } else {
            _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
          }
          final Boolean _tmpParticipationWaiverRequired;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverRequired);
          }
          _tmpParticipationWaiverRequired = _tmp_10 == null ? null : _tmp_10 != 0;
          final Long _tmpParticipationWaiverConsentRequiredId;
          // The id is read as a Long only when present, so a NULL column stays null instead of
          // becoming 0.
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
            _tmpParticipationWaiverConsentRequiredId = null;
          } else {
            _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
          }
          final Boolean _tmpPersonalInformationRequired;
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
          }
          _tmpPersonalInformationRequired = _tmp_11 == null ? null : _tmp_11 != 0;
          final EncodedArray<String> _tmpPersonalInformationRequiredFields;
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields);
          }
          // The required-fields string goes through the same converter used when it was written.
          _tmpPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmp_12);
          // The arguments follow the consent model's parameter order, which here matches the
          // column order 19 to 28.
          _tmpParticipationConsent = new com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel(_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields);
        }
        // The arguments follow the model's constructor order, not the column order:
        // participationConsent comes before onlineUrl and onlineUrlLoginText, although their
        // columns are 17 and 18 and the consent columns are 19 to 28. Any change must match
        // arguments by name, not by position.
        _result = new EventStatusModel(_tmpEventId,_tmpUserId,_tmpCanBook,_tmpCanShare,_tmpCanCancel,_tmpUserCheckedIn,_tmpCapacityText,_tmpEventUpdated,_tmpPlacesAvailable,_tmpStatusText,_tmpTotalPlacesBooked,_tmpUserAttendanceStatus,_tmpPaymentOptions,_tmpUserPlacesBooked,_tmpWaitListAvailable,_tmpExternalBookingAvailable,_tmpParticipationConsent,_tmpOnlineUrl,_tmpOnlineUrlLoginText);
      } else {
        // Reached only when no row matched the event and user pair, for example after deleteAll.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to the pool on every path, including
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Observable form of getStatus. Arguments are bound once, here, and the returned Flow re-runs
  // the callable with this same statement whenever Room reports a change to the EventStatusModel
  // table. Each run yields the mapped row or null. Invalidation is per table, so writes to any
  // row, for other events or users too, trigger a new query.
  @Override
  public Flow<EventStatusModel> getStatusFlow(final long id, final long userId) {
    final String _sql = "select * from EventStatusModel where eventId = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // false means each re-query runs outside a transaction; the table-name array is what Room's
    // invalidation tracker watches to decide when to re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"EventStatusModel"}, new Callable<EventStatusModel>() {
      @Override
      public EventStatusModel call() throws Exception {
        // Same mapping as getStatus, but a fresh cursor is opened on every emission and no
        // assertion is made, since the flow chooses the thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCanBook = CursorUtil.getColumnIndexOrThrow(_cursor, "canBook");
          final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "canShare");
          final int _cursorIndexOfCanCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "canCancel");
          final int _cursorIndexOfUserCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "userCheckedIn");
          final int _cursorIndexOfCapacityText = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityText");
          final int _cursorIndexOfEventUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "eventUpdated");
          final int _cursorIndexOfPlacesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "placesAvailable");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfTotalPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPlacesBooked");
          final int _cursorIndexOfUserAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userAttendanceStatus");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfUserPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "userPlacesBooked");
          final int _cursorIndexOfWaitListAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "waitListAvailable");
          final int _cursorIndexOfExternalBookingAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "externalBookingAvailable");
          final int _cursorIndexOfOnlineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineUrl");
          final int _cursorIndexOfOnlineUrlLoginText = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineUrlLoginText");
          final int _cursorIndexOfParticipationConsentParticipationConsentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationConsentRequired");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireRequired");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireExternalFormUrl");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireDownloadURI");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformation");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformationTitle");
          final int _cursorIndexOfParticipationConsentParticipationWaiverRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverRequired");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsentRequiredId");
          final int _cursorIndexOfParticipationConsentPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequired");
          final int _cursorIndexOfParticipationConsentPersonalInformationRequiredFields = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequiredFields");
          final EventStatusModel _result;
          // No matching row makes this callable return null, which is what the flow delivers, for
          // instance after deleteAll.
          if (_cursor.moveToFirst()) {
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final boolean _tmpCanBook;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanBook);
            _tmpCanBook = _tmp != 0;
            final boolean _tmpCanShare;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanShare);
            _tmpCanShare = _tmp_1 != 0;
            final boolean _tmpCanCancel;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanCancel);
            _tmpCanCancel = _tmp_2 != 0;
            final boolean _tmpUserCheckedIn;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUserCheckedIn);
            _tmpUserCheckedIn = _tmp_3 != 0;
            final String _tmpCapacityText;
            if (_cursor.isNull(_cursorIndexOfCapacityText)) {
              _tmpCapacityText = null;
            } else {
              _tmpCapacityText = _cursor.getString(_cursorIndexOfCapacityText);
            }
            final long _tmpEventUpdated;
            _tmpEventUpdated = _cursor.getLong(_cursorIndexOfEventUpdated);
            final int _tmpPlacesAvailable;
            _tmpPlacesAvailable = _cursor.getInt(_cursorIndexOfPlacesAvailable);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final int _tmpTotalPlacesBooked;
            _tmpTotalPlacesBooked = _cursor.getInt(_cursorIndexOfTotalPlacesBooked);
            final String _tmpUserAttendanceStatus;
            if (_cursor.isNull(_cursorIndexOfUserAttendanceStatus)) {
              _tmpUserAttendanceStatus = null;
            } else {
              _tmpUserAttendanceStatus = _cursor.getString(_cursorIndexOfUserAttendanceStatus);
            }
            final EncodedArray<String> _tmpPaymentOptions;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            // Same converter path as in getStatus, so both reads decode the array identically.
            _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_4);
            final int _tmpUserPlacesBooked;
            _tmpUserPlacesBooked = _cursor.getInt(_cursorIndexOfUserPlacesBooked);
            final boolean _tmpWaitListAvailable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWaitListAvailable);
            _tmpWaitListAvailable = _tmp_5 != 0;
            final boolean _tmpExternalBookingAvailable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfExternalBookingAvailable);
            _tmpExternalBookingAvailable = _tmp_6 != 0;
            final String _tmpOnlineUrl;
            if (_cursor.isNull(_cursorIndexOfOnlineUrl)) {
              _tmpOnlineUrl = null;
            } else {
              _tmpOnlineUrl = _cursor.getString(_cursorIndexOfOnlineUrl);
            }
            final String _tmpOnlineUrlLoginText;
            if (_cursor.isNull(_cursorIndexOfOnlineUrlLoginText)) {
              _tmpOnlineUrlLoginText = null;
            } else {
              _tmpOnlineUrlLoginText = _cursor.getString(_cursorIndexOfOnlineUrlLoginText);
            }
            // Rebuilds the consent object from its ten prefixed columns, or leaves it null.
            final com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel _tmpParticipationConsent;
            final boolean _cursorIndexOfParticipationConsentParticipationConsentRequiredIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationConsentRequired);
            final boolean _cursorIndexOfParticipationConsentParticipationQuestionnaireRequiredIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired);
            final boolean _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrlIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
            final boolean _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURIIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
            final boolean _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
            final boolean _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitleIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
            final boolean _cursorIndexOfParticipationConsentParticipationWaiverRequiredIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired);
            final boolean _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredIdIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
            final boolean _cursorIndexOfParticipationConsentPersonalInformationRequiredIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired);
            final boolean _cursorIndexOfParticipationConsentPersonalInformationRequiredFieldsIsNull = _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields);
            // The same all-columns-NULL rule as in getStatus decides whether the consent object
            // exists.
            final boolean _tmpParticipationConsent_isNull = _cursorIndexOfParticipationConsentParticipationConsentRequiredIsNull && _cursorIndexOfParticipationConsentParticipationQuestionnaireRequiredIsNull && _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrlIsNull && _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURIIsNull && _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationIsNull && _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitleIsNull && _cursorIndexOfParticipationConsentParticipationWaiverRequiredIsNull && _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredIdIsNull && _cursorIndexOfParticipationConsentPersonalInformationRequiredIsNull && _cursorIndexOfParticipationConsentPersonalInformationRequiredFieldsIsNull;
            if (_tmpParticipationConsent_isNull) {
              _tmpParticipationConsent = null;
            } else {
              // The primitive consent-required flag is again read without a NULL check, relying on
              // bind never leaving it NULL for a present object.
              final boolean _tmpParticipationConsentRequired;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationConsentRequired);
              _tmpParticipationConsentRequired = _tmp_7 != 0;
              final Boolean _tmpParticipationQuestionnaireRequired;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired);
              }
              _tmpParticipationQuestionnaireRequired = _tmp_8 == null ? null : _tmp_8 != 0;
              final String _tmpParticipationQuestionnaireExternalFormUrl;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl)) {
                _tmpParticipationQuestionnaireExternalFormUrl = null;
              } else {
                _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
              }
              final String _tmpParticipationQuestionnaireDownloadURI;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI)) {
                _tmpParticipationQuestionnaireDownloadURI = null;
              } else {
                _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
              }
              final Boolean _tmpParticipationWaiverAdditionalInformation;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
              }
              _tmpParticipationWaiverAdditionalInformation = _tmp_9 == null ? null : _tmp_9 != 0;
              final String _tmpParticipationWaiverAdditionalInformationTitle;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
                _tmpParticipationWaiverAdditionalInformationTitle = null;
              } else {
                _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
              }
              final Boolean _tmpParticipationWaiverRequired;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverRequired);
              }
              _tmpParticipationWaiverRequired = _tmp_10 == null ? null : _tmp_10 != 0;
              final Long _tmpParticipationWaiverConsentRequiredId;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
                _tmpParticipationWaiverConsentRequiredId = null;
              } else {
                _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
              }
              final Boolean _tmpPersonalInformationRequired;
              final Integer _tmp_11;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
              }
              _tmpPersonalInformationRequired = _tmp_11 == null ? null : _tmp_11 != 0;
              final EncodedArray<String> _tmpPersonalInformationRequiredFields;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields);
              }
              _tmpPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmp_12);
              _tmpParticipationConsent = new com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel(_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields);
            }
            // Same argument order as in getStatus. The two methods each carry their own copy of
            // the mapping, so a change must be made in both.
            _result = new EventStatusModel(_tmpEventId,_tmpUserId,_tmpCanBook,_tmpCanShare,_tmpCanCancel,_tmpUserCheckedIn,_tmpCapacityText,_tmpEventUpdated,_tmpPlacesAvailable,_tmpStatusText,_tmpTotalPlacesBooked,_tmpUserAttendanceStatus,_tmpPaymentOptions,_tmpUserPlacesBooked,_tmpWaitListAvailable,_tmpExternalBookingAvailable,_tmpParticipationConsent,_tmpOnlineUrl,_tmpOnlineUrlLoginText);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement is kept for later re-queries of the
          // flow.
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room's pool only when this callable is finalized by the
      // garbage collector. It is shared by every re-query for as long as the callable is alive, so
      // it cannot be released after a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: the only converter used is created in the field initializer above, so
  // none has to be supplied to the database from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
