/*
 * Stores and reads membership package models in a Room database table, one row per model. Each
 * model's optional credit caps are flattened into six creditCaps_ columns, and its validForObjects
 * value goes through a string converter. Writes run through one shared insert-or-replace adapter
 * and two cached delete statements, each inside a transaction that rolls back unless the step
 * completes. Reads rebuild the model from a cursor row with the same field-by-field mapping in
 * five places: one blocking lookup and four observers. Each observer runs its query again whenever
 * Room reports a write to a table it names, and then emits a fresh list. The one converter
 * instance serves the insert binding and every read.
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
import com.talbebex.android.data.db.converters.EncodedArrayConverter;
import com.talbebex.android.domain.models.packages.PackageMembershipCreditCapsModel;
import com.talbebex.android.domain.models.packages.PackageMembershipModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every field is final and set during construction, and the class keeps no per-call state of its
 * own. Each write method acquires a statement and releases it before returning. The blocking read
 * releases its pooled query in a finally block. The observers keep their query until the stream's
 * callable is collected.
 */
@SuppressWarnings("unchecked")
public final class PackageMembershipDao_Impl implements PackageMembershipDao {
  /**
   * Database whose transactions, cursors and change tracking every method here relies on. The
   * caller passes it to the constructor and it is never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the mapping of one model onto its 34 placeholders. Both insert and
   * insertSuspend call it, so a change to the column list affects both write paths at once.
   */
  private final EntityInsertionAdapter<PackageMembershipModel> __insertionAdapterOfPackageMembershipModel;

