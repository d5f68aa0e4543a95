/*
 * Stores and reads a course's status record in one local SQLite table through Room, flattening a
 * nested participation-consent object into nineteen columns. The constructor builds one insertion
 * adapter and one shared delete statement over the database handle passed in, and every write
 * method below runs through them inside a transaction. The read methods run the same single-course
 * select, then rebuild the model column by column, using the date and encoded-array converter
 * instances for the fields SQLite cannot hold directly. They differ only in how results reach the
 * caller: a blocking lookup, an RxJava stream of lists, or a coroutine Flow of a single value.
 */
package com.talbebex.android.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talbebex.android.base.android.EncodedArray;
import com.talbebex.android.data.db.converters.DateConverter;
import com.talbebex.android.data.db.converters.EncodedArrayConverter;
import com.talbebex.android.domain.models.courses.CourseStatusModel;
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data-access implementation for course status rows; all members share the one database
 * handle and the two converter instances, so a single instance can serve every caller of the
 * interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseStatusDao_Impl implements CourseStatusDao {
  // Database every statement and query here is compiled against; it also owns the transactions and
  // the table-invalidation tracking that the observable reads depend on.
  private final RoomDatabase __db;

  // Adapter holding the insert SQL and the binding logic; it compiles the statement once and
  // reuses it, so each insert only rebinds the nineteen parameters.
  private final EntityInsertionAdapter<CourseStatusModel> __insertionAdapterOfCourseStatusModel;

  // Converts the two event dates to nullable Long values for storage and back again when reading;
  // the same instance is used on both paths so the round trip stays symmetric.
  private final DateConverter __dateConverter = new DateConverter();

  // Turns the required-fields array into a single string column on write and parses it back on
  // read; the stored string form is whatever this converter produces.
  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  // Reusable compiled statement that empties the table; acquire and release must be paired around
  // each use so that another caller can reuse it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Takes the database handle and builds both statements eagerly, so no SQL is compiled lazily
  // inside the individual DAO methods.
  public CourseStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter defines both the SQL text and how a model is bound to it; the bind
    // order must match the column list exactly, or values will land in the wrong columns.
    this.__insertionAdapterOfCourseStatusModel = new EntityInsertionAdapter<CourseStatusModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a new row that collides with an existing one on a unique or
        // primary key overwrite it instead of failing, so inserting the same course twice leaves
        // the latest values. The nested consent fields sit in columns prefixed with
        // participationConsent_, and the nineteen placeholders correspond positionally to the
        // nineteen columns listed.
        return "INSERT OR REPLACE INTO `CourseStatusModel` (`courseId`,`canBook`,`courseStatusText`,`eventsRemainingCount`,`expired`,`placesAvailable`,`lastEventAt`,`nextEventAt`,`userAttendanceStatus`,`participationConsent_participationConsentRequired`,`participationConsent_participationQuestionnaireRequired`,`participationConsent_participationQuestionnaireExternalFormUrl`,`participationConsent_participationQuestionnaireDownloadURI`,`participationConsent_participationWaiverAdditionalInformation`,`participationConsent_participationWaiverAdditionalInformationTitle`,`participationConsent_participationWaiverRequired`,`participationConsent_participationWaiverConsentRequiredId`,`participationConsent_personalInformationRequired`,`participationConsent_personalInformationRequiredFields`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes start at 1, and each one is the position of its column in the column list
      // above; for example index 7 is lastEventAt and index 19 is the encoded required-fields
      // column.
      @Override
      public void bind(SupportSQLiteStatement stmt, CourseStatusModel value) {
        stmt.bindLong(1, value.getCourseId());
        // SQLite has no boolean type, so booleans are stored as integers; canBook true binds 1 and
        // false binds 0.
        final int _tmp = value.getCanBook() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Nullable strings need an explicit bindNull, because the statement is reused and a
        // parameter must not keep a value left over from an earlier row.
        if (value.getCourseStatusText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseStatusText());
        }
        // Counts are primitive ints and are bound as they are; eventsRemainingCount 4 binds 4 with
        // no null case to handle.
        stmt.bindLong(4, value.getEventsRemainingCount());
        final int _tmp_1 = value.getExpired() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getPlacesAvailable());
        // The date goes through the converter first, and only a null result turns into SQL NULL;
        // any Long the converter returns is stored unchanged in column 7.
        final Long _tmp_2 = __dateConverter.toTimestamp(value.getLastEventAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // Same conversion for the next event date into column 8; when the last and next dates are
        // set independently, each column is null-checked on its own.
        final Long _tmp_3 = __dateConverter.toTimestamp(value.getNextEventAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        // Attendance status is stored as plain text; a null status is written as NULL, not as an
        // empty string.
        if (value.getUserAttendanceStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserAttendanceStatus());
        }
        // The consent object is embedded in this row rather than stored in its own table, so its
        // fields occupy columns 10 to 19 of the same row.
        final ParticipationConsentModel _tmp_4 = value.getParticipationConsent();
        // When consent is absent, every one of its ten columns is written as NULL (the else branch
        // below); the read methods rely on that all-NULL pattern to rebuild a null consent.
        if (_tmp_4 != null) {
          // participationConsentRequired is a primitive boolean, so column 10 always gets 0 or 1
          // whenever a consent object is present.
          final int _tmp_5 = _tmp_4.getParticipationConsentRequired() ? 1 : 0;
          stmt.bindLong(10, _tmp_5);
          // Nullable Booleans take three states: null stays NULL, true becomes 1 and false becomes
          // 0. This keeps "unknown" distinct from "false" in column 11.
          final Integer _tmp_6;
          if (_tmp_4.getParticipationQuestionnaireRequired() == null) {
            _tmp_6 = null;
          } else {_tmp_6 = _tmp_4.getParticipationQuestionnaireRequired() ? 1 : 0;
          }
          // A null from the three-state conversion binds NULL, so a Boolean.FALSE still binds 0
          // and is not mistaken for a missing value.
          if (_tmp_6 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_6);
          }
          // The two questionnaire link strings go to columns 12 and 13 as text, each null-checked
          // on its own.
          if (_tmp_4.getParticipationQuestionnaireExternalFormUrl() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_4.getParticipationQuestionnaireExternalFormUrl());
          }
          if (_tmp_4.getParticipationQuestionnaireDownloadURI() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_4.getParticipationQuestionnaireDownloadURI());
          }
          // Same three-state Boolean handling for column 14; for example Boolean.TRUE binds 1.
          final Integer _tmp_7;
          if (_tmp_4.getParticipationWaiverAdditionalInformation() == null) {
            _tmp_7 = null;
          } else {_tmp_7 = _tmp_4.getParticipationWaiverAdditionalInformation() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp_7);
          }
          // Title text for column 15; it is bound whether or not the flag in column 14 is set, and
          // the two columns are not checked against each other.
          if (_tmp_4.getParticipationWaiverAdditionalInformationTitle() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_4.getParticipationWaiverAdditionalInformationTitle());
          }
          // Three-state Boolean for column 16, using the same null/1/0 mapping as the other
          // nullable flags.
          final Integer _tmp_8;
          if (_tmp_4.getParticipationWaiverRequired() == null) {
            _tmp_8 = null;
          } else {_tmp_8 = _tmp_4.getParticipationWaiverRequired() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmp_8);
          }
          // The consent id is a nullable Long bound straight into column 17; a null id writes
          // NULL, not 0.
          if (_tmp_4.getParticipationWaiverConsentRequiredId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmp_4.getParticipationWaiverConsentRequiredId());
          }
          // Three-state Boolean for column 18, mapped the same way as the flags above.
          final Integer _tmp_9;
          if (_tmp_4.getPersonalInformationRequired() == null) {
            _tmp_9 = null;
          } else {_tmp_9 = _tmp_4.getPersonalInformationRequired() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmp_9);
          }
          // The array is first serialised by the converter; only when that conversion returns null
          // does column 19 become NULL, otherwise the returned string is stored.
          final String _tmp_10 = __encodedArrayConverter.fromEncodedArray(_tmp_4.getPersonalInformationRequiredFields());
          if (_tmp_10 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_10);
          }
        } else {
          // No consent object: all ten consent columns are set to NULL, so a later read sees every
          // one of them as null and reports the consent as null.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    // A shared statement is compiled once and handed out through acquire; concurrent callers may
    // receive separate statement instances, so each use must release its own.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row, whatever its courseId; there is no WHERE clause.
        final String _query = "delete from CourseStatusModel";
        return _query;
      }
    };
  }

  // Blocking insert: it must be called off the main thread, and it commits the row before
  // returning.
  @Override
  public void insert(final CourseStatusModel item) {
    // Refuses to run this blocking call from inside a suspending Room transaction, where a
    // blocking transaction on the calling thread could deadlock or interleave with it.
    __db.assertNotSuspendingTransaction();
    // An explicit transaction wraps the single insert, so the write is committed as one unit and
    // observers are notified once it commits.
    __db.beginTransaction();
    try {
      // The adapter binds the model through bind above and executes the compiled insert.
      __insertionAdapterOfCourseStatusModel.insert(item);
      // The transaction is only committed when it is marked successful; if the insert throws, this
      // line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed even when binding or
      // executing throws.
      __db.endTransaction();
    }
  }

  // Suspending form of insert: the Continuation parameter is how a Kotlin suspend function is seen
  // from Java, and the returned Object is either the result or a suspension marker.
  @Override
  public Object insertSuspend(final CourseStatusModel item,
      Continuation<? super Unit> p1) {
    // The true argument asks Room to run the callable on its transaction executor, so the caller's
    // coroutine suspends instead of blocking its own thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened inside the callable so it runs on the executor thread; opening
        // it on the caller's thread would separate it from the work it guards.
        __db.beginTransaction();
        try {
          // Same adapter as the blocking insert, so both paths write identical column values.
          __insertionAdapterOfCourseStatusModel.insert(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin Unit value that the suspending caller resumes with once
          // the commit has succeeded.
          return Unit.INSTANCE;
        } finally {
          // Closing the transaction in finally rolls back if the insert threw, and the exception
          // then propagates to the suspended caller.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Blocking delete of the whole table, run in a transaction so that table observers are
  // invalidated once the commit lands.
  @Override
  public void deleteAll() {
    // Same guard against blocking calls inside a suspending transaction as in insert.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // no other caller can reuse it while this delete is running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is discarded here; on an
      // empty table it returns 0 and nothing fails.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction before releasing the statement keeps the compiled statement held
      // until the delete is fully committed or rolled back.
      __db.endTransaction();
      // Release hands the statement back for reuse; skipping it would make later calls compile a
      // fresh statement instead of reusing this one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Blocking single lookup: returns the first matching row's model, or null when no row has the
  // given courseId.
  @Override
  public CourseStatusModel getStatus(final long courseId) {
    // The id is bound as a parameter rather than joined into the SQL text, so the same query
    // string can be pooled and reused.
    final String _sql = "select * from CourseStatusModel where courseId = ?";
    // acquire takes a pooled query object sized for one argument; it must be released after use,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes are 1-based; courseId 42 binds 42 to the single placeholder.
    _statement.bindLong(_argIndex, courseId);
    // This guard comes before the query, so a blocking read inside a suspending transaction throws
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false means Room does not need to sort the result columns, and null means there is no
    // cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read; a missing column throws
      // here instead of returning wrong values later.
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfCanBook = CursorUtil.getColumnIndexOrThrow(_cursor, "canBook");
      final int _cursorIndexOfCourseStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatusText");
      final int _cursorIndexOfEventsRemainingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsRemainingCount");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
      final int _cursorIndexOfPlacesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "placesAvailable");
      final int _cursorIndexOfLastEventAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEventAt");
      final int _cursorIndexOfNextEventAt = CursorUtil.getColumnIndexOrThrow(_cursor, "nextEventAt");
      final int _cursorIndexOfUserAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userAttendanceStatus");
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
      final CourseStatusModel _result;
      // Only the first row is read; if several rows share the courseId, the rest are ignored, and
      // with no rows the method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpCourseId;
        // courseId is read as a primitive long; a NULL stored in it would come back as 0.
        _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId);
        final boolean _tmpCanBook;
        final int _tmp;
        // Stored booleans are decoded as non-zero means true, so a stored 1 and a stored 2 both
        // give true and only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfCanBook);
        _tmpCanBook = _tmp != 0;
        final String _tmpCourseStatusText;
        // Strings are checked with isNull before reading, so a NULL column yields a Java null and
        // is never replaced by a default.
        if (_cursor.isNull(_cursorIndexOfCourseStatusText)) {
          _tmpCourseStatusText = null;
        } else {
          _tmpCourseStatusText = _cursor.getString(_cursorIndexOfCourseStatusText);
        }
        final int _tmpEventsRemainingCount;
        // Primitive ints are read directly; a NULL in this column would be read as 0, since the
        // getter has no null case.
        _tmpEventsRemainingCount = _cursor.getInt(_cursorIndexOfEventsRemainingCount);
        final boolean _tmpExpired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExpired);
        _tmpExpired = _tmp_1 != 0;
        final int _tmpPlacesAvailable;
        _tmpPlacesAvailable = _cursor.getInt(_cursorIndexOfPlacesAvailable);
        // The timestamp is first read as a nullable Long so that NULL reaches the converter as
        // null instead of as 0.
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastEventAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastEventAt);
        }
        final Date _tmpLastEventAt;
        // The converter turns the stored Long back into a Date; whatever it returns for null
        // becomes the model's last event date.
        _tmpLastEventAt = __dateConverter.fromTimestamp(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfNextEventAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfNextEventAt);
        }
        final Date _tmpNextEventAt;
        _tmpNextEventAt = __dateConverter.fromTimestamp(_tmp_3);
        final String _tmpUserAttendanceStatus;
        if (_cursor.isNull(_cursorIndexOfUserAttendanceStatus)) {
          _tmpUserAttendanceStatus = null;
        } else {
          _tmpUserAttendanceStatus = _cursor.getString(_cursorIndexOfUserAttendanceStatus);
        }
        final ParticipationConsentModel _tmpParticipationConsent;
        // The consent object is treated as absent only when all ten of its columns are NULL; if
        // any single column holds a value, a consent object is built. This mirrors the write path,
        // which writes all ten as NULL for a null consent.
        if ( (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields))) {
          _tmpParticipationConsent = null;
        } else {
          final boolean _tmpParticipationConsentRequired;
          final int _tmp_4;
          // A primitive boolean is read with getInt, and a NULL reads as 0, so a row whose only
          // consent value is, say, the id in column 17 produces a consent with
          // participationConsentRequired false.
          _tmp_4 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationConsentRequired);
          _tmpParticipationConsentRequired = _tmp_4 != 0;
          final Boolean _tmpParticipationQuestionnaireRequired;
          final Integer _tmp_5;
          // Nullable Booleans are decoded in two steps: NULL becomes null, then any integer
          // becomes true if it is non-zero, so stored 0 gives false rather than null.
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired);
          }
          if (_tmp_5 == null) {
            _tmpParticipationQuestionnaireRequired = null;
          } else {
            _tmpParticipationQuestionnaireRequired = _tmp_5 != 0;
          }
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
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
          }
          if (_tmp_6 == null) {
            _tmpParticipationWaiverAdditionalInformation = null;
          } else {
            _tmpParticipationWaiverAdditionalInformation = _tmp_6 != 0;
          }
          final String _tmpParticipationWaiverAdditionalInformationTitle;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
            _tmpParticipationWaiverAdditionalInformationTitle = null;
          } else {
            _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
          }
          final Boolean _tmpParticipationWaiverRequired;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverRequired);
          }
          if (_tmp_7 == null) {
            _tmpParticipationWaiverRequired = null;
          } else {
            _tmpParticipationWaiverRequired = _tmp_7 != 0;
          }
          // The consent id stays a nullable Long, so a stored NULL comes back as null, not 0.
          final Long _tmpParticipationWaiverConsentRequiredId;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
            _tmpParticipationWaiverConsentRequiredId = null;
          } else {
            _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
          }
          final Boolean _tmpPersonalInformationRequired;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
          }
          if (_tmp_8 == null) {
            _tmpPersonalInformationRequired = null;
          } else {
            _tmpPersonalInformationRequired = _tmp_8 != 0;
          }
          // The encoded fields string is read as nullable text and handed to the converter, which
          // decides what a null string becomes.
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields);
          }
          final EncodedArray<String> _tmpPersonalInformationRequiredFields;
          // The converter rebuilds the array from the stored string; its output is whatever the
          // write-side conversion produced for column 19.
          _tmpPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmp_9);
          // Constructor arguments follow the consent model's parameter order, which matches the
          // order of columns 10 to 19.
          _tmpParticipationConsent = new ParticipationConsentModel(_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields);
        }
        // Builds the course model from the ten decoded values, with the consent being null or
        // fully populated as decided above.
        _result = new CourseStatusModel(_tmpCourseId,_tmpCanBook,_tmpCourseStatusText,_tmpEventsRemainingCount,_tmpExpired,_tmpPlacesAvailable,_tmpLastEventAt,_tmpNextEventAt,_tmpUserAttendanceStatus,_tmpParticipationConsent);
      } else {
        // No matching row: callers of this blocking lookup receive null and must handle it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even when
      // decoding throws.
      _cursor.close();
      // Releasing returns the query object to Room's pool; it must not be used again after this
      // point.
      _statement.release();
    }
  }

  // RxJava stream that emits every row with the given courseId as a list, first when subscribed
  // and again after each committed change to the table.
  @Override
  public Flowable<List<CourseStatusModel>> observeCourseStatus(final long courseId) {
    // Same filter as the single lookup; the extra newlines and spaces in the text do not change
    // the query.
    final String _sql = "\n"
            + "        select *\n"
            + "        from CourseStatusModel\n"
            + "        where courseId = ?\n"
            + "    ";
    // The query object is kept for the life of the stream, because the callable reruns it on each
    // emission; it is therefore released in finalize and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    // The table name array tells Room which invalidations trigger a rerun, so any insert or
    // deleteAll through this DAO makes subscribers receive a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"CourseStatusModel"}, new Callable<List<CourseStatusModel>>() {
      @Override
      public List<CourseStatusModel> call() throws Exception {
        // Each emission opens a new cursor on the same bound statement; courseId was bound once
        // above and is reused every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfCanBook = CursorUtil.getColumnIndexOrThrow(_cursor, "canBook");
          final int _cursorIndexOfCourseStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatusText");
          final int _cursorIndexOfEventsRemainingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsRemainingCount");
          final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
          final int _cursorIndexOfPlacesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "placesAvailable");
          final int _cursorIndexOfLastEventAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEventAt");
          final int _cursorIndexOfNextEventAt = CursorUtil.getColumnIndexOrThrow(_cursor, "nextEventAt");
          final int _cursorIndexOfUserAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userAttendanceStatus");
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
          // The list is sized from the row count; when no row matches, an empty list is emitted,
          // not null.
          final List<CourseStatusModel> _result = new ArrayList<CourseStatusModel>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once; two
          // matching rows produce a list of two models.
          while(_cursor.moveToNext()) {
            final CourseStatusModel _item;
            final long _tmpCourseId;
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId);
            final boolean _tmpCanBook;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanBook);
            _tmpCanBook = _tmp != 0;
            final String _tmpCourseStatusText;
            if (_cursor.isNull(_cursorIndexOfCourseStatusText)) {
              _tmpCourseStatusText = null;
            } else {
              _tmpCourseStatusText = _cursor.getString(_cursorIndexOfCourseStatusText);
            }
            final int _tmpEventsRemainingCount;
            _tmpEventsRemainingCount = _cursor.getInt(_cursorIndexOfEventsRemainingCount);
            final boolean _tmpExpired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfExpired);
            _tmpExpired = _tmp_1 != 0;
            final int _tmpPlacesAvailable;
            _tmpPlacesAvailable = _cursor.getInt(_cursorIndexOfPlacesAvailable);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastEventAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastEventAt);
            }
            final Date _tmpLastEventAt;
            _tmpLastEventAt = __dateConverter.fromTimestamp(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfNextEventAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfNextEventAt);
            }
            final Date _tmpNextEventAt;
            _tmpNextEventAt = __dateConverter.fromTimestamp(_tmp_3);
            final String _tmpUserAttendanceStatus;
            if (_cursor.isNull(_cursorIndexOfUserAttendanceStatus)) {
              _tmpUserAttendanceStatus = null;
            } else {
              _tmpUserAttendanceStatus = _cursor.getString(_cursorIndexOfUserAttendanceStatus);
            }
            final ParticipationConsentModel _tmpParticipationConsent;
            // Same all-NULL rule as in the single lookup: a row whose ten consent columns are all
            // NULL yields a null consent for that item.
            if ( (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields))) {
              _tmpParticipationConsent = null;
            } else {
              final boolean _tmpParticipationConsentRequired;
              final int _tmp_4;
              // A NULL here, alongside some other non-null consent column, reads as 0 and decodes
              // to false, just as in the single lookup.
              _tmp_4 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationConsentRequired);
              _tmpParticipationConsentRequired = _tmp_4 != 0;
              final Boolean _tmpParticipationQuestionnaireRequired;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired);
              }
              if (_tmp_5 == null) {
                _tmpParticipationQuestionnaireRequired = null;
              } else {
                _tmpParticipationQuestionnaireRequired = _tmp_5 != 0;
              }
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
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
              }
              if (_tmp_6 == null) {
                _tmpParticipationWaiverAdditionalInformation = null;
              } else {
                _tmpParticipationWaiverAdditionalInformation = _tmp_6 != 0;
              }
              final String _tmpParticipationWaiverAdditionalInformationTitle;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
                _tmpParticipationWaiverAdditionalInformationTitle = null;
              } else {
                _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
              }
              final Boolean _tmpParticipationWaiverRequired;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverRequired);
              }
              if (_tmp_7 == null) {
                _tmpParticipationWaiverRequired = null;
              } else {
                _tmpParticipationWaiverRequired = _tmp_7 != 0;
              }
              final Long _tmpParticipationWaiverConsentRequiredId;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
                _tmpParticipationWaiverConsentRequiredId = null;
              } else {
                _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
              }
              final Boolean _tmpPersonalInformationRequired;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
              }
              if (_tmp_8 == null) {
                _tmpPersonalInformationRequired = null;
              } else {
                _tmpPersonalInformationRequired = _tmp_8 != 0;
              }
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields);
              }
              final EncodedArray<String> _tmpPersonalInformationRequiredFields;
              // The fields string is converted per row, so each item gets its own decoded array.
              _tmpPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmp_9);
              _tmpParticipationConsent = new ParticipationConsentModel(_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields);
            }
            // Each row becomes its own model, added in cursor order; the query has no ORDER BY, so
            // that order is whatever SQLite returns.
            _item = new CourseStatusModel(_tmpCourseId,_tmpCanBook,_tmpCourseStatusText,_tmpEventsRemainingCount,_tmpExpired,_tmpPlacesAvailable,_tmpLastEventAt,_tmpNextEventAt,_tmpUserAttendanceStatus,_tmpParticipationConsent);
            _result.add(_item);
          }
          // The whole list is returned at once; subscribers receive a new list after each
          // invalidation, not individual row changes.
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays alive because later reruns
          // still need it.
          _cursor.close();
        }
      }

      // The pooled query is released when this callable is garbage collected, which happens after
      // the stream no longer references it.
      @Override
      protected void finalize() {
        // Once released, the query object can be handed out to other queries, so nothing may run
        // this callable afterwards.
        _statement.release();
      }
    });
  }

  // Coroutine Flow of the single status for one course, emitting null when no row matches and
  // re-querying after each committed change to the table.
  @Override
  public Flow<CourseStatusModel> getCourseStatusFlow(final long courseId) {
    final String _sql = "select * from CourseStatusModel where courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    // false means the query is not wrapped in a transaction; the table name array drives
    // re-emission just as in the RxJava version.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CourseStatusModel"}, new Callable<CourseStatusModel>() {
      @Override
      public CourseStatusModel call() throws Exception {
        // The statement bound with courseId is reused on every re-query; only the cursor is new
        // each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfCanBook = CursorUtil.getColumnIndexOrThrow(_cursor, "canBook");
          final int _cursorIndexOfCourseStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStatusText");
          final int _cursorIndexOfEventsRemainingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsRemainingCount");
          final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
          final int _cursorIndexOfPlacesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "placesAvailable");
          final int _cursorIndexOfLastEventAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEventAt");
          final int _cursorIndexOfNextEventAt = CursorUtil.getColumnIndexOrThrow(_cursor, "nextEventAt");
          final int _cursorIndexOfUserAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userAttendanceStatus");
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
          final CourseStatusModel _result;
          // Only the first row becomes the emitted value, so the flow yields one model or null and
          // never a list.
          if(_cursor.moveToFirst()) {
            final long _tmpCourseId;
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId);
            final boolean _tmpCanBook;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanBook);
            _tmpCanBook = _tmp != 0;
            final String _tmpCourseStatusText;
            if (_cursor.isNull(_cursorIndexOfCourseStatusText)) {
              _tmpCourseStatusText = null;
            } else {
              _tmpCourseStatusText = _cursor.getString(_cursorIndexOfCourseStatusText);
            }
            final int _tmpEventsRemainingCount;
            _tmpEventsRemainingCount = _cursor.getInt(_cursorIndexOfEventsRemainingCount);
            final boolean _tmpExpired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfExpired);
            _tmpExpired = _tmp_1 != 0;
            final int _tmpPlacesAvailable;
            _tmpPlacesAvailable = _cursor.getInt(_cursorIndexOfPlacesAvailable);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastEventAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastEventAt);
            }
            final Date _tmpLastEventAt;
            _tmpLastEventAt = __dateConverter.fromTimestamp(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfNextEventAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfNextEventAt);
            }
            final Date _tmpNextEventAt;
            _tmpNextEventAt = __dateConverter.fromTimestamp(_tmp_3);
            final String _tmpUserAttendanceStatus;
            if (_cursor.isNull(_cursorIndexOfUserAttendanceStatus)) {
              _tmpUserAttendanceStatus = null;
            } else {
              _tmpUserAttendanceStatus = _cursor.getString(_cursorIndexOfUserAttendanceStatus);
            }
            final ParticipationConsentModel _tmpParticipationConsent;
            // Same all-NULL test deciding between a null consent and a built one.
            if ( (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields))) {
              _tmpParticipationConsent = null;
            } else {
              final boolean _tmpParticipationConsentRequired;
              final int _tmp_4;
              // getInt turns a NULL into 0, giving false here when some other consent column is
              // set.
              _tmp_4 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationConsentRequired);
              _tmpParticipationConsentRequired = _tmp_4 != 0;
              final Boolean _tmpParticipationQuestionnaireRequired;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired);
              }
              if (_tmp_5 == null) {
                _tmpParticipationQuestionnaireRequired = null;
              } else {
                _tmpParticipationQuestionnaireRequired = _tmp_5 != 0;
              }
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
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
              }
              if (_tmp_6 == null) {
                _tmpParticipationWaiverAdditionalInformation = null;
              } else {
                _tmpParticipationWaiverAdditionalInformation = _tmp_6 != 0;
              }
              final String _tmpParticipationWaiverAdditionalInformationTitle;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
                _tmpParticipationWaiverAdditionalInformationTitle = null;
              } else {
                _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
              }
              final Boolean _tmpParticipationWaiverRequired;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverRequired);
              }
              if (_tmp_7 == null) {
                _tmpParticipationWaiverRequired = null;
              } else {
                _tmpParticipationWaiverRequired = _tmp_7 != 0;
              }
              final Long _tmpParticipationWaiverConsentRequiredId;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
                _tmpParticipationWaiverConsentRequiredId = null;
              } else {
                _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
              }
              final Boolean _tmpPersonalInformationRequired;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
              }
              if (_tmp_8 == null) {
                _tmpPersonalInformationRequired = null;
              } else {
                _tmpPersonalInformationRequired = _tmp_8 != 0;
              }
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields);
              }
              final EncodedArray<String> _tmpPersonalInformationRequiredFields;
              // Decoding the required-fields array runs on every emission, so the collector
              // receives a freshly built model each time.
              _tmpPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmp_9);
              _tmpParticipationConsent = new ParticipationConsentModel(_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields);
            }
            _result = new CourseStatusModel(_tmpCourseId,_tmpCanBook,_tmpCourseStatusText,_tmpEventsRemainingCount,_tmpExpired,_tmpPlacesAvailable,_tmpLastEventAt,_tmpNextEventAt,_tmpUserAttendanceStatus,_tmpParticipationConsent);
          } else {
            // An absent row emits null, so collectors of this flow must accept a null value.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it after each emission, even if decoding throws;
          // the query object is kept for the next re-query.
          _cursor.close();
        }
      }

      // As with the RxJava stream, the query object's lifetime follows this callable rather than a
      // single query run.
      @Override
      protected void finalize() {
        // Releasing returns the query object to Room's pool once the flow's callable is no longer
        // referenced.
        _statement.release();
      }
    });
  }

  // Reports the converters that must be supplied to the database from outside; both converters
  // here are created by this class, so the list has no entries.
  public static List<Class<?>> getRequiredConverters() {
    // An immutable empty list, so callers cannot add entries to it.
    return Collections.emptyList();
  }
}
