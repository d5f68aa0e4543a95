/*
 * Maps PackageBundleModel objects to and from rows of the PackageBundleModel table through a
 * RoomDatabase, implementing PackageBundleDao. Writes go through one insertion adapter and two
 * shared delete statements, each wrapped in a database transaction that rolls back unless it is
 * marked successful. Reads bind their arguments into a pooled RoomSQLiteQuery, run it, and turn
 * each cursor row into a model by finding the same 24 columns by name; validForObjects is the only
 * column passed through EncodedArrayConverter, in both directions. The single-row lookup runs on
 * the calling thread. The observing methods instead hand a Callable to RxRoom or CoroutinesRoom,
 * which re-run it whenever a watched table changes, and give their query back to the pool only
 * when that Callable is finalized.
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
import com.talbebex.android.domain.models.packages.PackageBundleModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed PackageBundleDao. One instance holds the database, the reusable write statements and
 * a converter, and the methods below share them. Apart from the database handle, the instance
 * keeps no per-call state.
 */
@SuppressWarnings("unchecked")
public final class PackageBundleDao_Impl implements PackageBundleDao {
  /**
   * Every read and write runs through this database. It opens and ends the transactions for the
   * writes, and its invalidation tracking is what makes the observing queries re-run after a table
   * changes.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement together with the bind logic that copies one model into
   * the statement's 24 placeholders.
   */
  private final EntityInsertionAdapter<PackageBundleModel> __insertionAdapterOfPackageBundleModel;