  /**
   * Turns validForObjects into a nullable string when binding placeholder 24, and turns the stored
   * string back into an EncodedArray<String> on every read. A single instance is created with the
   * DAO and reused by all calls.
   */
  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  /**
   * Cached DELETE for the whole table. acquire hands out the compiled statement, and release must
   * follow in a finally block so the holder can give the statement to the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Cached DELETE filtered by provider. Each call binds its own providerId after acquire and
   * before executing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProviderMembershipPackages;

  /**
   * Only builds the three statement holders; no SQL runs here. Room compiles each statement from
   * createQuery the first time it is acquired, so a bad query string shows up on first use, not at
   * construction.
   */
  public PackageMembershipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that pairs the INSERT text with bind. The adapter's insert method binds
    // one model into the compiled statement and executes it.
    this.__insertionAdapterOfPackageMembershipModel = new EntityInsertionAdapter<PackageMembershipModel>(__db) {
      @Override
      public String createQuery() {
        // Column names and placeholders line up one to one, 34 of each, so the bind indexes below
        // are column positions. Index 1 is id, 24 is validForObjects, and 29 to 34 are the six
        // creditCaps_ columns. OR REPLACE means a row that clashes with an existing one on a
        // uniqueness constraint overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `PackageMembershipModel` (`id`,`created`,`updated`,`objectScope`,`gcStatus`,`visibility`,`allowMultiBook`,`colour`,`cost`,`eventCount`,`eventType`,`expiryDuration`,`firstPublishedTimestamp`,`futureBookingLimit`,`name`,`paymentOptions`,`providerId`,`status`,`statusText`,`subTitle`,`termsText`,`type`,`description`,`validForObjects`,`numberOfInstallments`,`totalCost`,`membershipTerm`,`priceDetailText`,`creditCaps_termEvents`,`creditCaps_termCourses`,`creditCaps_termOnDemand`,`creditCaps_periodEvents`,`creditCaps_periodCourses`,`creditCaps_periodOnDemand`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable object fields get bindNull when absent and are stored as SQL NULL. Primitive
      // getters such as getId, getCost and getStatus are bound directly with no null branch. A new
      // column needs a name in the INSERT text, a placeholder and a bind at the matching index
      // here, all in the same order.
      @Override
      public void bind(SupportSQLiteStatement stmt, PackageMembershipModel value) {
        // Index 1 takes id as a plain long with no null branch, so every written row carries an id
        // value.
        stmt.bindLong(1, value.getId());
        // created, updated, objectScope, gcStatus and visibility are nullable on the model. When
        // null, each is written as SQL NULL at indexes 2 to 6.
        if (value.getCreated() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCreated());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUpdated());
        }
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
        // SQLite has no boolean type, so allowMultiBook is stored as an integer, 1 for true and 0
        // for false. Every read path reverses this with a non-zero test, and the event query's
        // multiBook filter compares against the same 1 and 0.
        final int _tmp;
        _tmp = value.getAllowMultiBook() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // String fields such as colour use the same pattern as the nullable numbers: bindNull on
        // null, bindString otherwise. An empty string is stored as an empty string, not as NULL.
        if (value.getColour() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColour());
        }
        // cost, eventCount and eventType have no null branch and are bound as longs at 9, 10 and
        // 11.
        stmt.bindLong(9, value.getCost());
        stmt.bindLong(10, value.getEventCount());
        stmt.bindLong(11, value.getEventType());
        if (value.getExpiryDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpiryDuration());
        }
        // firstPublishedTimestamp is bound at 13 as a long straight from its getter.
        stmt.bindLong(13, value.getFirstPublishedTimestamp());
        if (value.getFutureBookingLimit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFutureBookingLimit());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getPaymentOptions() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaymentOptions());
        }
        // providerId at 17 and status at 18 are the columns that the provider delete and the
        // observer queries filter on. Both are bound as plain longs.
        stmt.bindLong(17, value.getProviderId());
        stmt.bindLong(18, value.getStatus());
        if (value.getStatusText() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStatusText());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubTitle());
        }
        if (value.getTermsText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTermsText());
        }
        if (value.getType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDescription());
        }
        // validForObjects goes through the shared converter first. The null test below checks the
        // converter's result, not the model field, so whenever the converter returns null the
        // column is written as NULL at 24.
        final String _tmp_1;
        _tmp_1 = __encodedArrayConverter.fromEncodedArray(value.getValidForObjects());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        // numberOfInstallments and totalCost are bound directly as longs at 25 and 26.
        stmt.bindLong(25, value.getNumberOfInstallments());
        stmt.bindLong(26, value.getTotalCost());
        // membershipTerm and priceDetailText follow the nullable string pattern at 27 and 28.
        if (value.getMembershipTerm() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMembershipTerm());
        }
        if (value.getPriceDetailText() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPriceDetailText());
        }
        // Credit caps are flattened into six columns of the same row instead of a separate table.
        // A present caps object writes its six ints at 29 to 34. For example, caps of 2,0,0,1,0,0
        // store exactly those values, and a reader that finds any non-null column passes
        // 2,0,0,1,0,0 back to the caps constructor.
        final PackageMembershipCreditCapsModel _tmpCreditCaps = value.getCreditCaps();
        if (_tmpCreditCaps != null) {
          stmt.bindLong(29, _tmpCreditCaps.getTermEvents());
          stmt.bindLong(30, _tmpCreditCaps.getTermCourses());
          stmt.bindLong(31, _tmpCreditCaps.getTermOnDemand());
          stmt.bindLong(32, _tmpCreditCaps.getPeriodEvents());
          stmt.bindLong(33, _tmpCreditCaps.getPeriodCourses());
          stmt.bindLong(34, _tmpCreditCaps.getPeriodOnDemand());
        } else {
          // All six columns are nulled together when caps is null. The read-side test yields null
          // caps only when every one of the six is NULL, so this branch is what makes a null caps
          // object come back as null.
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
        }
      }
    };
    // Clears every row of the table. There are no placeholders, so nothing is bound before
    // executing.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PackageMembershipModel";
        return _query;
      }
    };
    // Deletes only rows whose providerId equals the single bound argument; rows for other
    // providers are kept.
    this.__preparedStmtOfDeleteProviderMembershipPackages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PackageMembershipModel where providerId = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one model synchronously on the calling thread inside its own transaction. If the
   * adapter throws, setTransactionSuccessful is skipped, endTransaction rolls the write back, and
   * the exception reaches the caller.
   */
  @Override
  public void insert(final PackageMembershipModel item) {
    // Room raises an error if this blocking call is made on a thread that is inside a transaction
    // held by a coroutine, so the blocking and suspending write paths must not be mixed that way.
    __db.assertNotSuspendingTransaction();
    // The transaction starts before the insert so that setTransactionSuccessful can mark it. When
    // this call runs inside an outer transaction, the row commits only if that outer transaction
    // also succeeds.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageMembershipModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure. Skipping it would leave the transaction open and keep
      // the database locked for other callers.
      __db.endTransaction();
    }
  }

  /**
   * Suspending form of insert. The Object return type and the trailing Continuation are the Kotlin
   * suspend calling shape: the result is either Unit or the marker that the call suspended.
   * Passing true makes CoroutinesRoom run the callable on Room's transaction dispatcher, and the
   * body then opens its own transaction there.
   */
  @Override
  public Object insertSuspend(final PackageMembershipModel item,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The body uses the same begin, mark, end order as insert, so a failing insert rolls back
        // and its exception is delivered to the awaiting coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPackageMembershipModel.insert(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is returned only because the Callable must yield a value for a function
          // that has no result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Empties the table in one transaction. All four observers here name this table and select from
   * it, so after this runs each of them queries again and yields an empty list.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction. It goes back to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. The count is discarded, so callers
      // cannot tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes only the given provider's rows. For example, with rows for providers 7 and 9, a call
   * with 7 leaves just the provider-9 rows, and an observer watching provider 7 then yields an
   * empty list.
   */
  @Override
  public void deleteProviderMembershipPackages(final long providerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProviderMembershipPackages.acquire();
    // The id is bound at index 1 before the transaction starts. acquire gives this call the
    // statement until release, so no other call binds into it in between.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, providerId);
    __db.beginTransaction();
    try {
      // Binding before begin and executing inside the transaction means a failed delete rolls
      // back. A provider with no rows is a no-op that still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProviderMembershipPackages.release(_stmt);
    }
  }

  /**
   * Blocking lookup of one model by id. Returns null when no row matches; if several rows shared
   * the id, only the first in cursor order would be returned. The query comes from Room's pool and
   * is released, together with closing the cursor, in the finally block.
   */
  @Override
  public PackageMembershipModel getPackageMembership(final long id) {
    final String _sql = "select * from PackageMembershipModel where id = ?";
    // The second argument is the number of placeholders, 1 here, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The check runs after binding and before the cursor is opened, so misuse fails without
    // reading the database.
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, because the cursor is read and closed
    // within this method; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws IllegalArgumentException instead of reading the wrong field, and the lookup by name
      // means select * need not return columns in the INSERT order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
      final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAllowMultiBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMultiBook");
      final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
      final int _cursorIndexOfFirstPublishedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishedTimestamp");
      final int _cursorIndexOfFutureBookingLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "futureBookingLimit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfTermsText = CursorUtil.getColumnIndexOrThrow(_cursor, "termsText");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfValidForObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "validForObjects");
      final int _cursorIndexOfNumberOfInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInstallments");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfMembershipTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipTerm");
      final int _cursorIndexOfPriceDetailText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDetailText");
      final int _cursorIndexOfCreditCapsTermEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termEvents");
      final int _cursorIndexOfCreditCapsTermCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termCourses");
      final int _cursorIndexOfCreditCapsTermOnDemand = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termOnDemand");
      final int _cursorIndexOfCreditCapsPeriodEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodEvents");
      final int _cursorIndexOfCreditCapsPeriodCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodCourses");
      final int _cursorIndexOfCreditCapsPeriodOnDemand = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodOnDemand");
      final PackageMembershipModel _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below. Later
      // rows, if any, are never visited.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final int _tmpObjectScope;
        _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
        final int _tmpGcStatus;
        _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        // Reverses the 1/0 encoding used by bind: any non-zero integer reads as true, so a stored
        // 1 gives true and 0 gives false.
        final boolean _tmpAllowMultiBook;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowMultiBook);
        _tmpAllowMultiBook = _tmp != 0;
        final String _tmpColour;
        // Text columns are checked with isNull first so that SQL NULL becomes a Java null instead
        // of passing through getString.
        if (_cursor.isNull(_cursorIndexOfColour)) {
          _tmpColour = null;
        } else {
          _tmpColour = _cursor.getString(_cursorIndexOfColour);
        }
        final long _tmpCost;
        _tmpCost = _cursor.getLong(_cursorIndexOfCost);
        final int _tmpEventCount;
        _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
        final int _tmpEventType;
        _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
        final String _tmpExpiryDuration;
        if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
          _tmpExpiryDuration = null;
        } else {
          _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
        }
        final long _tmpFirstPublishedTimestamp;
        _tmpFirstPublishedTimestamp = _cursor.getLong(_cursorIndexOfFirstPublishedTimestamp);
        final String _tmpFutureBookingLimit;
        if (_cursor.isNull(_cursorIndexOfFutureBookingLimit)) {
          _tmpFutureBookingLimit = null;
        } else {
          _tmpFutureBookingLimit = _cursor.getString(_cursorIndexOfFutureBookingLimit);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPaymentOptions;
        if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
          _tmpPaymentOptions = null;
        } else {
          _tmpPaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions);
        }
        final long _tmpProviderId;
        _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpStatusText;
        if (_cursor.isNull(_cursorIndexOfStatusText)) {
          _tmpStatusText = null;
        } else {
          _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
        }
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        final String _tmpTermsText;
        if (_cursor.isNull(_cursorIndexOfTermsText)) {
          _tmpTermsText = null;
        } else {
          _tmpTermsText = _cursor.getString(_cursorIndexOfTermsText);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // The raw string, or null when the column is NULL, is handed to the shared converter,
        // which produces the EncodedArray<String> the model takes. How NULL is handled is left to
        // the converter.
        final EncodedArray<String> _tmpValidForObjects;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfValidForObjects);
        }
        _tmpValidForObjects = __encodedArrayConverter.toEncodedArrayString(_tmp_1);
        final long _tmpNumberOfInstallments;
        _tmpNumberOfInstallments = _cursor.getLong(_cursorIndexOfNumberOfInstallments);
        final long _tmpTotalCost;
        _tmpTotalCost = _cursor.getLong(_cursorIndexOfTotalCost);
        final String _tmpMembershipTerm;
        if (_cursor.isNull(_cursorIndexOfMembershipTerm)) {
          _tmpMembershipTerm = null;
        } else {
          _tmpMembershipTerm = _cursor.getString(_cursorIndexOfMembershipTerm);
        }
        final String _tmpPriceDetailText;
        if (_cursor.isNull(_cursorIndexOfPriceDetailText)) {
          _tmpPriceDetailText = null;
        } else {
          _tmpPriceDetailText = _cursor.getString(_cursorIndexOfPriceDetailText);
        }
        // Caps are rebuilt when at least one of the six columns is non-null. All six NULL, as bind
        // writes for a null caps object, gives null caps. For example, a row with termEvents 3 and
        // the other five NULL passes the test, getInt reads each NULL as 0, and the caps become
        // 3,0,0,0,0,0.
        final PackageMembershipCreditCapsModel _tmpCreditCaps;
        if (!(_cursor.isNull(_cursorIndexOfCreditCapsTermEvents) && _cursor.isNull(_cursorIndexOfCreditCapsTermCourses) && _cursor.isNull(_cursorIndexOfCreditCapsTermOnDemand) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodEvents) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodCourses) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodOnDemand))) {
          final int _tmpTermEvents;
          _tmpTermEvents = _cursor.getInt(_cursorIndexOfCreditCapsTermEvents);
          final int _tmpTermCourses;
          _tmpTermCourses = _cursor.getInt(_cursorIndexOfCreditCapsTermCourses);
          final int _tmpTermOnDemand;
          _tmpTermOnDemand = _cursor.getInt(_cursorIndexOfCreditCapsTermOnDemand);
          final int _tmpPeriodEvents;
          _tmpPeriodEvents = _cursor.getInt(_cursorIndexOfCreditCapsPeriodEvents);
          final int _tmpPeriodCourses;
          _tmpPeriodCourses = _cursor.getInt(_cursorIndexOfCreditCapsPeriodCourses);
          final int _tmpPeriodOnDemand;
          _tmpPeriodOnDemand = _cursor.getInt(_cursorIndexOfCreditCapsPeriodOnDemand);
          _tmpCreditCaps = new PackageMembershipCreditCapsModel(_tmpTermEvents,_tmpTermCourses,_tmpTermOnDemand,_tmpPeriodEvents,_tmpPeriodCourses,_tmpPeriodOnDemand);
        }  else  {
          _tmpCreditCaps = null;
        }
        // Arguments go in the constructor's parameter order: 29 values, with caps last. Adding a
        // field to the model means a new column lookup, read and argument here and in each of the
        // four list readers below.
        _result = new PackageMembershipModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmpValidForObjects,_tmpNumberOfInstallments,_tmpTotalCost,_tmpMembershipTerm,_tmpPriceDetailText,_tmpCreditCaps);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the provider's rows whose status is 1, sorted by name. It emits again each time Room
   * reports a write to PackageMembershipModel, including writes that leave this provider's rows
   * unchanged. A provider with no matching rows yields an empty list, not an error.
   */
  @Override
  public Flowable<List<PackageMembershipModel>> observeProviderMembershipPackages(
      final long providerId) {
    // status is compared with the literal 1. In SQLite's ascending order, rows with a NULL name
    // sort before all named rows.
    final String _sql = "\n"
            + "        select *\n"
            + "        from PackageMembershipModel\n"
            + "        where PackageMembershipModel.providerId = ?\n"
            + "            and status = 1\n"
            + "        order by name\n"
            + "    ";
    // The providerId is bound once here, outside the callable, so every later run of the query
    // reuses the same value. This is why the statement must outlive each single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    // false runs each query outside a transaction. The table-name array is what Room's
    // invalidation tracker watches to decide when to call the callable again.
    return RxRoom.createFlowable(__db, false, new String[]{"PackageMembershipModel"}, new Callable<List<PackageMembershipModel>>() {
      @Override
      public List<PackageMembershipModel> call() throws Exception {
        // Each run opens a new cursor over the same bound query, so the latest table contents are
        // read every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column positions are looked up again on every run, because each run has its own
          // cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfAllowMultiBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMultiBook");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
          final int _cursorIndexOfFirstPublishedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishedTimestamp");
          final int _cursorIndexOfFutureBookingLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "futureBookingLimit");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfTermsText = CursorUtil.getColumnIndexOrThrow(_cursor, "termsText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfValidForObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "validForObjects");
          final int _cursorIndexOfNumberOfInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInstallments");
          final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
          final int _cursorIndexOfMembershipTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipTerm");
          final int _cursorIndexOfPriceDetailText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDetailText");
          final int _cursorIndexOfCreditCapsTermEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termEvents");
          final int _cursorIndexOfCreditCapsTermCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termCourses");
          final int _cursorIndexOfCreditCapsTermOnDemand = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termOnDemand");
          final int _cursorIndexOfCreditCapsPeriodEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodEvents");
          final int _cursorIndexOfCreditCapsPeriodCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodCourses");
          final int _cursorIndexOfCreditCapsPeriodOnDemand = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodOnDemand");
          // The list is sized to the row count so it does not grow while filling. An empty cursor
          // gives an empty list.
          final List<PackageMembershipModel> _result = new ArrayList<PackageMembershipModel>(_cursor.getCount());
          // A new cursor sits before its first row, so moveToNext visits every row from the first.
          // The mapping inside matches getPackageMembership field for field.
          while(_cursor.moveToNext()) {
            final PackageMembershipModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final boolean _tmpAllowMultiBook;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowMultiBook);
            // Same non-zero test as the lookup: a stored 1 becomes true.
            _tmpAllowMultiBook = _tmp != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final long _tmpCost;
            _tmpCost = _cursor.getLong(_cursorIndexOfCost);
            final int _tmpEventCount;
            _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            final int _tmpEventType;
            _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
            final String _tmpExpiryDuration;
            if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
              _tmpExpiryDuration = null;
            } else {
              _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
            }
            final long _tmpFirstPublishedTimestamp;
            _tmpFirstPublishedTimestamp = _cursor.getLong(_cursorIndexOfFirstPublishedTimestamp);
            final String _tmpFutureBookingLimit;
            if (_cursor.isNull(_cursorIndexOfFutureBookingLimit)) {
              _tmpFutureBookingLimit = null;
            } else {
              _tmpFutureBookingLimit = _cursor.getString(_cursorIndexOfFutureBookingLimit);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPaymentOptions;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmpPaymentOptions = null;
            } else {
              _tmpPaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpTermsText;
            if (_cursor.isNull(_cursorIndexOfTermsText)) {
              _tmpTermsText = null;
            } else {
              _tmpTermsText = _cursor.getString(_cursorIndexOfTermsText);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final EncodedArray<String> _tmpValidForObjects;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfValidForObjects);
            }
            // The converter turns the stored string back into the EncodedArray, exactly as in the
            // single lookup.
            _tmpValidForObjects = __encodedArrayConverter.toEncodedArrayString(_tmp_1);
            final long _tmpNumberOfInstallments;
            _tmpNumberOfInstallments = _cursor.getLong(_cursorIndexOfNumberOfInstallments);
            final long _tmpTotalCost;
            _tmpTotalCost = _cursor.getLong(_cursorIndexOfTotalCost);
            final String _tmpMembershipTerm;
            if (_cursor.isNull(_cursorIndexOfMembershipTerm)) {
              _tmpMembershipTerm = null;
            } else {
              _tmpMembershipTerm = _cursor.getString(_cursorIndexOfMembershipTerm);
            }
            final String _tmpPriceDetailText;
            if (_cursor.isNull(_cursorIndexOfPriceDetailText)) {
              _tmpPriceDetailText = null;
            } else {
              _tmpPriceDetailText = _cursor.getString(_cursorIndexOfPriceDetailText);
            }
            final PackageMembershipCreditCapsModel _tmpCreditCaps;
            // Null caps only when all six caps columns are NULL. Otherwise the six values are read
            // with getInt, and any NULL among them becomes 0.
            if (!(_cursor.isNull(_cursorIndexOfCreditCapsTermEvents) && _cursor.isNull(_cursorIndexOfCreditCapsTermCourses) && _cursor.isNull(_cursorIndexOfCreditCapsTermOnDemand) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodEvents) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodCourses) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodOnDemand))) {
              final int _tmpTermEvents;
              _tmpTermEvents = _cursor.getInt(_cursorIndexOfCreditCapsTermEvents);
              final int _tmpTermCourses;
              _tmpTermCourses = _cursor.getInt(_cursorIndexOfCreditCapsTermCourses);
              final int _tmpTermOnDemand;
              _tmpTermOnDemand = _cursor.getInt(_cursorIndexOfCreditCapsTermOnDemand);
              final int _tmpPeriodEvents;
              _tmpPeriodEvents = _cursor.getInt(_cursorIndexOfCreditCapsPeriodEvents);
              final int _tmpPeriodCourses;
              _tmpPeriodCourses = _cursor.getInt(_cursorIndexOfCreditCapsPeriodCourses);
              final int _tmpPeriodOnDemand;
              _tmpPeriodOnDemand = _cursor.getInt(_cursorIndexOfCreditCapsPeriodOnDemand);
              _tmpCreditCaps = new PackageMembershipCreditCapsModel(_tmpTermEvents,_tmpTermCourses,_tmpTermOnDemand,_tmpPeriodEvents,_tmpPeriodCourses,_tmpPeriodOnDemand);
            }  else  {
              _tmpCreditCaps = null;
            }
            _item = new PackageMembershipModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmpValidForObjects,_tmpNumberOfInstallments,_tmpTotalCost,_tmpMembershipTerm,_tmpPriceDetailText,_tmpCreditCaps);
            // Rows are appended in cursor order, which the query's ORDER BY name fixes.
            _result.add(_item);
          }
          // A new list is built on each run, so a list already handed to a subscriber is not
          // changed when the table changes later.
          return _result;
        } finally {
          // Only the cursor is closed per run; the bound query stays available for the next run.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected. It has to
      // outlive every run while the stream may still be subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Kotlin Flow version of the provider observer, with a cap on the number of rows. LIMIT applies
   * after ordering, so with five active rows named A to E and a limit of 2, each emission is A
   * then B. In SQLite a negative LIMIT means no limit and 0 returns no rows.
   */
  @Override
  public Flow<List<PackageMembershipModel>> getProviderMembershipPackagesFlow(final long providerId,
      final int limit) {
    final String _sql = "\n"
            + "        select *\n"
            + "        from PackageMembershipModel\n"
            + "        where PackageMembershipModel.providerId = ?\n"
            + "            and status = 1\n"
            + "        order by name\n"
            + "        LIMIT ?\n"
            + "    ";
    // Two placeholders: providerId at 1 and limit at 2. The int limit is widened to a long for
    // binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // createFlow calls the callable again after each write to the named table, as RxRoom does for
    // the Flowable methods. The query is bound once and shared by every run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PackageMembershipModel"}, new Callable<List<PackageMembershipModel>>() {
      @Override
      public List<PackageMembershipModel> call() throws Exception {
        // The query runs on whatever thread Room's flow machinery uses for the callable, and a new
        // cursor is opened each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfAllowMultiBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMultiBook");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
          final int _cursorIndexOfFirstPublishedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishedTimestamp");
          final int _cursorIndexOfFutureBookingLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "futureBookingLimit");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfTermsText = CursorUtil.getColumnIndexOrThrow(_cursor, "termsText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfValidForObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "validForObjects");
          final int _cursorIndexOfNumberOfInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInstallments");
          final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
          final int _cursorIndexOfMembershipTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipTerm");
          final int _cursorIndexOfPriceDetailText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDetailText");
          final int _cursorIndexOfCreditCapsTermEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termEvents");
          final int _cursorIndexOfCreditCapsTermCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termCourses");
          final int _cursorIndexOfCreditCapsTermOnDemand = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termOnDemand");
          final int _cursorIndexOfCreditCapsPeriodEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodEvents");
          final int _cursorIndexOfCreditCapsPeriodCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodCourses");
          final int _cursorIndexOfCreditCapsPeriodOnDemand = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodOnDemand");
          // A result sized by getCount never holds more rows than the bound limit, because LIMIT
          // is applied inside SQLite.
          final List<PackageMembershipModel> _result = new ArrayList<PackageMembershipModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PackageMembershipModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final boolean _tmpAllowMultiBook;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowMultiBook);
            // The stored flag becomes a boolean: zero gives false and any other value gives true.
            _tmpAllowMultiBook = _tmp != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final long _tmpCost;
            _tmpCost = _cursor.getLong(_cursorIndexOfCost);
            final int _tmpEventCount;
            _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            final int _tmpEventType;
            _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
            final String _tmpExpiryDuration;
            if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
              _tmpExpiryDuration = null;
            } else {
              _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
            }
            final long _tmpFirstPublishedTimestamp;
            _tmpFirstPublishedTimestamp = _cursor.getLong(_cursorIndexOfFirstPublishedTimestamp);
            final String _tmpFutureBookingLimit;
            if (_cursor.isNull(_cursorIndexOfFutureBookingLimit)) {
              _tmpFutureBookingLimit = null;
            } else {
              _tmpFutureBookingLimit = _cursor.getString(_cursorIndexOfFutureBookingLimit);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPaymentOptions;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmpPaymentOptions = null;
            } else {
              _tmpPaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpTermsText;
            if (_cursor.isNull(_cursorIndexOfTermsText)) {
              _tmpTermsText = null;
            } else {
              _tmpTermsText = _cursor.getString(_cursorIndexOfTermsText);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final EncodedArray<String> _tmpValidForObjects;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfValidForObjects);
            }
            // validForObjects is rebuilt through the same converter instance used by bind.
            _tmpValidForObjects = __encodedArrayConverter.toEncodedArrayString(_tmp_1);
            final long _tmpNumberOfInstallments;
            _tmpNumberOfInstallments = _cursor.getLong(_cursorIndexOfNumberOfInstallments);
            final long _tmpTotalCost;
            _tmpTotalCost = _cursor.getLong(_cursorIndexOfTotalCost);
            final String _tmpMembershipTerm;
            if (_cursor.isNull(_cursorIndexOfMembershipTerm)) {
              _tmpMembershipTerm = null;
            } else {
              _tmpMembershipTerm = _cursor.getString(_cursorIndexOfMembershipTerm);
            }
            final String _tmpPriceDetailText;
            if (_cursor.isNull(_cursorIndexOfPriceDetailText)) {
              _tmpPriceDetailText = null;
            } else {
              _tmpPriceDetailText = _cursor.getString(_cursorIndexOfPriceDetailText);
            }
            final PackageMembershipCreditCapsModel _tmpCreditCaps;
            // The all-NULL test mirrors bind's null branch; any mix of NULL and non-NULL produces
            // a caps object with 0 in place of each NULL.
            if (!(_cursor.isNull(_cursorIndexOfCreditCapsTermEvents) && _cursor.isNull(_cursorIndexOfCreditCapsTermCourses) && _cursor.isNull(_cursorIndexOfCreditCapsTermOnDemand) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodEvents) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodCourses) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodOnDemand))) {
              final int _tmpTermEvents;
              _tmpTermEvents = _cursor.getInt(_cursorIndexOfCreditCapsTermEvents);
              final int _tmpTermCourses;
              _tmpTermCourses = _cursor.getInt(_cursorIndexOfCreditCapsTermCourses);
              final int _tmpTermOnDemand;
              _tmpTermOnDemand = _cursor.getInt(_cursorIndexOfCreditCapsTermOnDemand);
              final int _tmpPeriodEvents;
              _tmpPeriodEvents = _cursor.getInt(_cursorIndexOfCreditCapsPeriodEvents);
              final int _tmpPeriodCourses;
              _tmpPeriodCourses = _cursor.getInt(_cursorIndexOfCreditCapsPeriodCourses);
              final int _tmpPeriodOnDemand;
              _tmpPeriodOnDemand = _cursor.getInt(_cursorIndexOfCreditCapsPeriodOnDemand);
              _tmpCreditCaps = new PackageMembershipCreditCapsModel(_tmpTermEvents,_tmpTermCourses,_tmpTermOnDemand,_tmpPeriodEvents,_tmpPeriodCourses,_tmpPeriodOnDemand);
            }  else  {
              _tmpCreditCaps = null;
            }
            // Each row becomes one model in the same parameter order as the other readers.
            _item = new PackageMembershipModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmpValidForObjects,_tmpNumberOfInstallments,_tmpTotalCost,_tmpMembershipTerm,_tmpPriceDetailText,_tmpCreditCaps);
            _result.add(_item);
          }
          // Each run returns a fresh list, so a list a collector already received stays unchanged.
          return _result;
        } finally {
          // Closing only the cursor keeps the bound query usable when the flow asks for the next
          // run.
          _cursor.close();
        }
      }

      // The query is returned to Room's pool when the callable is collected, because every run of
      // the flow needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches rows with the given id whatever their status, unlike the provider queries, which keep
   * only status 1. The result is a list, empty when no row has this id, and it is emitted again
   * after every write to the table.
   */
  @Override
  public Flowable<List<PackageMembershipModel>> observeMembershipPackageById(final long packageId) {
    // There is no ORDER BY, so if more than one row matched, the list order would be whatever
    // SQLite returns.
    final String _sql = "\n"
            + "        select *\n"
            + "        from PackageMembershipModel\n"
            + "        where id = ?\n"
            + "    ";
    // One placeholder, bound once with packageId and reused on every run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageId);
    // Only PackageMembershipModel is watched, so writes to other tables never cause this stream to
    // emit again.
    return RxRoom.createFlowable(__db, false, new String[]{"PackageMembershipModel"}, new Callable<List<PackageMembershipModel>>() {
      @Override
      public List<PackageMembershipModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfAllowMultiBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMultiBook");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
          final int _cursorIndexOfFirstPublishedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishedTimestamp");
          final int _cursorIndexOfFutureBookingLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "futureBookingLimit");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfTermsText = CursorUtil.getColumnIndexOrThrow(_cursor, "termsText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfValidForObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "validForObjects");
          final int _cursorIndexOfNumberOfInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInstallments");
          final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
          final int _cursorIndexOfMembershipTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipTerm");
          final int _cursorIndexOfPriceDetailText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDetailText");
          final int _cursorIndexOfCreditCapsTermEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termEvents");
          final int _cursorIndexOfCreditCapsTermCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termCourses");
          final int _cursorIndexOfCreditCapsTermOnDemand = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termOnDemand");
          final int _cursorIndexOfCreditCapsPeriodEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodEvents");
          final int _cursorIndexOfCreditCapsPeriodCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodCourses");
          final int _cursorIndexOfCreditCapsPeriodOnDemand = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodOnDemand");
          // An id with no row gives an empty list here rather than the null that
          // getPackageMembership returns.
          final List<PackageMembershipModel> _result = new ArrayList<PackageMembershipModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PackageMembershipModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final boolean _tmpAllowMultiBook;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowMultiBook);
            // Non-zero means true, matching how bind stores the flag.
            _tmpAllowMultiBook = _tmp != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final long _tmpCost;
            _tmpCost = _cursor.getLong(_cursorIndexOfCost);
            final int _tmpEventCount;
            _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            final int _tmpEventType;
            _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
            final String _tmpExpiryDuration;
            if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
              _tmpExpiryDuration = null;
            } else {
              _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
            }
            final long _tmpFirstPublishedTimestamp;
            _tmpFirstPublishedTimestamp = _cursor.getLong(_cursorIndexOfFirstPublishedTimestamp);
            final String _tmpFutureBookingLimit;
            if (_cursor.isNull(_cursorIndexOfFutureBookingLimit)) {
              _tmpFutureBookingLimit = null;
            } else {
              _tmpFutureBookingLimit = _cursor.getString(_cursorIndexOfFutureBookingLimit);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPaymentOptions;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmpPaymentOptions = null;
            } else {
              _tmpPaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpTermsText;
            if (_cursor.isNull(_cursorIndexOfTermsText)) {
              _tmpTermsText = null;
            } else {
              _tmpTermsText = _cursor.getString(_cursorIndexOfTermsText);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final EncodedArray<String> _tmpValidForObjects;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfValidForObjects);
            }
            // The stored string, or null, goes through the shared converter into the model's
            // EncodedArray field.
            _tmpValidForObjects = __encodedArrayConverter.toEncodedArrayString(_tmp_1);
            final long _tmpNumberOfInstallments;
            _tmpNumberOfInstallments = _cursor.getLong(_cursorIndexOfNumberOfInstallments);
            final long _tmpTotalCost;
            _tmpTotalCost = _cursor.getLong(_cursorIndexOfTotalCost);
            final String _tmpMembershipTerm;
            if (_cursor.isNull(_cursorIndexOfMembershipTerm)) {
              _tmpMembershipTerm = null;
            } else {
              _tmpMembershipTerm = _cursor.getString(_cursorIndexOfMembershipTerm);
            }
            final String _tmpPriceDetailText;
            if (_cursor.isNull(_cursorIndexOfPriceDetailText)) {
              _tmpPriceDetailText = null;
            } else {
              _tmpPriceDetailText = _cursor.getString(_cursorIndexOfPriceDetailText);
            }
            final PackageMembershipCreditCapsModel _tmpCreditCaps;
            // Caps become null only when all six flattened columns are NULL; otherwise the caps
            // object is built, with getInt turning any NULL into 0.
            if (!(_cursor.isNull(_cursorIndexOfCreditCapsTermEvents) && _cursor.isNull(_cursorIndexOfCreditCapsTermCourses) && _cursor.isNull(_cursorIndexOfCreditCapsTermOnDemand) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodEvents) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodCourses) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodOnDemand))) {
              final int _tmpTermEvents;
              _tmpTermEvents = _cursor.getInt(_cursorIndexOfCreditCapsTermEvents);
              final int _tmpTermCourses;
              _tmpTermCourses = _cursor.getInt(_cursorIndexOfCreditCapsTermCourses);
              final int _tmpTermOnDemand;
              _tmpTermOnDemand = _cursor.getInt(_cursorIndexOfCreditCapsTermOnDemand);
              final int _tmpPeriodEvents;
              _tmpPeriodEvents = _cursor.getInt(_cursorIndexOfCreditCapsPeriodEvents);
              final int _tmpPeriodCourses;
              _tmpPeriodCourses = _cursor.getInt(_cursorIndexOfCreditCapsPeriodCourses);
              final int _tmpPeriodOnDemand;
              _tmpPeriodOnDemand = _cursor.getInt(_cursorIndexOfCreditCapsPeriodOnDemand);
              _tmpCreditCaps = new PackageMembershipCreditCapsModel(_tmpTermEvents,_tmpTermCourses,_tmpTermOnDemand,_tmpPeriodEvents,_tmpPeriodCourses,_tmpPeriodOnDemand);
            }  else  {
              _tmpCreditCaps = null;
            }
            // Built in the same parameter order as the other readers, so all five mappings must
            // change together.
            _item = new PackageMembershipModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmpValidForObjects,_tmpNumberOfInstallments,_tmpTotalCost,_tmpMembershipTerm,_tmpPriceDetailText,_tmpCreditCaps);
            _result.add(_item);
          }
          // A fresh list per run, sized by the row count of that run.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the query in finalize ties its lifetime to the callable, which lives as long as
      // the Flowable that uses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists membership packages linked to an event through EventPackageModel rows whose packageType
   * is membership, keeping only packages with status 1 and ordering them by name. A null multiBook
   * turns off the allowMultiBook filter; true or false keeps only packages whose flag matches.
   */
  @Override
  public Flowable<List<PackageMembershipModel>> observeEventMembershipPackages(final long eventId,
      final Boolean multiBook) {
    // The inner join drops link rows whose packageId matches no membership row. A package linked
    // to the event by two matching link rows appears twice. Selecting PackageMembershipModel.*
    // keeps the cursor to the membership columns the mapping reads.
    final String _sql = "\n"
            + "        select PackageMembershipModel.*\n"
            + "        from EventPackageModel\n"
            + "        inner join PackageMembershipModel on EventPackageModel.packageId = PackageMembershipModel.id\n"
            + "        where PackageMembershipModel.status = 1\n"
            + "            and EventPackageModel.eventId = ?\n"
            + "            and EventPackageModel.packageType = \"membership\"\n"
            + "            and (? is NULL or PackageMembershipModel.allowMultiBook = ?)\n"
            + "        order by PackageMembershipModel.name\n"
            + "    ";
    // Three placeholders: eventId, then multiBook twice, once for the NULL test and once for the
    // comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // eventId is bound at index 1, matching EventPackageModel.eventId in the WHERE clause.
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    // A Boolean becomes 1 or 0, and null stays null. For example, false binds 0, so the clause
    // reads 0 is NULL or allowMultiBook = 0 and keeps only rows with a stored 0. Null binds NULL,
    // NULL is NULL is true, and every package passes.
    final Integer _tmp;
    if (multiBook == null) {
      _tmp = null;
    } else {
      _tmp = multiBook ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    // The same conversion fills the third placeholder. Both indexes carry the same value, so the
    // NULL test and the comparison always agree on whether filtering is on.
    final Integer _tmp_1;
    if (multiBook == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = multiBook ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Both tables are named, so a write to the event links as well as to the packages makes the
    // query run again.
    return RxRoom.createFlowable(__db, false, new String[]{"EventPackageModel","PackageMembershipModel"}, new Callable<List<PackageMembershipModel>>() {
      @Override
      public List<PackageMembershipModel> call() throws Exception {
        // Every run reads the current join result through a new cursor over the once-bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfAllowMultiBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMultiBook");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
          final int _cursorIndexOfFirstPublishedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishedTimestamp");
          final int _cursorIndexOfFutureBookingLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "futureBookingLimit");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfTermsText = CursorUtil.getColumnIndexOrThrow(_cursor, "termsText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfValidForObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "validForObjects");
          final int _cursorIndexOfNumberOfInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInstallments");
          final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
          final int _cursorIndexOfMembershipTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipTerm");
          final int _cursorIndexOfPriceDetailText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDetailText");
          final int _cursorIndexOfCreditCapsTermEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termEvents");
          final int _cursorIndexOfCreditCapsTermCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termCourses");
          final int _cursorIndexOfCreditCapsTermOnDemand = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_termOnDemand");
          final int _cursorIndexOfCreditCapsPeriodEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodEvents");
          final int _cursorIndexOfCreditCapsPeriodCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodCourses");
          final int _cursorIndexOfCreditCapsPeriodOnDemand = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCaps_periodOnDemand");
          // An event with no linked active memberships gives an empty list, not an error.
          final List<PackageMembershipModel> _result = new ArrayList<PackageMembershipModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PackageMembershipModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final boolean _tmpAllowMultiBook;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMultiBook);
            // Same non-zero test as the other readers. The stored 1 or 0 is also the value the
            // allowMultiBook filter above compared against.
            _tmpAllowMultiBook = _tmp_2 != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final long _tmpCost;
            _tmpCost = _cursor.getLong(_cursorIndexOfCost);
            final int _tmpEventCount;
            _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            final int _tmpEventType;
            _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
            final String _tmpExpiryDuration;
            if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
              _tmpExpiryDuration = null;
            } else {
              _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
            }
            final long _tmpFirstPublishedTimestamp;
            _tmpFirstPublishedTimestamp = _cursor.getLong(_cursorIndexOfFirstPublishedTimestamp);
            final String _tmpFutureBookingLimit;
            if (_cursor.isNull(_cursorIndexOfFutureBookingLimit)) {
              _tmpFutureBookingLimit = null;
            } else {
              _tmpFutureBookingLimit = _cursor.getString(_cursorIndexOfFutureBookingLimit);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPaymentOptions;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmpPaymentOptions = null;
            } else {
              _tmpPaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpTermsText;
            if (_cursor.isNull(_cursorIndexOfTermsText)) {
              _tmpTermsText = null;
            } else {
              _tmpTermsText = _cursor.getString(_cursorIndexOfTermsText);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final EncodedArray<String> _tmpValidForObjects;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfValidForObjects);
            }
            // The converter rebuilds validForObjects from the stored string, as in every other
            // reader.
            _tmpValidForObjects = __encodedArrayConverter.toEncodedArrayString(_tmp_3);
            final long _tmpNumberOfInstallments;
            _tmpNumberOfInstallments = _cursor.getLong(_cursorIndexOfNumberOfInstallments);
            final long _tmpTotalCost;
            _tmpTotalCost = _cursor.getLong(_cursorIndexOfTotalCost);
            final String _tmpMembershipTerm;
            if (_cursor.isNull(_cursorIndexOfMembershipTerm)) {
              _tmpMembershipTerm = null;
            } else {
              _tmpMembershipTerm = _cursor.getString(_cursorIndexOfMembershipTerm);
            }
            final String _tmpPriceDetailText;
            if (_cursor.isNull(_cursorIndexOfPriceDetailText)) {
              _tmpPriceDetailText = null;
            } else {
              _tmpPriceDetailText = _cursor.getString(_cursorIndexOfPriceDetailText);
            }
            final PackageMembershipCreditCapsModel _tmpCreditCaps;
            // Caps are null only when all six columns are NULL; any non-NULL column makes a caps
            // object, with NULLs read as 0.
            if (!(_cursor.isNull(_cursorIndexOfCreditCapsTermEvents) && _cursor.isNull(_cursorIndexOfCreditCapsTermCourses) && _cursor.isNull(_cursorIndexOfCreditCapsTermOnDemand) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodEvents) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodCourses) && _cursor.isNull(_cursorIndexOfCreditCapsPeriodOnDemand))) {
              final int _tmpTermEvents;
              _tmpTermEvents = _cursor.getInt(_cursorIndexOfCreditCapsTermEvents);
              final int _tmpTermCourses;
              _tmpTermCourses = _cursor.getInt(_cursorIndexOfCreditCapsTermCourses);
              final int _tmpTermOnDemand;
              _tmpTermOnDemand = _cursor.getInt(_cursorIndexOfCreditCapsTermOnDemand);
              final int _tmpPeriodEvents;
              _tmpPeriodEvents = _cursor.getInt(_cursorIndexOfCreditCapsPeriodEvents);
              final int _tmpPeriodCourses;
              _tmpPeriodCourses = _cursor.getInt(_cursorIndexOfCreditCapsPeriodCourses);
              final int _tmpPeriodOnDemand;
              _tmpPeriodOnDemand = _cursor.getInt(_cursorIndexOfCreditCapsPeriodOnDemand);
              _tmpCreditCaps = new PackageMembershipCreditCapsModel(_tmpTermEvents,_tmpTermCourses,_tmpTermOnDemand,_tmpPeriodEvents,_tmpPeriodCourses,_tmpPeriodOnDemand);
            }  else  {
              _tmpCreditCaps = null;
            }
            // Rows arrive sorted by PackageMembershipModel.name, and each row is mapped in the
            // shared constructor order.
            _item = new PackageMembershipModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmpValidForObjects,_tmpNumberOfInstallments,_tmpTotalCost,_tmpMembershipTerm,_tmpPriceDetailText,_tmpCreditCaps);
            _result.add(_item);
          }
          // Each emission is a new list reflecting both tables as they were when this run started
          // reading.
          return _result;
        } finally {
          // Closing the cursor each run frees its window; the statement stays for later runs.
          _cursor.close();
        }
      }

      // The three bound arguments must stay with the query for the life of the stream, so it is
      // released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no converters that Room needs to supply from outside. The one converter used here is
   * created in a field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
