/*
 * Stores and reads course records in the CourseModel SQLite table through Room, converting each
 * row to and from a CourseModel with an optional embedded CourseEventDetailsModel. Writes go
 * through one INSERT OR REPLACE adapter, offered as a blocking call and as a suspending call, plus
 * two reusable DELETE statements. Reads come in three forms: a one-shot lookup, RxJava Flowables
 * and coroutine Flows, and all of them decode rows with the same column-by-column steps and the
 * same two converter instances. The blocking methods first assert that the calling thread is not
 * inside a suspending transaction. The observing methods keep their bound query alive for the life
 * of the returned stream and re-run it whenever Room reports a change to the tables they name.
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
import com.talbebex.android.domain.models.courses.CourseEventDetailsModel;
import com.talbebex.android.domain.models.courses.CourseModel;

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
 * Implements CourseDao on top of one RoomDatabase. Apart from statements borrowed for the length
 * of a single call, the only state is what the constructor sets up: the database handle, the
 * insertion adapter, two shared delete statements and two converters. Every method uses that same
 * state, so a change to a column name, its order or its conversion must be made in the bind method
 * and in each of the six cursor readers to stay consistent.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDao_Impl implements CourseDao {
  // Database handle that every call runs against. Blocking writes open their transactions on it,
  // and the observing queries register their table names with it so that an invalidation of those
  // tables triggers a re-query.
  private final RoomDatabase __db;

  // Shared by insert and insertSuspend, so the column list and the binding order live in one
  // place. Whatever value an insert call receives passes through the adapter's bind method.
  private final EntityInsertionAdapter<CourseModel> __insertionAdapterOfCourseModel;

  // One DateConverter serves both directions: toTimestamp in the bind method and fromTimestamp in
  // every reader. A stored timestamp comes back as the same Date only if the two methods are
  // inverses of each other.
  private final DateConverter __dateConverter = new DateConverter();

  // Converts paymentOptions in both directions. The bind method calls fromEncodedArray to get the
  // string to store, and each reader calls toEncodedArrayString to rebuild an EncodedArray<String>
  // from that stored string, or from null.
  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  // Reusable statement with no parameters that empties the whole table. It is compiled when it is
  // first acquired and is then shared by later deleteAll calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement with one placeholder, the provider id. The id is bound fresh on every call,
  // so no value is kept from one call to the next.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProviderCourses;

  // Only builds the adapter and the shared statements around the given database and runs no SQL.
  // Each createQuery text is compiled when the first statement is acquired from that object.
  public CourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that pairs the insert SQL with a bind step taking a CourseModel. Its
    // insert method acquires the statement, calls bind and runs the insert.
    this.__insertionAdapterOfCourseModel = new EntityInsertionAdapter<CourseModel>(__db) {
      @Override
      public String createQuery() {
        // The 28 column names and the 28 placeholders appear in the same order, and bind fills
        // index 1 to 28 in that order. When an insert hits a primary-key or unique conflict, OR
        // REPLACE makes SQLite delete the conflicting row and insert the new one, so a second
        // insert of a course with the same key overwrites the first.
        return "INSERT OR REPLACE INTO `CourseModel` (`id`,`createdAt`,`updatedAt`,`objectScope`,`gcStatus`,`visibility`,`billingCurrency`,`billingCurrencySymbol`,`cancelled`,`colour`,`defaultPictureId`,`description`,`endsAt`,`eventCancellationPolicy`,`eventCount`,`firstOnSaleAt`,`name`,`paymentOptions`,`price`,`providerId`,`startsAt`,`status`,`terms`,`suitabilityText`,`eventDetails_cancellationPolicyDetailId`,`eventDetails_capacity`,`eventDetails_difficulty`,`eventDetails_gender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills every placeholder from the model. Most nullable values take the pattern "if null,
      // bindNull, else bind the value", so a missing value is stored as SQL NULL rather than as 0
      // or an empty string.
      @Override
      public void bind(SupportSQLiteStatement stmt, CourseModel value) {
        // The id is bound with no null branch. Its value is written as it stands, so id 42 becomes
        // 42 in the id column and is the key that getCourse and the other id queries match later.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // The Date first goes through the converter, and only the converter's Long result is
        // checked for null. A null Long binds SQL NULL, so a missing createdAt comes back through
        // fromTimestamp(null) on the read side.
        _tmp = __dateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // objectScope, gcStatus and visibility are written with a null branch here, but every
        // reader loads them straight into int locals with no isNull check.
        if (value.getObjectScope() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getObjectScope());
        }
        if (value.getGcStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGcStatus());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getVisibility());
        }
        // The two currency fields are bound as plain text or NULL, with no converter involved.
        if (value.getBillingCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBillingCurrency());
        }
        if (value.getBillingCurrencySymbol() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBillingCurrencySymbol());
        }
        // The three-state Boolean is collapsed to an Integer first: true gives 1, false gives 0
        // and null stays null. The null then becomes SQL NULL in the next step.
        final Integer _tmp_2;
        if (value.getCancelled() == null) {
          _tmp_2 = null;
        } else {
          // Worked values: getCancelled() returning true binds 1, and returning false binds 0.
          // Every reader turns any non-zero value back into true, so a stored 1 returns as true
          // and a stored 0 as false.
          _tmp_2 = value.getCancelled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        // colour, defaultPictureId and description are stored as nullable text in that order, at
        // the tenth, eleventh and twelfth placeholders.
        if (value.getColour() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColour());
        }
        if (value.getDefaultPictureId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDefaultPictureId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        final Long _tmp_3;
        // endsAt follows the same Date to Long path as createdAt, landing in the endsAt column at
        // the thirteenth placeholder.
        _tmp_3 = __dateConverter.toTimestamp(value.getEndsAt());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getEventCancellationPolicy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEventCancellationPolicy());
        }
        // eventCount is nullable on write, and the readers rebuild it as an Integer, so a missing
        // count survives the round trip as null instead of turning into 0.
        if (value.getEventCount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getEventCount());
        }
        final Long _tmp_4;
        // firstOnSaleAt goes through the same Date to Long conversion and null check as the other
        // timestamps.
        _tmp_4 = __dateConverter.toTimestamp(value.getFirstOnSaleAt());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        final String _tmp_5;
        // paymentOptions is stored as the single string that the converter returns, and a null
        // result is stored as NULL. The readers hand that string, or null, back to
        // toEncodedArrayString.
        _tmp_5 = __encodedArrayConverter.fromEncodedArray(value.getPaymentOptions());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        // price and providerId are bound with no null branch. providerId is the column that
        // deleteProviderCourses, observeProviderCourses and getProviderCoursesFlow filter on, so
        // the value written here decides which of those calls find the course.
        stmt.bindLong(19, value.getPrice());
        stmt.bindLong(20, value.getProviderId());
        final Long _tmp_6;
        // startsAt is the sort key of the provider and package queries. A course saved with a null
        // startsAt is stored as NULL, and SQLite's ascending order puts it before every dated
        // course.
        _tmp_6 = __dateConverter.toTimestamp(value.getStartsAt());
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_6);
        }
        // status, terms and suitabilityText are the last plain text columns before the four
        // embedded details columns.
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatus());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTerms());
        }
        if (value.getSuitabilityText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSuitabilityText());
        }
        // Embedded event details occupy the four eventDetails_ columns; all are null when absent.
        final CourseEventDetailsModel _tmpEventDetails = value.getEventDetails();
        if (_tmpEventDetails != null) {
          // When the details object is present but all four of its fields are null, the four bound
          // NULLs cannot be told apart from an absent object, so the readers return null
          // eventDetails for such a course.
          if (_tmpEventDetails.getCancellationPolicyDetailId() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmpEventDetails.getCancellationPolicyDetailId());
          }
          if (_tmpEventDetails.getCapacity() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpEventDetails.getCapacity());
          }
          if (_tmpEventDetails.getDifficulty() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpEventDetails.getDifficulty());
          }
          if (_tmpEventDetails.getGender() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpEventDetails.getGender());
          }
        } else {
          // All four indexes are bound even when there are no details. This way the shared insert
          // statement never keeps a details value from an earlier insert that had details.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    // Deletes every course row. No WHERE clause and no parameters are involved.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CourseModel";
        return _query;
      }
    };
    // Deletes every course of one provider. The line breaks and spaces inside the SQL text do not
    // change what SQLite runs.
    this.__preparedStmtOfDeleteProviderCourses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        delete from CourseModel\n"
                + "        where providerId = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  // Synchronous upsert of one course inside its own transaction.
  @Override
  public void insert(final CourseModel item) {
    // Throws if this thread is inside a transaction started by a suspending call, because a
    // blocking write here could not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block then rolls the insert back, so no partial row is kept.
      __insertionAdapterOfCourseModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending version of insert. The returned Object follows the Kotlin suspend convention and is
  // either the Unit result or the marker telling the caller that the call suspended.
  @Override
  public Object insertSuspend(final CourseModel item, final Continuation<? super Unit> arg1) {
    // The true flag asks CoroutinesRoom to run the callable on the transaction path. Because of
    // that, this method makes no assertNotSuspendingTransaction check, unlike the blocking insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCourseModel.insert(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the callable's result, and the suspending caller receives it once the
          // transaction has committed.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Empties the CourseModel table in one transaction. Observers of the table are then told about
  // the change and re-run their queries.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and is released in the finally
    // block after it closes, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The row count that executeUpdateDelete returns is discarded, so deleting from an empty
      // table looks no different to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes all courses of one provider. For example, with three rows whose providerId is 7,
  // passing 7 deletes those three and leaves every other provider's rows. A provider with no rows
  // leaves the table unchanged.
  @Override
  public void deleteProviderCourses(final long providerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProviderCourses.acquire();
    int _argIndex = 1;
    // The provider id is bound before the transaction begins. The binding stays on the statement
    // until release, so executeUpdateDelete sees it.
    _stmt.bindLong(_argIndex, providerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProviderCourses.release(_stmt);
    }
  }

  // One-shot lookup by id that returns the decoded course, or null when no row matches.
  @Override
  public CourseModel getCourse(final long courseId) {
    final String _sql = "select * from CourseModel where id = ?";
    // Borrows a pooled query object sized for one argument. The finally block releases it, after
    // the cursor is closed, on both the success and the exception path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    // Unlike the observing methods, this query runs on the caller's thread, so it makes the same
    // check that the blocking writes make.
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the live cursor rather than an in-memory copy, which is why the
    // cursor must stay open until every column has been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read. getColumnIndexOrThrow
      // throws when a name is missing, so a schema that lacks a column fails at once instead of
      // yielding wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
      final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
      final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
      final int _cursorIndexOfDefaultPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
      final int _cursorIndexOfEventCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCancellationPolicy");
      final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
      final int _cursorIndexOfFirstOnSaleAt = CursorUtil.getColumnIndexOrThrow(_cursor, "firstOnSaleAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
      final int _cursorIndexOfEventDetailsCancellationPolicyDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_cancellationPolicyDetailId");
      final int _cursorIndexOfEventDetailsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_capacity");
      final int _cursorIndexOfEventDetailsDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_difficulty");
      final int _cursorIndexOfEventDetailsGender = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_gender");
      final CourseModel _result;
      // Only the first row is decoded. Any further rows are ignored, and a cursor with no rows
      // leads to the null result in the else branch.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpCreatedAt;
        final Long _tmp;
        // The isNull check comes before getLong because getLong on a NULL does not yield null. It
        // keeps a missing createdAt as a null Long, which is what goes to fromTimestamp.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_1);
        final int _tmpObjectScope;
        // These three columns are read into primitive ints with no isNull check, unlike the
        // nullable columns around them.
        _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
        final int _tmpGcStatus;
        _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        final String _tmpBillingCurrency;
        if (_cursor.isNull(_cursorIndexOfBillingCurrency)) {
          _tmpBillingCurrency = null;
        } else {
          _tmpBillingCurrency = _cursor.getString(_cursorIndexOfBillingCurrency);
        }
        final String _tmpBillingCurrencySymbol;
        if (_cursor.isNull(_cursorIndexOfBillingCurrencySymbol)) {
          _tmpBillingCurrencySymbol = null;
        } else {
          _tmpBillingCurrencySymbol = _cursor.getString(_cursorIndexOfBillingCurrencySymbol);
        }
        final Boolean _tmpCancelled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCancelled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCancelled);
        }
        // Reverses the Boolean mapping of the bind method: NULL gives null, 0 gives false, and any
        // other integer gives true, so a stored 2 would also read as true.
        _tmpCancelled = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpColour;
        if (_cursor.isNull(_cursorIndexOfColour)) {
          _tmpColour = null;
        } else {
          _tmpColour = _cursor.getString(_cursorIndexOfColour);
        }
        final String _tmpDefaultPictureId;
        if (_cursor.isNull(_cursorIndexOfDefaultPictureId)) {
          _tmpDefaultPictureId = null;
        } else {
          _tmpDefaultPictureId = _cursor.getString(_cursorIndexOfDefaultPictureId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Date _tmpEndsAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndsAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfEndsAt);
        }
        _tmpEndsAt = __dateConverter.fromTimestamp(_tmp_3);
        final String _tmpEventCancellationPolicy;
        if (_cursor.isNull(_cursorIndexOfEventCancellationPolicy)) {
          _tmpEventCancellationPolicy = null;
        } else {
          _tmpEventCancellationPolicy = _cursor.getString(_cursorIndexOfEventCancellationPolicy);
        }
        // eventCount is kept as a boxed Integer so that a NULL column gives null and not 0.
        final Integer _tmpEventCount;
        if (_cursor.isNull(_cursorIndexOfEventCount)) {
          _tmpEventCount = null;
        } else {
          _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
        }
        final Date _tmpFirstOnSaleAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFirstOnSaleAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfFirstOnSaleAt);
        }
        _tmpFirstOnSaleAt = __dateConverter.fromTimestamp(_tmp_4);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final EncodedArray<String> _tmpPaymentOptions;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPaymentOptions);
        }
        // A NULL paymentOptions column reaches the converter as null. Whatever
        // toEncodedArrayString returns for null is what the CourseModel receives.
        _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_5);
        final long _tmpPrice;
        // price and providerId are read into primitive longs with no null check, matching how the
        // bind method writes them.
        _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
        final long _tmpProviderId;
        _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
        final Date _tmpStartsAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        _tmpStartsAt = __dateConverter.fromTimestamp(_tmp_6);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final String _tmpSuitabilityText;
        if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
          _tmpSuitabilityText = null;
        } else {
          _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
        }
        // The embedded event details are null only when all four of their columns are null.
        final CourseEventDetailsModel _tmpEventDetails;
        final boolean _tmp_7;
        _tmp_7 = _cursor.isNull(_cursorIndexOfEventDetailsCancellationPolicyDetailId) && _cursor.isNull(_cursorIndexOfEventDetailsCapacity) && _cursor.isNull(_cursorIndexOfEventDetailsDifficulty) && _cursor.isNull(_cursorIndexOfEventDetailsGender);
        if (_tmp_7) {
          _tmpEventDetails = null;
        } else {
          // Each details field is decoded on its own once at least one is non-null. For example,
          // capacity 20 with the other three NULL gives details holding a null policy id, capacity
          // 20, a null difficulty and a null gender.
          final Long _tmpCancellationPolicyDetailId;
          if (_cursor.isNull(_cursorIndexOfEventDetailsCancellationPolicyDetailId)) {
            _tmpCancellationPolicyDetailId = null;
          } else {
            _tmpCancellationPolicyDetailId = _cursor.getLong(_cursorIndexOfEventDetailsCancellationPolicyDetailId);
          }
          final Integer _tmpCapacity;
          if (_cursor.isNull(_cursorIndexOfEventDetailsCapacity)) {
            _tmpCapacity = null;
          } else {
            _tmpCapacity = _cursor.getInt(_cursorIndexOfEventDetailsCapacity);
          }
          final Integer _tmpDifficulty;
          if (_cursor.isNull(_cursorIndexOfEventDetailsDifficulty)) {
            _tmpDifficulty = null;
          } else {
            _tmpDifficulty = _cursor.getInt(_cursorIndexOfEventDetailsDifficulty);
          }
          final Integer _tmpGender;
          if (_cursor.isNull(_cursorIndexOfEventDetailsGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getInt(_cursorIndexOfEventDetailsGender);
          }
          // Argument order here must match the CourseEventDetailsModel constructor: policy detail
          // id, capacity, difficulty, gender.
          _tmpEventDetails = new CourseEventDetailsModel(_tmpCancellationPolicyDetailId,_tmpCapacity,_tmpDifficulty,_tmpGender);
        }
        // The 25 arguments follow the column order of the insert SQL, with the four details
        // columns folded into the final argument.
        _result = new CourseModel(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpCancelled,_tmpColour,_tmpDefaultPictureId,_tmpDescription,_tmpEndsAt,_tmpEventCancellationPolicy,_tmpEventCount,_tmpFirstOnSaleAt,_tmpName,_tmpPaymentOptions,_tmpPrice,_tmpProviderId,_tmpStartsAt,_tmpStatus,_tmpTerms,_tmpSuitabilityText,_tmpEventDetails);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether decoding finished or threw, so
      // each call borrows nothing past its return.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits a list with the course for one id, which is empty when the id is absent and holds at
  // most the rows that match. A new list is emitted each time Room reports a change to
  // CourseModel, including changes to other courses.
  @Override
  public Flowable<List<CourseModel>> observeCourse(final long courseId) {
    final String _sql = "\n"
            + "        select *\n"
            + "        from CourseModel\n"
            + "        where id = ?\n"
            + "    ";
    // Acquired and bound once, then shared by every run of the callable for this Flowable. That is
    // why it is released in finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    // The table array tells Room which invalidations re-run the callable. The false flag means
    // each run is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"CourseModel"}, new Callable<List<CourseModel>>() {
      @Override
      public List<CourseModel> call() throws Exception {
        // Each emission runs a fresh query against the current table contents, using the same
        // bound statement each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
          final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
          final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfDefaultPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
          final int _cursorIndexOfEventCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCancellationPolicy");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfFirstOnSaleAt = CursorUtil.getColumnIndexOrThrow(_cursor, "firstOnSaleAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
          final int _cursorIndexOfEventDetailsCancellationPolicyDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_cancellationPolicyDetailId");
          final int _cursorIndexOfEventDetailsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_capacity");
          final int _cursorIndexOfEventDetailsDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_difficulty");
          final int _cursorIndexOfEventDetailsGender = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_gender");
          // Sized from the cursor's row count so that appending the rows does not grow the list.
          final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop body runs once per row and not at
          // all for an empty cursor.
          while (_cursor.moveToNext()) {
            final CourseModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // Every row gets its own Date objects from the converter, so each emitted list holds
            // fresh instances that do not share dates with an earlier emission.
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_1);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final String _tmpBillingCurrency;
            if (_cursor.isNull(_cursorIndexOfBillingCurrency)) {
              _tmpBillingCurrency = null;
            } else {
              _tmpBillingCurrency = _cursor.getString(_cursorIndexOfBillingCurrency);
            }
            final String _tmpBillingCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfBillingCurrencySymbol)) {
              _tmpBillingCurrencySymbol = null;
            } else {
              _tmpBillingCurrencySymbol = _cursor.getString(_cursorIndexOfBillingCurrencySymbol);
            }
            final Boolean _tmpCancelled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCancelled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCancelled);
            }
            // This mapping mirrors the bind method, so a course saved with getCancelled() false
            // comes back in the list with false, not null.
            _tmpCancelled = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final String _tmpDefaultPictureId;
            if (_cursor.isNull(_cursorIndexOfDefaultPictureId)) {
              _tmpDefaultPictureId = null;
            } else {
              _tmpDefaultPictureId = _cursor.getString(_cursorIndexOfDefaultPictureId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Date _tmpEndsAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            _tmpEndsAt = __dateConverter.fromTimestamp(_tmp_3);
            final String _tmpEventCancellationPolicy;
            if (_cursor.isNull(_cursorIndexOfEventCancellationPolicy)) {
              _tmpEventCancellationPolicy = null;
            } else {
              _tmpEventCancellationPolicy = _cursor.getString(_cursorIndexOfEventCancellationPolicy);
            }
            final Integer _tmpEventCount;
            if (_cursor.isNull(_cursorIndexOfEventCount)) {
              _tmpEventCount = null;
            } else {
              _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            }
            final Date _tmpFirstOnSaleAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFirstOnSaleAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfFirstOnSaleAt);
            }
            _tmpFirstOnSaleAt = __dateConverter.fromTimestamp(_tmp_4);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final EncodedArray<String> _tmpPaymentOptions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            // Same converter call as in getCourse, applied to each row, so each course gets its
            // own paymentOptions object.
            _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_5);
            final long _tmpPrice;
            _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final Date _tmpStartsAt;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            _tmpStartsAt = __dateConverter.fromTimestamp(_tmp_6);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            final String _tmpSuitabilityText;
            if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
              _tmpSuitabilityText = null;
            } else {
              _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
            }
            final CourseEventDetailsModel _tmpEventDetails;
            final boolean _tmp_7;
            // The && chain stops at the first non-null column. A row whose policy id is set is
            // therefore known to have details after only one isNull check.
            _tmp_7 = _cursor.isNull(_cursorIndexOfEventDetailsCancellationPolicyDetailId) && _cursor.isNull(_cursorIndexOfEventDetailsCapacity) && _cursor.isNull(_cursorIndexOfEventDetailsDifficulty) && _cursor.isNull(_cursorIndexOfEventDetailsGender);
            if (_tmp_7) {
              _tmpEventDetails = null;
            } else {
              final Long _tmpCancellationPolicyDetailId;
              if (_cursor.isNull(_cursorIndexOfEventDetailsCancellationPolicyDetailId)) {
                _tmpCancellationPolicyDetailId = null;
              } else {
                _tmpCancellationPolicyDetailId = _cursor.getLong(_cursorIndexOfEventDetailsCancellationPolicyDetailId);
              }
              final Integer _tmpCapacity;
              if (_cursor.isNull(_cursorIndexOfEventDetailsCapacity)) {
                _tmpCapacity = null;
              } else {
                _tmpCapacity = _cursor.getInt(_cursorIndexOfEventDetailsCapacity);
              }
              final Integer _tmpDifficulty;
              if (_cursor.isNull(_cursorIndexOfEventDetailsDifficulty)) {
                _tmpDifficulty = null;
              } else {
                _tmpDifficulty = _cursor.getInt(_cursorIndexOfEventDetailsDifficulty);
              }
              final Integer _tmpGender;
              if (_cursor.isNull(_cursorIndexOfEventDetailsGender)) {
                _tmpGender = null;
              } else {
                _tmpGender = _cursor.getInt(_cursorIndexOfEventDetailsGender);
              }
              _tmpEventDetails = new CourseEventDetailsModel(_tmpCancellationPolicyDetailId,_tmpCapacity,_tmpDifficulty,_tmpGender);
            }
            _item = new CourseModel(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpCancelled,_tmpColour,_tmpDefaultPictureId,_tmpDescription,_tmpEndsAt,_tmpEventCancellationPolicy,_tmpEventCount,_tmpFirstOnSaleAt,_tmpName,_tmpPaymentOptions,_tmpPrice,_tmpProviderId,_tmpStartsAt,_tmpStatus,_tmpTerms,_tmpSuitabilityText,_tmpEventDetails);
            // Rows are appended in cursor order. This query has no ORDER BY, so the order when
            // several rows match is whatever SQLite returns.
            _result.add(_item);
          }
          // A missing id produces an empty list and not null, so subscribers always receive a
          // list.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is left open because the next
          // invalidation runs it again.
          _cursor.close();
        }
      }

      // Hands the pooled query back once the callable is garbage-collected, which happens only
      // after the Flowable holding it is no longer reachable, at a time chosen by the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Coroutine Flow of the course for one id. It re-emits on each CourseModel change and emits null
  // while no row has that id.
  @Override
  public Flow<CourseModel> getCourseFlow(final long courseId) {
    final String _sql = "select * from CourseModel where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    // CoroutinesRoom.createFlow runs the callable each time the CourseModel table is invalidated,
    // again without a transaction, and emits each result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CourseModel"}, new Callable<CourseModel>() {
      @Override
      public CourseModel call() throws Exception {
        // The query and its bound id are shared by every run of this flow, just like the
        // statements behind the Flowables.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
          final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
          final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfDefaultPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
          final int _cursorIndexOfEventCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCancellationPolicy");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfFirstOnSaleAt = CursorUtil.getColumnIndexOrThrow(_cursor, "firstOnSaleAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
          final int _cursorIndexOfEventDetailsCancellationPolicyDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_cancellationPolicyDetailId");
          final int _cursorIndexOfEventDetailsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_capacity");
          final int _cursorIndexOfEventDetailsDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_difficulty");
          final int _cursorIndexOfEventDetailsGender = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_gender");
          final CourseModel _result;
          // Uses only the first matching row. An empty cursor leads to the null emission in the
          // else branch.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_1);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final String _tmpBillingCurrency;
            if (_cursor.isNull(_cursorIndexOfBillingCurrency)) {
              _tmpBillingCurrency = null;
            } else {
              _tmpBillingCurrency = _cursor.getString(_cursorIndexOfBillingCurrency);
            }
            final String _tmpBillingCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfBillingCurrencySymbol)) {
              _tmpBillingCurrencySymbol = null;
            } else {
              _tmpBillingCurrencySymbol = _cursor.getString(_cursorIndexOfBillingCurrencySymbol);
            }
            final Boolean _tmpCancelled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCancelled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCancelled);
            }
            // The same three-way mapping as elsewhere: NULL gives null, 0 gives false, anything
            // else gives true.
            _tmpCancelled = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final String _tmpDefaultPictureId;
            if (_cursor.isNull(_cursorIndexOfDefaultPictureId)) {
              _tmpDefaultPictureId = null;
            } else {
              _tmpDefaultPictureId = _cursor.getString(_cursorIndexOfDefaultPictureId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Date _tmpEndsAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            _tmpEndsAt = __dateConverter.fromTimestamp(_tmp_3);
            final String _tmpEventCancellationPolicy;
            if (_cursor.isNull(_cursorIndexOfEventCancellationPolicy)) {
              _tmpEventCancellationPolicy = null;
            } else {
              _tmpEventCancellationPolicy = _cursor.getString(_cursorIndexOfEventCancellationPolicy);
            }
            final Integer _tmpEventCount;
            if (_cursor.isNull(_cursorIndexOfEventCount)) {
              _tmpEventCount = null;
            } else {
              _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            }
            final Date _tmpFirstOnSaleAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFirstOnSaleAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfFirstOnSaleAt);
            }
            _tmpFirstOnSaleAt = __dateConverter.fromTimestamp(_tmp_4);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final EncodedArray<String> _tmpPaymentOptions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            // Null-safe handoff to the converter. A NULL column reaches toEncodedArrayString as
            // null.
            _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_5);
            final long _tmpPrice;
            _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final Date _tmpStartsAt;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            _tmpStartsAt = __dateConverter.fromTimestamp(_tmp_6);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            final String _tmpSuitabilityText;
            if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
              _tmpSuitabilityText = null;
            } else {
              _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
            }
            final CourseEventDetailsModel _tmpEventDetails;
            final boolean _tmp_7;
            // The details object is omitted only when all four of its columns are NULL, the same
            // rule as in the other readers.
            _tmp_7 = _cursor.isNull(_cursorIndexOfEventDetailsCancellationPolicyDetailId) && _cursor.isNull(_cursorIndexOfEventDetailsCapacity) && _cursor.isNull(_cursorIndexOfEventDetailsDifficulty) && _cursor.isNull(_cursorIndexOfEventDetailsGender);
            if (_tmp_7) {
              _tmpEventDetails = null;
            } else {
              final Long _tmpCancellationPolicyDetailId;
              if (_cursor.isNull(_cursorIndexOfEventDetailsCancellationPolicyDetailId)) {
                _tmpCancellationPolicyDetailId = null;
              } else {
                _tmpCancellationPolicyDetailId = _cursor.getLong(_cursorIndexOfEventDetailsCancellationPolicyDetailId);
              }
              final Integer _tmpCapacity;
              if (_cursor.isNull(_cursorIndexOfEventDetailsCapacity)) {
                _tmpCapacity = null;
              } else {
                _tmpCapacity = _cursor.getInt(_cursorIndexOfEventDetailsCapacity);
              }
              final Integer _tmpDifficulty;
              if (_cursor.isNull(_cursorIndexOfEventDetailsDifficulty)) {
                _tmpDifficulty = null;
              } else {
                _tmpDifficulty = _cursor.getInt(_cursorIndexOfEventDetailsDifficulty);
              }
              final Integer _tmpGender;
              if (_cursor.isNull(_cursorIndexOfEventDetailsGender)) {
                _tmpGender = null;
              } else {
                _tmpGender = _cursor.getInt(_cursorIndexOfEventDetailsGender);
              }
              _tmpEventDetails = new CourseEventDetailsModel(_tmpCancellationPolicyDetailId,_tmpCapacity,_tmpDifficulty,_tmpGender);
            }
            // Built with the same argument order as in getCourse, so the two read paths yield
            // equal field values for the same row.
            _result = new CourseModel(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpCancelled,_tmpColour,_tmpDefaultPictureId,_tmpDescription,_tmpEndsAt,_tmpEventCancellationPolicy,_tmpEventCount,_tmpFirstOnSaleAt,_tmpName,_tmpPaymentOptions,_tmpPrice,_tmpProviderId,_tmpStartsAt,_tmpStatus,_tmpTerms,_tmpSuitabilityText,_tmpEventDetails);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor ends this run. The statement survives for the next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to Room's pool once the callable becomes garbage.
        _statement.release();
      }
    });
  }

  // Live list of one provider's courses, earliest startsAt first. For example, start times 5, NULL
  // and 3 give the order NULL, 3, 5, because SQLite sorts NULL before every value in ascending
  // order. Courses with the same start time are returned in an order SQLite chooses.
  @Override
  public Flowable<List<CourseModel>> observeProviderCourses(final long providerId) {
    final String _sql = "\n"
            + "        select *\n"
            + "        from CourseModel\n"
            + "        where providerId = ?\n"
            + "        order by startsAt ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The provider id is bound once. Every re-run of this Flowable filters on that same id.
    _statement.bindLong(_argIndex, providerId);
    // Only CourseModel is watched, so a change to any course, even one of another provider,
    // re-runs this query.
    return RxRoom.createFlowable(__db, false, new String[]{"CourseModel"}, new Callable<List<CourseModel>>() {
      @Override
      public List<CourseModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
          final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
          final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfDefaultPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
          final int _cursorIndexOfEventCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCancellationPolicy");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfFirstOnSaleAt = CursorUtil.getColumnIndexOrThrow(_cursor, "firstOnSaleAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
          final int _cursorIndexOfEventDetailsCancellationPolicyDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_cancellationPolicyDetailId");
          final int _cursorIndexOfEventDetailsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_capacity");
          final int _cursorIndexOfEventDetailsDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_difficulty");
          final int _cursorIndexOfEventDetailsGender = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_gender");
          // An empty list is emitted when the provider has no courses.
          final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_1);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final String _tmpBillingCurrency;
            if (_cursor.isNull(_cursorIndexOfBillingCurrency)) {
              _tmpBillingCurrency = null;
            } else {
              _tmpBillingCurrency = _cursor.getString(_cursorIndexOfBillingCurrency);
            }
            final String _tmpBillingCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfBillingCurrencySymbol)) {
              _tmpBillingCurrencySymbol = null;
            } else {
              _tmpBillingCurrencySymbol = _cursor.getString(_cursorIndexOfBillingCurrencySymbol);
            }
            final Boolean _tmpCancelled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCancelled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCancelled);
            }
            // Same Boolean rebuild as the other readers, so cancelled keeps its three states in
            // the list.
            _tmpCancelled = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final String _tmpDefaultPictureId;
            if (_cursor.isNull(_cursorIndexOfDefaultPictureId)) {
              _tmpDefaultPictureId = null;
            } else {
              _tmpDefaultPictureId = _cursor.getString(_cursorIndexOfDefaultPictureId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Date _tmpEndsAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            _tmpEndsAt = __dateConverter.fromTimestamp(_tmp_3);
            final String _tmpEventCancellationPolicy;
            if (_cursor.isNull(_cursorIndexOfEventCancellationPolicy)) {
              _tmpEventCancellationPolicy = null;
            } else {
              _tmpEventCancellationPolicy = _cursor.getString(_cursorIndexOfEventCancellationPolicy);
            }
            final Integer _tmpEventCount;
            if (_cursor.isNull(_cursorIndexOfEventCount)) {
              _tmpEventCount = null;
            } else {
              _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            }
            final Date _tmpFirstOnSaleAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFirstOnSaleAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfFirstOnSaleAt);
            }
            _tmpFirstOnSaleAt = __dateConverter.fromTimestamp(_tmp_4);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final EncodedArray<String> _tmpPaymentOptions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            // Each row's paymentOptions string is converted independently, so one NULL row does
            // not affect its neighbours.
            _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_5);
            final long _tmpPrice;
            _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final Date _tmpStartsAt;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            _tmpStartsAt = __dateConverter.fromTimestamp(_tmp_6);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            final String _tmpSuitabilityText;
            if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
              _tmpSuitabilityText = null;
            } else {
              _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
            }
            final CourseEventDetailsModel _tmpEventDetails;
            final boolean _tmp_7;
            // Decides per row whether a details object is built. Rows in the same list can differ,
            // some with details and some with null.
            _tmp_7 = _cursor.isNull(_cursorIndexOfEventDetailsCancellationPolicyDetailId) && _cursor.isNull(_cursorIndexOfEventDetailsCapacity) && _cursor.isNull(_cursorIndexOfEventDetailsDifficulty) && _cursor.isNull(_cursorIndexOfEventDetailsGender);
            if (_tmp_7) {
              _tmpEventDetails = null;
            } else {
              final Long _tmpCancellationPolicyDetailId;
              if (_cursor.isNull(_cursorIndexOfEventDetailsCancellationPolicyDetailId)) {
                _tmpCancellationPolicyDetailId = null;
              } else {
                _tmpCancellationPolicyDetailId = _cursor.getLong(_cursorIndexOfEventDetailsCancellationPolicyDetailId);
              }
              final Integer _tmpCapacity;
              if (_cursor.isNull(_cursorIndexOfEventDetailsCapacity)) {
                _tmpCapacity = null;
              } else {
                _tmpCapacity = _cursor.getInt(_cursorIndexOfEventDetailsCapacity);
              }
              final Integer _tmpDifficulty;
              if (_cursor.isNull(_cursorIndexOfEventDetailsDifficulty)) {
                _tmpDifficulty = null;
              } else {
                _tmpDifficulty = _cursor.getInt(_cursorIndexOfEventDetailsDifficulty);
              }
              final Integer _tmpGender;
              if (_cursor.isNull(_cursorIndexOfEventDetailsGender)) {
                _tmpGender = null;
              } else {
                _tmpGender = _cursor.getInt(_cursorIndexOfEventDetailsGender);
              }
              _tmpEventDetails = new CourseEventDetailsModel(_tmpCancellationPolicyDetailId,_tmpCapacity,_tmpDifficulty,_tmpGender);
            }
            // Every list element is built with the same constructor order as the single-course
            // readers.
            _item = new CourseModel(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpCancelled,_tmpColour,_tmpDefaultPictureId,_tmpDescription,_tmpEndsAt,_tmpEventCancellationPolicy,_tmpEventCount,_tmpFirstOnSaleAt,_tmpName,_tmpPaymentOptions,_tmpPrice,_tmpProviderId,_tmpStartsAt,_tmpStatus,_tmpTerms,_tmpSuitabilityText,_tmpEventDetails);
            _result.add(_item);
          }
          // The list keeps the ascending startsAt order of the SQL, since rows are appended
          // exactly as the cursor yields them.
          return _result;
        } finally {
          // Closing the cursor after every emission keeps only the shared statement open between
          // runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared provider query once the callable is no longer reachable.
        _statement.release();
      }
    });
  }

  // Same filter and order as observeProviderCourses, but as a coroutine Flow capped at count rows.
  // For example, a provider with five courses and count 3 yields the three earliest, with NULL
  // startsAt first. A count of 0 yields an empty list, and in SQLite a negative LIMIT means no
  // upper bound.
  @Override
  public Flow<List<CourseModel>> getProviderCoursesFlow(final long providerId, final int count) {
    final String _sql = "\n"
            + "        select *\n"
            + "        from CourseModel\n"
            + "        where providerId = ?\n"
            + "        order by startsAt ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    // Two arguments, where the first placeholder is the provider id and the second is the LIMIT.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    _argIndex = 2;
    // The int count is widened to a long for binding. Positions 1 and 2 must match the order of
    // the placeholders in the SQL.
    _statement.bindLong(_argIndex, count);
    // Re-runs and re-emits the capped list whenever the CourseModel table is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CourseModel"}, new Callable<List<CourseModel>>() {
      @Override
      public List<CourseModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
          final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
          final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfDefaultPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
          final int _cursorIndexOfEventCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCancellationPolicy");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfFirstOnSaleAt = CursorUtil.getColumnIndexOrThrow(_cursor, "firstOnSaleAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
          final int _cursorIndexOfEventDetailsCancellationPolicyDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_cancellationPolicyDetailId");
          final int _cursorIndexOfEventDetailsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_capacity");
          final int _cursorIndexOfEventDetailsDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_difficulty");
          final int _cursorIndexOfEventDetailsGender = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_gender");
          // Presized from the row count, which is already limited by LIMIT, so the list holds at
          // most count rows.
          final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_1);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final String _tmpBillingCurrency;
            if (_cursor.isNull(_cursorIndexOfBillingCurrency)) {
              _tmpBillingCurrency = null;
            } else {
              _tmpBillingCurrency = _cursor.getString(_cursorIndexOfBillingCurrency);
            }
            final String _tmpBillingCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfBillingCurrencySymbol)) {
              _tmpBillingCurrencySymbol = null;
            } else {
              _tmpBillingCurrencySymbol = _cursor.getString(_cursorIndexOfBillingCurrencySymbol);
            }
            final Boolean _tmpCancelled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCancelled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCancelled);
            }
            _tmpCancelled = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final String _tmpDefaultPictureId;
            if (_cursor.isNull(_cursorIndexOfDefaultPictureId)) {
              _tmpDefaultPictureId = null;
            } else {
              _tmpDefaultPictureId = _cursor.getString(_cursorIndexOfDefaultPictureId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Date _tmpEndsAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            _tmpEndsAt = __dateConverter.fromTimestamp(_tmp_3);
            final String _tmpEventCancellationPolicy;
            if (_cursor.isNull(_cursorIndexOfEventCancellationPolicy)) {
              _tmpEventCancellationPolicy = null;
            } else {
              _tmpEventCancellationPolicy = _cursor.getString(_cursorIndexOfEventCancellationPolicy);
            }
            final Integer _tmpEventCount;
            if (_cursor.isNull(_cursorIndexOfEventCount)) {
              _tmpEventCount = null;
            } else {
              _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            }
            final Date _tmpFirstOnSaleAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFirstOnSaleAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfFirstOnSaleAt);
            }
            _tmpFirstOnSaleAt = __dateConverter.fromTimestamp(_tmp_4);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final EncodedArray<String> _tmpPaymentOptions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_5);
            final long _tmpPrice;
            _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final Date _tmpStartsAt;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            _tmpStartsAt = __dateConverter.fromTimestamp(_tmp_6);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            final String _tmpSuitabilityText;
            if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
              _tmpSuitabilityText = null;
            } else {
              _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
            }
            final CourseEventDetailsModel _tmpEventDetails;
            final boolean _tmp_7;
            // Same all-four-NULL test as the other readers. The LIMIT does not change how a row is
            // decoded.
            _tmp_7 = _cursor.isNull(_cursorIndexOfEventDetailsCancellationPolicyDetailId) && _cursor.isNull(_cursorIndexOfEventDetailsCapacity) && _cursor.isNull(_cursorIndexOfEventDetailsDifficulty) && _cursor.isNull(_cursorIndexOfEventDetailsGender);
            if (_tmp_7) {
              _tmpEventDetails = null;
            } else {
              final Long _tmpCancellationPolicyDetailId;
              if (_cursor.isNull(_cursorIndexOfEventDetailsCancellationPolicyDetailId)) {
                _tmpCancellationPolicyDetailId = null;
              } else {
                _tmpCancellationPolicyDetailId = _cursor.getLong(_cursorIndexOfEventDetailsCancellationPolicyDetailId);
              }
              final Integer _tmpCapacity;
              if (_cursor.isNull(_cursorIndexOfEventDetailsCapacity)) {
                _tmpCapacity = null;
              } else {
                _tmpCapacity = _cursor.getInt(_cursorIndexOfEventDetailsCapacity);
              }
              final Integer _tmpDifficulty;
              if (_cursor.isNull(_cursorIndexOfEventDetailsDifficulty)) {
                _tmpDifficulty = null;
              } else {
                _tmpDifficulty = _cursor.getInt(_cursorIndexOfEventDetailsDifficulty);
              }
              final Integer _tmpGender;
              if (_cursor.isNull(_cursorIndexOfEventDetailsGender)) {
                _tmpGender = null;
              } else {
                _tmpGender = _cursor.getInt(_cursorIndexOfEventDetailsGender);
              }
              _tmpEventDetails = new CourseEventDetailsModel(_tmpCancellationPolicyDetailId,_tmpCapacity,_tmpDifficulty,_tmpGender);
            }
            // Each limited row becomes a CourseModel exactly as in the unlimited provider query.
            _item = new CourseModel(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpCancelled,_tmpColour,_tmpDefaultPictureId,_tmpDescription,_tmpEndsAt,_tmpEventCancellationPolicy,_tmpEventCount,_tmpFirstOnSaleAt,_tmpName,_tmpPaymentOptions,_tmpPrice,_tmpProviderId,_tmpStartsAt,_tmpStatus,_tmpTerms,_tmpSuitabilityText,_tmpEventDetails);
            _result.add(_item);
          }
          // Emits the capped list. When fewer rows than count match, the list is simply shorter.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the two-argument query to the pool after the flow's callable is collected.
        _statement.release();
      }
    });
  }

  // Live list of the courses linked to one package through CoursePackageModel, ordered by course
  // start time. A course linked by two matching link rows appears twice, because the inner join
  // yields one result row per matching link.
  @Override
  public Flowable<List<CourseModel>> observePackageCourses(final long packageId,
      final String packageType) {
    // Selecting only CourseModel.* keeps the result columns identical to the other queries, so the
    // same name lookups and decoding apply. Link rows whose courseId has no matching course are
    // dropped by the inner join.
    final String _sql = "\n"
            + "        select CourseModel.*\n"
            + "        from CoursePackageModel\n"
            + "        inner join CourseModel on CoursePackageModel.courseId = CourseModel.id\n"
            + "        where CoursePackageModel.packageId = ? and CoursePackageModel.packageType = ?\n"
            + "        order by CourseModel.startsAt ASC\n"
            + "    ";
    // Two arguments: the package id at position 1 and the package type at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageId);
    _argIndex = 2;
    // A null type binds SQL NULL. Since "packageType = NULL" is never true in SQL, this query then
    // emits an empty list on every run.
    if (packageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageType);
    }
    // Both the link table and the course table are watched, so adding or removing a link or
    // changing a course re-runs the join.
    return RxRoom.createFlowable(__db, false, new String[]{"CoursePackageModel",
        "CourseModel"}, new Callable<List<CourseModel>>() {
      @Override
      public List<CourseModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These names resolve against the CourseModel.* columns of the join. Columns of
          // CoursePackageModel are not selected, so they cannot clash with them.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
          final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
          final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfDefaultPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
          final int _cursorIndexOfEventCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCancellationPolicy");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfFirstOnSaleAt = CursorUtil.getColumnIndexOrThrow(_cursor, "firstOnSaleAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
          final int _cursorIndexOfEventDetailsCancellationPolicyDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_cancellationPolicyDetailId");
          final int _cursorIndexOfEventDetailsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_capacity");
          final int _cursorIndexOfEventDetailsDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_difficulty");
          final int _cursorIndexOfEventDetailsGender = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetails_gender");
          // An empty list is emitted when no link rows match the package id and type.
          final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_1);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final String _tmpBillingCurrency;
            if (_cursor.isNull(_cursorIndexOfBillingCurrency)) {
              _tmpBillingCurrency = null;
            } else {
              _tmpBillingCurrency = _cursor.getString(_cursorIndexOfBillingCurrency);
            }
            final String _tmpBillingCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfBillingCurrencySymbol)) {
              _tmpBillingCurrencySymbol = null;
            } else {
              _tmpBillingCurrencySymbol = _cursor.getString(_cursorIndexOfBillingCurrencySymbol);
            }
            final Boolean _tmpCancelled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCancelled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCancelled);
            }
            _tmpCancelled = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final String _tmpDefaultPictureId;
            if (_cursor.isNull(_cursorIndexOfDefaultPictureId)) {
              _tmpDefaultPictureId = null;
            } else {
              _tmpDefaultPictureId = _cursor.getString(_cursorIndexOfDefaultPictureId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Date _tmpEndsAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            _tmpEndsAt = __dateConverter.fromTimestamp(_tmp_3);
            final String _tmpEventCancellationPolicy;
            if (_cursor.isNull(_cursorIndexOfEventCancellationPolicy)) {
              _tmpEventCancellationPolicy = null;
            } else {
              _tmpEventCancellationPolicy = _cursor.getString(_cursorIndexOfEventCancellationPolicy);
            }
            final Integer _tmpEventCount;
            if (_cursor.isNull(_cursorIndexOfEventCount)) {
              _tmpEventCount = null;
            } else {
              _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            }
            final Date _tmpFirstOnSaleAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFirstOnSaleAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfFirstOnSaleAt);
            }
            _tmpFirstOnSaleAt = __dateConverter.fromTimestamp(_tmp_4);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final EncodedArray<String> _tmpPaymentOptions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_5);
            final long _tmpPrice;
            _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final Date _tmpStartsAt;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            _tmpStartsAt = __dateConverter.fromTimestamp(_tmp_6);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            final String _tmpSuitabilityText;
            if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
              _tmpSuitabilityText = null;
            } else {
              _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
            }
            final CourseEventDetailsModel _tmpEventDetails;
            final boolean _tmp_7;
            // The embedded-details rule is the same here as for the single-table queries, because
            // the selected columns are the same.
            _tmp_7 = _cursor.isNull(_cursorIndexOfEventDetailsCancellationPolicyDetailId) && _cursor.isNull(_cursorIndexOfEventDetailsCapacity) && _cursor.isNull(_cursorIndexOfEventDetailsDifficulty) && _cursor.isNull(_cursorIndexOfEventDetailsGender);
            if (_tmp_7) {
              _tmpEventDetails = null;
            } else {
              final Long _tmpCancellationPolicyDetailId;
              if (_cursor.isNull(_cursorIndexOfEventDetailsCancellationPolicyDetailId)) {
                _tmpCancellationPolicyDetailId = null;
              } else {
                _tmpCancellationPolicyDetailId = _cursor.getLong(_cursorIndexOfEventDetailsCancellationPolicyDetailId);
              }
              final Integer _tmpCapacity;
              if (_cursor.isNull(_cursorIndexOfEventDetailsCapacity)) {
                _tmpCapacity = null;
              } else {
                _tmpCapacity = _cursor.getInt(_cursorIndexOfEventDetailsCapacity);
              }
              final Integer _tmpDifficulty;
              if (_cursor.isNull(_cursorIndexOfEventDetailsDifficulty)) {
                _tmpDifficulty = null;
              } else {
                _tmpDifficulty = _cursor.getInt(_cursorIndexOfEventDetailsDifficulty);
              }
              final Integer _tmpGender;
              if (_cursor.isNull(_cursorIndexOfEventDetailsGender)) {
                _tmpGender = null;
              } else {
                _tmpGender = _cursor.getInt(_cursorIndexOfEventDetailsGender);
              }
              _tmpEventDetails = new CourseEventDetailsModel(_tmpCancellationPolicyDetailId,_tmpCapacity,_tmpDifficulty,_tmpGender);
            }
            // Decoded exactly like every other reader, so a course looks the same whether it is
            // reached by id, by provider or by package.
            _item = new CourseModel(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpCancelled,_tmpColour,_tmpDefaultPictureId,_tmpDescription,_tmpEndsAt,_tmpEventCancellationPolicy,_tmpEventCount,_tmpFirstOnSaleAt,_tmpName,_tmpPaymentOptions,_tmpPrice,_tmpProviderId,_tmpStartsAt,_tmpStatus,_tmpTerms,_tmpSuitabilityText,_tmpEventDetails);
            // Appended in the join's startsAt order, with repeated courses kept as separate
            // entries.
            _result.add(_item);
          }
          // Emits the joined list to the Flowable's subscribers.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the two-argument join query once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Returns an empty list: no converter has to be supplied from outside, because the DateConverter
  // and EncodedArrayConverter fields are constructed directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