  /**
   * Reusable DELETE for the whole table. Each use is bracketed by acquire and release so the
   * compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable DELETE filtered on providerId. Its single argument is bound again on every call, so
   * no value carries over between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProviderBundlePackages;

  /**
   * One converter instance per DAO. It turns validForObjects into a string on insert and back into
   * an EncodedArray in every read path.
   */
  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  /**
   * Only builds the statement holders. No SQL is compiled until a statement is first acquired, so
   * constructing the DAO touches no table and can happen before any data exists.
   */
  public PackageBundleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageBundleModel = new EntityInsertionAdapter<PackageBundleModel>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness or primary-key conflict, SQLite deletes the existing row and inserts
        // this one instead of failing. The 24 placeholders are filled by bind in the order the
        // columns are listed here, so adding, removing or moving a column means changing this list
        // and the bind indices together.
        return "INSERT OR REPLACE INTO `PackageBundleModel` (`id`,`created`,`updated`,`objectScope`,`gcStatus`,`visibility`,`allowMultiBook`,`colour`,`cost`,`eventCount`,`eventType`,`expiryDuration`,`firstPublishedTimestamp`,`futureBookingLimit`,`name`,`paymentOptions`,`providerId`,`status`,`statusText`,`subTitle`,`termsText`,`type`,`description`,`validForObjects`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageBundleModel value) {
        // id is bound with no null branch. The same holds for cost, eventCount, eventType,
        // firstPublishedTimestamp, providerId and status further down. Every other column tests
        // for null first and binds SQL NULL in that case.
        stmt.bindLong(1, value.getId());
        // created, updated, objectScope, gcStatus and visibility are compared with null, so their
        // getters return boxed numbers. A null value is stored as SQL NULL, not as 0.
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
        // allowMultiBook is stored as an integer: true binds 1 and false binds 0. This is the form
        // that observeEventBundlePackages compares against when it filters on multi-booking.
        final int _tmp = value.getAllowMultiBook() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Text columns follow the nullable pattern. A null getter value binds NULL, and any other
        // value is bound as text.
        if (value.getColour() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColour());
        }
        // cost, eventCount and eventType go straight to bindLong. The read paths take cost back
        // with getLong and the other two with getInt.
        stmt.bindLong(9, value.getCost());
        stmt.bindLong(10, value.getEventCount());
        stmt.bindLong(11, value.getEventType());
        if (value.getExpiryDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpiryDuration());
        }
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
        // providerId is the column that deleteProviderBundlePackages and both provider queries
        // filter on. status is the column those queries require to equal 1.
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
        // The converter turns validForObjects into a string before binding. If the converter
        // returns null, the column is set to NULL. The read paths reverse this step with
        // toEncodedArrayString.
        final String _tmp_1 = __encodedArrayConverter.fromEncodedArray(value.getValidForObjects());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
      }
    };
    // There is no WHERE clause, so executing this statement empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PackageBundleModel";
        return _query;
      }
    };
    // Has one placeholder, bound to the provider id before each execution. Rows that belong to
    // other providers are left untouched.
    this.__preparedStmtOfDeleteProviderBundlePackages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PackageBundleModel where providerId = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert on the calling thread inside its own transaction. If the adapter throws,
   * setTransactionSuccessful is skipped, endTransaction rolls the write back, and the exception
   * still reaches the caller.
   */
  @Override
  public void insert(final PackageBundleModel item) {
    // Throws an IllegalStateException when the caller is inside a suspending Room transaction,
    // because this blocking call would not run on the thread that owns that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the model into all 24 slots, executes the
      // statement and releases it again.
      __insertionAdapterOfPackageBundleModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction commits only if the line above ran. Otherwise every change made
      // since beginTransaction is discarded.
      __db.endTransaction();
    }
  }

  /**
   * Suspending form of insert. CoroutinesRoom.execute is told the work is transactional, so it
   * runs the Callable on Room's transaction executor rather than on the caller's thread. The value
   * returned is whatever execute returns for the given continuation.
   */
  @Override
  public Object insertSuspend(final PackageBundleModel item,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened inside the Callable, so beginTransaction and endTransaction
        // both run on the executor's thread. The ordering of begin, mark successful and end is the
        // same as in the blocking insert.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPackageBundleModel.insert(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is returned only after the finally block has ended the transaction, so
          // the suspended caller resumes after the commit or receives the exception.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes every row using the shared statement. The statement is acquired before the transaction
   * and released in the finally block after the transaction ends, so it is returned for reuse even
   * if the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the compiled statement. It must be paired with release below, because an
    // unreleased statement cannot be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed, but that count is not passed back
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not returned for reuse while the
      // transaction that used it is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes every row whose providerId equals the argument, in one transaction. For example,
   * providerId 7 removes all bundles of provider 7 and none of provider 8. If no row matches, the
   * transaction commits with nothing changed.
   */
  @Override
  public void deleteProviderBundlePackages(final long providerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProviderBundlePackages.acquire();
    int _argIndex = 1;
    // The argument is bound after acquire and before the transaction starts. Binding slot 1
    // overwrites whatever an earlier call left in the shared statement.
    _stmt.bindLong(_argIndex, providerId);
    __db.beginTransaction();
    try {
      // Executes under the transaction opened above. A failure skips the success mark, so nothing
      // is deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProviderBundlePackages.release(_stmt);
    }
  }

  /**
   * Blocking lookup of one bundle by id, run on the calling thread with no filter on status.
   * Returns the model built from the first matching row, or null when no row has that id.
   */
  @Override
  public PackageBundleModel getBundlePackage(final long id) {
    final String _sql = "select * from PackageBundleModel where id = ?";
    // Takes a query from Room's pool sized for one argument. The finally block returns it with
    // release, so the query is given back on every exit path, including exceptions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs at once with no cancellation signal and without copying the cursor. The cursor is read
    // fully here and closed before the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. A missing column makes
      // getColumnIndexOrThrow throw instead of letting the code read the wrong field.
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
      final PackageBundleModel _result;
      // moveToFirst is false on an empty result, which leads to the null return below. Only the
      // first row is mapped, so any further rows with the same id would be ignored.
      if (_cursor.moveToFirst()) {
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
        // Any non-zero stored value becomes true: 1 maps to true and 0 to false, which matches
        // what the adapter writes.
        _tmp = _cursor.getInt(_cursorIndexOfAllowMultiBook);
        _tmpAllowMultiBook = _tmp != 0;
        final String _tmpColour;
        // Each text column is checked with isNull first, so SQL NULL reaches the model as a Java
        // null.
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
        final String _tmpValidForObjects;
        if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
          _tmpValidForObjects = null;
        } else {
          _tmpValidForObjects = _cursor.getString(_cursorIndexOfValidForObjects);
        }
        // The stored string is passed to the converter even when it is null, so the converter
        // decides what an absent validForObjects becomes in the model.
        final EncodedArray<String> _tmp_1 = __encodedArrayConverter.toEncodedArrayString(_tmpValidForObjects);
        // Arguments follow the constructor's parameter order. Swapping two values of the same
        // type, such as cost and firstPublishedTimestamp, would still compile but put data in the
        // wrong field.
        _result = new PackageBundleModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmp_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping throws. After
      // that, neither one may be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Streams the bundles of one provider whose status is 1, sorted by name. The Flowable emits a
   * list on subscription and emits again after any change Room reports to PackageBundleModel,
   * including inserts and deletes made through this DAO.
   */
  @Override
  public Flowable<List<PackageBundleModel>> observeProviderBundlePackages(final long providerId) {
    // order by name sorts in ascending order. SQLite places NULL names before any text, so bundles
    // without a name come first.
    final String _sql = "\n"
            + "        select *\n"
            + "        from PackageBundleModel\n"
            + "        where PackageBundleModel.providerId = ?\n"
            + "            and status = 1\n"
            + "        order by name\n"
            + "    ";
    // The query is acquired and bound once, outside the Callable, and every re-run reuses that
    // same bound statement. It goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    // false means the query is not wrapped in a transaction. The table array names what Room's
    // invalidation tracker watches to trigger re-runs for this stream.
    return RxRoom.createFlowable(__db, false, new String[]{"PackageBundleModel"}, new Callable<List<PackageBundleModel>>() {
      @Override
      public List<PackageBundleModel> call() throws Exception {
        // Runs on each emission. A new cursor is opened and closed per run, while the bound
        // statement is kept.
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
          // getCount gives the list's initial capacity, so the loop adds rows without resizing. An
          // empty result yields an empty list, not null.
          final List<PackageBundleModel> _result = new ArrayList<PackageBundleModel>(_cursor.getCount());
          // A new cursor sits before the first row, so moveToNext visits every row from the first
          // to the last and then returns false.
          while (_cursor.moveToNext()) {
            final PackageBundleModel _item;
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
            final String _tmpValidForObjects;
            if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
              _tmpValidForObjects = null;
            } else {
              _tmpValidForObjects = _cursor.getString(_cursorIndexOfValidForObjects);
            }
            // Converts the stored validForObjects string back into an EncodedArray, exactly as in
            // getBundlePackage, before the model for this row is built.
            final EncodedArray<String> _tmp_1 = __encodedArrayConverter.toEncodedArrayString(_tmpValidForObjects);
            _item = new PackageBundleModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmp_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here ties the pooled query's lifetime to the Callable, which the Flowable keeps
      // for its re-runs. Releasing earlier would let another caller take and rebind the query
      // while this stream still runs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Coroutine Flow version of observeProviderBundlePackages, with a cap on the number of rows. The
   * filter and order are the same, so with limit 3 and active bundles named B, A, D and C, the
   * flow emits A, B and C.
   */
  @Override
  public Flow<List<PackageBundleModel>> getProviderBundlePackagesFlow(final long providerId,
      final int limit) {
    // SQLite treats a negative LIMIT as no limit and LIMIT 0 as no rows. So limit -1 returns every
    // active bundle of the provider, and 0 returns an empty list.
    final String _sql = "\n"
            + "        select *\n"
            + "        from PackageBundleModel\n"
            + "        where PackageBundleModel.providerId = ?\n"
            + "            and status = 1\n"
            + "        order by name\n"
            + "        LIMIT ?\n"
            + "    ";
    // Two arguments: slot 1 is the provider id and slot 2 the limit, following the order of the
    // placeholders in the text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // createFlow queries when a collector starts and again after each change to
    // PackageBundleModel, emitting the new list each time. The false flag means the query runs
    // without a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PackageBundleModel"}, new Callable<List<PackageBundleModel>>() {
      @Override
      public List<PackageBundleModel> call() throws Exception {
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
          // Uses the same sizing and row mapping as observeProviderBundlePackages. With a
          // non-negative limit, the list holds at most limit entries.
          final List<PackageBundleModel> _result = new ArrayList<PackageBundleModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PackageBundleModel _item;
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
            final String _tmpValidForObjects;
            if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
              _tmpValidForObjects = null;
            } else {
              _tmpValidForObjects = _cursor.getString(_cursorIndexOfValidForObjects);
            }
            final EncodedArray<String> _tmp_1 = __encodedArrayConverter.toEncodedArrayString(_tmpValidForObjects);
            _item = new PackageBundleModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmp_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as the Flowable variant. The bound query is shared by every run of this
      // Flow and returned to the pool only when the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches one bundle by id and, like getBundlePackage, does not filter on status. The result is
   * a list, so a missing id is emitted as an empty list: with id 42 absent the stream emits an
   * empty list, and after a row with id 42 is inserted it emits a one-element list.
   */
  @Override
  public Flowable<List<PackageBundleModel>> observeBundlePackageById(final long packageId) {
    final String _sql = "\n"
            + "        select *\n"
            + "        from PackageBundleModel\n"
            + "        where id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageId);
    // Re-runs after every change to PackageBundleModel, including changes to other ids.
    // Subscribers can therefore receive several equal lists in a row.
    return RxRoom.createFlowable(__db, false, new String[]{"PackageBundleModel"}, new Callable<List<PackageBundleModel>>() {
      @Override
      public List<PackageBundleModel> call() throws Exception {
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
          // When ids are unique in the table, this loop yields zero or one element. Otherwise
          // every matching row is added.
          final List<PackageBundleModel> _result = new ArrayList<PackageBundleModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PackageBundleModel _item;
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
            final String _tmpValidForObjects;
            if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
              _tmpValidForObjects = null;
            } else {
              _tmpValidForObjects = _cursor.getString(_cursorIndexOfValidForObjects);
            }
            final EncodedArray<String> _tmp_1 = __encodedArrayConverter.toEncodedArrayString(_tmpValidForObjects);
            _item = new PackageBundleModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmp_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the one-argument query to the pool when the Callable is collected. Until then,
      // every re-run keeps querying the packageId bound above.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the bundles with status 1 that are linked to an event through EventPackageModel rows
   * of type bundle. It keeps only bundles with at least minCredits events and, when multiBook is
   * not null, a matching allowMultiBook, and orders them by bundle name.
   */
  @Override
  public Flowable<List<PackageBundleModel>> observeEventBundlePackages(final long eventId,
      final int minCredits, final Boolean multiBook) {
    // For example, with minCredits 3, a bundle whose eventCount is 5 passes and one with 2 does
    // not. A bundle linked to the event by two EventPackageModel rows would appear twice, because
    // the inner join does not remove duplicates.
    final String _sql = "\n"
            + "        select PackageBundleModel.*\n"
            + "        from EventPackageModel\n"
            + "        inner join PackageBundleModel on EventPackageModel.packageId = PackageBundleModel.id\n"
            + "        where PackageBundleModel.status = 1\n"
            + "            and EventPackageModel.eventId = ?\n"
            + "            and EventPackageModel.packageType = \"bundle\"\n"
            + "            and PackageBundleModel.eventCount >= ?\n"
            + "            and (? is NULL or PackageBundleModel.allowMultiBook = ?)\n"
            + "        order by PackageBundleModel.name\n"
            + "    ";
    // Four placeholders: the event id, the minimum count, then multiBook twice, because the third
    // and fourth ? in the text both stand for it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minCredits);
    _argIndex = 3;
    // Maps the Boolean for SQL: null stays NULL, true becomes 1 and false becomes 0. With null, "?
    // is NULL" is true and the allowMultiBook test is skipped. With false, both slots get 0, the
    // null test fails, and only bundles that store 0 remain.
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
    _argIndex = 4;
    // Repeats the same mapping for slot 4. Slots 3 and 4 must get the same value, or the null
    // check and the equality test would be looking at different filters.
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
    // Both joined tables are watched, so adding or removing an EventPackageModel link triggers a
    // new emission, just as changes to the bundles themselves do.
    return RxRoom.createFlowable(__db, false, new String[]{"EventPackageModel","PackageBundleModel"}, new Callable<List<PackageBundleModel>>() {
      @Override
      public List<PackageBundleModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The query selects only PackageBundleModel.*, so the cursor has no EventPackageModel
          // columns. Names such as id therefore resolve to the bundle's own column.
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
          final List<PackageBundleModel> _result = new ArrayList<PackageBundleModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PackageBundleModel _item;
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
            // Uses the same non-zero-is-true mapping as elsewhere. The name _tmp_2 keeps it
            // separate from the _tmp and _tmp_1 values bound above.
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMultiBook);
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
            final String _tmpValidForObjects;
            if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
              _tmpValidForObjects = null;
            } else {
              _tmpValidForObjects = _cursor.getString(_cursorIndexOfValidForObjects);
            }
            // _tmp_3 holds the converted validForObjects, which is passed last to the constructor,
            // as in the other read paths.
            final EncodedArray<String> _tmp_3 = __encodedArrayConverter.toEncodedArrayString(_tmpValidForObjects);
            _item = new PackageBundleModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmp_3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the four-argument query to the pool when the Callable is collected. Until then,
      // every re-run reuses the same eventId, minCredits and multiBook bindings, so a different
      // filter needs a new call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the provided type converters the database must supply for this DAO. The list is empty
   * because the only converter used here is created by the field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
