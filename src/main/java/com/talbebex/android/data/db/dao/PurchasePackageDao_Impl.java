/*
 * Stores and reads purchase rows in a Room-managed SQLite table, turning each row into a
 * PurchasePackageModel built from 18 columns in a fixed order. Writes go through one insertion
 * adapter or one of two shared delete statements, and each write runs inside its own database
 * transaction. Reads either return one model once, or return RxJava Flowables that re-run their
 * query and emit a fresh list whenever one of the tables they watch changes. Every row reader
 * rebuilds the model the same way: it looks up column indexes by name, reads each column, turns
 * 0/1 integers into booleans, and checks only the three string columns for NULL. The constructor
 * builds the statements that every method shares, and the blocking methods must not be called from
 * inside a suspending Room transaction.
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

import com.talbebex.android.domain.models.packages.PurchasePackageModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchasePackageDao_Impl implements PurchasePackageDao {
  // Database that every statement, transaction and cursor in this class goes through. The same
  // instance is handed to the adapter and to both shared statements, so they all act on one
  // connection pool and one invalidation tracker.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE statement for a single model. Both insert paths use it, so changing
  // its column list or bind order changes how rows are stored for both of them.
  private final EntityInsertionAdapter<PurchasePackageModel> __insertionAdapterOfPurchasePackageModel;

  // Shared, reusable statement that deletes every row in the table for every user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared, reusable delete statement with one placeholder for the user id. Callers bind the id on
  // each acquired copy before running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserPackages;

  // Builds the three reusable statements once per instance. The SQL behind each is compiled lazily
  // when it is first acquired or used.
  public PurchasePackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchasePackageModel = new EntityInsertionAdapter<PurchasePackageModel>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with an existing key or unique constraint, SQLite deletes the old row and
        // inserts this one, so a second insert of the same purchase overwrites it instead of
        // failing. The 18 columns listed here fix the placeholder positions used in bind below.
        return "INSERT OR REPLACE INTO `PurchasePackageModel` (`id`,`created`,`updated`,`objectScope`,`gcStatus`,`visibility`,`availableEvents`,`autoRenew`,`expiredTimestamp`,`displayPurchaseMethod`,`expiresTimestamp`,`isLive`,`packageId`,`packageType`,`providerId`,`purchasedTimestamp`,`purchaseMethod`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasePackageModel value) {
        // Placeholders are 1-based and must follow the column order in createQuery, so position 1
        // is id and position 18 is userId. Adding a column means adding it to both places at the
        // same position.
        stmt.bindLong(1, value.getId());
        // Boxed fields are checked before binding, because unboxing a null would throw. A null
        // getter value is stored as SQL NULL, not as 0.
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
        // This and the other primitive getters are bound directly, with no null check, because
        // they cannot be null.
        stmt.bindLong(7, value.getAvailableEvents());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers map any
        // nonzero value back to true.
        final int _tmp = value.getAutoRenew() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getExpiredTimestamp());
        if (value.getDisplayPurchaseMethod() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayPurchaseMethod());
        }
        stmt.bindLong(11, value.getExpiresTimestamp());
        // isLive is stored as 1 or 0. observeUserPackagePurchases compares against that same
        // encoding when it filters on isLive.
        final int _tmp_1 = value.isLive() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getPackageId());
        if (value.getPackageType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPackageType());
        }
        stmt.bindLong(15, value.getProviderId());
        stmt.bindLong(16, value.getPurchasedTimestamp());
        if (value.getPurchaseMethod() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPurchaseMethod());
        }
        // userId is the last placeholder. Both deleteAllUserPackages and the per-user queries
        // filter on this column.
        stmt.bindLong(18, value.getUserId());
      }
    };
    // Takes no arguments, so an acquired copy can be run as-is with nothing bound.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PurchasePackageModel";
        return _query;
      }
    };
    // Its single placeholder is bound with the user id in deleteAllUserPackages after each
    // acquire.
    this.__preparedStmtOfDeleteAllUserPackages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PurchasePackageModel where userId = ?";
        return _query;
      }
    };
  }

  // Blocking insert or replace of one row. If the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back.
  @Override
  public void insert(final PurchasePackageModel item) {
    // Room throws here if the call is made while a suspending transaction is open, because a
    // blocking call inside one could deadlock waiting for the connection that transaction holds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Takes the adapter's statement, binds the model's fields and runs it. If it throws, the
      // transaction is still closed in the finally block.
      __insertionAdapterOfPurchasePackageModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // From Java, a Kotlin suspend function takes a Continuation and returns Object, which is either
  // the result or the marker that the coroutine has suspended. The write itself matches insert.
  @Override
  public Object insertSuspend(final PurchasePackageModel item,
      final Continuation<? super Unit> arg1) {
    // The true flag makes Room run the callable in its transaction context instead of on the
    // caller's thread. For that reason this path has no assertNotSuspendingTransaction check.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchasePackageModel.insert(item);
          __db.setTransactionSuccessful();
          // The interface method returns Unit, so the callable hands back Unit.INSTANCE once the
          // transaction is marked successful.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Removes every purchase row for every user in one transaction. Running it on an empty table
  // simply changes zero rows.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquiring borrows the shared compiled statement. It must be released in the finally block so
    // the next caller can reuse it; if it is not returned, the next acquire compiles a new copy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE. The returned row count is discarded, so callers cannot tell how many rows
      // were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is returned even when the delete or the
      // commit throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes only the rows whose userId equals the argument. A user with no rows leaves the table
  // unchanged.
  @Override
  public void deleteAllUserPackages(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserPackages.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens. If a copy of the statement is reused later,
    // this binding overwrites the previous one.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUserPackages.release(_stmt);
    }
  }

  // One-shot blocking lookup by id that returns null when no row matches. If more than one row
  // matches, only the first one the cursor returns is mapped.
  @Override
  public PurchasePackageModel getPurchaseInstance(final long purchaseId) {
    final String _sql = "select * from PurchasePackageModel where PurchasePackageModel.id = ?";
    // RoomSQLiteQuery objects come from a pool sized by argument count, here 1. The finally block
    // releases it back to that pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, purchaseId);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no copy of the cursor into memory, and null means no
    // cancellation signal, so this runs on the calling thread until the cursor is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name, so the select * column order does not matter. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
      final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAvailableEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "availableEvents");
      final int _cursorIndexOfAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenew");
      final int _cursorIndexOfExpiredTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTimestamp");
      final int _cursorIndexOfDisplayPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPurchaseMethod");
      final int _cursorIndexOfExpiresTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTimestamp");
      final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfPurchasedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedTimestamp");
      final int _cursorIndexOfPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseMethod");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final PurchasePackageModel _result;
      // moveToFirst returns false on an empty result. That is the only case that produces null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpCreated;
        // The Long and Integer fields are read without an isNull check, unlike the three string
        // fields, so the value is always a number that is then boxed.
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final Long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final Integer _tmpObjectScope;
        _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
        final Integer _tmpGcStatus;
        _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
        final Integer _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        final int _tmpAvailableEvents;
        _tmpAvailableEvents = _cursor.getInt(_cursorIndexOfAvailableEvents);
        final boolean _tmpAutoRenew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoRenew);
        // Any nonzero stored value counts as true. For example, 1 gives true and 0 gives false.
        _tmpAutoRenew = _tmp != 0;
        final long _tmpExpiredTimestamp;
        _tmpExpiredTimestamp = _cursor.getLong(_cursorIndexOfExpiredTimestamp);
        final String _tmpDisplayPurchaseMethod;
        // String columns check isNull first, so a NULL stored by the adapter comes back as a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfDisplayPurchaseMethod)) {
          _tmpDisplayPurchaseMethod = null;
        } else {
          _tmpDisplayPurchaseMethod = _cursor.getString(_cursorIndexOfDisplayPurchaseMethod);
        }
        final long _tmpExpiresTimestamp;
        _tmpExpiresTimestamp = _cursor.getLong(_cursorIndexOfExpiresTimestamp);
        final boolean _tmpIsLive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive);
        _tmpIsLive = _tmp_1 != 0;
        final long _tmpPackageId;
        _tmpPackageId = _cursor.getLong(_cursorIndexOfPackageId);
        final String _tmpPackageType;
        if (_cursor.isNull(_cursorIndexOfPackageType)) {
          _tmpPackageType = null;
        } else {
          _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
        }
        final long _tmpProviderId;
        _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
        final long _tmpPurchasedTimestamp;
        _tmpPurchasedTimestamp = _cursor.getLong(_cursorIndexOfPurchasedTimestamp);
        final String _tmpPurchaseMethod;
        if (_cursor.isNull(_cursorIndexOfPurchaseMethod)) {
          _tmpPurchaseMethod = null;
        } else {
          _tmpPurchaseMethod = _cursor.getString(_cursorIndexOfPurchaseMethod);
        }
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // The constructor arguments follow the same 18-column order as the insert, from id through
        // userId.
        _result = new PurchasePackageModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAvailableEvents,_tmpAutoRenew,_tmpExpiredTimestamp,_tmpDisplayPurchaseMethod,_tmpExpiresTimestamp,_tmpIsLive,_tmpPackageId,_tmpPackageType,_tmpProviderId,_tmpPurchasedTimestamp,_tmpPurchaseMethod,_tmpUserId);
      } else {
        // Reached only when no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _statement.release();
    }
  }

  // Emits the user's purchases, sorted by the name of the pass or bundle each one refers to, and
  // emits again whenever any of the three tables it reads changes.
  @Override
  public Flowable<List<PurchasePackageModel>> observeUserPurchasedPackages(final long userId) {
    // Each left join matches only when packageType is the matching literal, so a row joins at most
    // one of the two tables and still appears if neither matches. SQLite sorts NULLs first in
    // ascending order. For example, purchases A (bundle "Zed"), B (pass "Alpha") and C (pass
    // "Beta") come out as A, B, C, because A's pass name is NULL.
    final String _sql = "\n"
            + "        select PurchasePackageModel.*\n"
            + "        from PurchasePackageModel\n"
            + "        left join PackagePassModel on (PackagePassModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'pass')\n"
            + "        left join PackageBundleModel on (PackageBundleModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'bundle')\n"
            + "        where PurchasePackageModel.userId = ?\n"
            + "        order by PackagePassModel.name asc, PackageBundleModel.name asc\n"
            + "    ";
    // The statement is created and bound once here and then reused every time the callable
    // re-runs, so it must outlive any single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The false flag means each re-query runs outside a transaction. The joined tables are listed
    // along with the main one, because renaming a pass or bundle can change the sort order even
    // when no purchase row changes.
    return RxRoom.createFlowable(__db, false, new String[]{"PurchasePackageModel","PackagePassModel","PackageBundleModel"}, new Callable<List<PurchasePackageModel>>() {
      @Override
      public List<PurchasePackageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfAvailableEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "availableEvents");
          final int _cursorIndexOfAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenew");
          final int _cursorIndexOfExpiredTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTimestamp");
          final int _cursorIndexOfDisplayPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPurchaseMethod");
          final int _cursorIndexOfExpiresTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTimestamp");
          final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfPurchasedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedTimestamp");
          final int _cursorIndexOfPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseMethod");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // The list is sized to the row count up front. An empty result emits an empty list
          // rather than nothing.
          final List<PurchasePackageModel> _result = new ArrayList<PurchasePackageModel>(_cursor.getCount());
          // moveToNext starts before the first row, so this loop visits every row exactly once in
          // query order.
          while(_cursor.moveToNext()) {
            final PurchasePackageModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final Long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final Integer _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final Integer _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final Integer _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final int _tmpAvailableEvents;
            _tmpAvailableEvents = _cursor.getInt(_cursorIndexOfAvailableEvents);
            final boolean _tmpAutoRenew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoRenew);
            _tmpAutoRenew = _tmp != 0;
            final long _tmpExpiredTimestamp;
            _tmpExpiredTimestamp = _cursor.getLong(_cursorIndexOfExpiredTimestamp);
            final String _tmpDisplayPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfDisplayPurchaseMethod)) {
              _tmpDisplayPurchaseMethod = null;
            } else {
              _tmpDisplayPurchaseMethod = _cursor.getString(_cursorIndexOfDisplayPurchaseMethod);
            }
            final long _tmpExpiresTimestamp;
            _tmpExpiresTimestamp = _cursor.getLong(_cursorIndexOfExpiresTimestamp);
            final boolean _tmpIsLive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive);
            _tmpIsLive = _tmp_1 != 0;
            final long _tmpPackageId;
            _tmpPackageId = _cursor.getLong(_cursorIndexOfPackageId);
            final String _tmpPackageType;
            if (_cursor.isNull(_cursorIndexOfPackageType)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final long _tmpPurchasedTimestamp;
            _tmpPurchasedTimestamp = _cursor.getLong(_cursorIndexOfPurchasedTimestamp);
            final String _tmpPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfPurchaseMethod)) {
              _tmpPurchaseMethod = null;
            } else {
              _tmpPurchaseMethod = _cursor.getString(_cursorIndexOfPurchaseMethod);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new PurchasePackageModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAvailableEvents,_tmpAutoRenew,_tmpExpiredTimestamp,_tmpDisplayPurchaseMethod,_tmpExpiresTimestamp,_tmpIsLive,_tmpPackageId,_tmpPackageType,_tmpProviderId,_tmpPurchasedTimestamp,_tmpPurchaseMethod,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays alive for the next emission.
          _cursor.close();
        }
      }

      // The shared statement cannot be released inside call because call runs again on each
      // change, so it is returned to the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like the single-argument observeUserPurchasedPackages, but narrowed to one packageType and,
  // optionally, to live or non-live rows.
  @Override
  public Flowable<List<PurchasePackageModel>> observeUserPackagePurchases(final long userId,
      final String packageType, final Boolean live) {
    // The (? is NULL or isLive = ?) clause makes the live filter optional: a NULL first argument
    // makes the clause true for every row. A null packageType makes packageType = NULL unknown, so
    // no rows match and an empty list is emitted.
    final String _sql = "\n"
            + "        select PurchasePackageModel.*\n"
            + "        from PurchasePackageModel\n"
            + "        left join PackagePassModel on (PackagePassModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'pass')\n"
            + "        left join PackageBundleModel on (PackageBundleModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'bundle')\n"
            + "        where PurchasePackageModel.userId = ? and PurchasePackageModel.packageType = ? and (? is NULL or PurchasePackageModel.isLive = ?)\n"
            + "        order by PackagePassModel.name asc, PackageBundleModel.name asc\n"
            + "    ";
    // Four placeholders are needed because SQLite binds each ? separately, even though live fills
    // two of them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (packageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageType);
    }
    _argIndex = 3;
    // Converts the Boolean into the same 1/0 encoding the adapter stores. For example, live = true
    // binds 1, so only rows with isLive = 1 pass, while null binds NULL and disables the filter.
    final Integer _tmp;
    if (live == null) {
      _tmp = null;
    } else {
      _tmp = live ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The fourth placeholder gets the same value as the third. If one of these steps changed
    // without the other, the null check and the comparison would disagree.
    _argIndex = 4;
    final Integer _tmp_1;
    if (live == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = live ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // This watches the same three tables as the one-argument variant because it uses the same
    // joins and name ordering.
    return RxRoom.createFlowable(__db, false, new String[]{"PurchasePackageModel","PackagePassModel","PackageBundleModel"}, new Callable<List<PurchasePackageModel>>() {
      @Override
      public List<PurchasePackageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfAvailableEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "availableEvents");
          final int _cursorIndexOfAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenew");
          final int _cursorIndexOfExpiredTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTimestamp");
          final int _cursorIndexOfDisplayPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPurchaseMethod");
          final int _cursorIndexOfExpiresTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTimestamp");
          final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfPurchasedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedTimestamp");
          final int _cursorIndexOfPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseMethod");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // The list is sized to the current row count, so when no purchase matches the filters
          // the emitted list is empty, not null.
          final List<PurchasePackageModel> _result = new ArrayList<PurchasePackageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchasePackageModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final Long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final Integer _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final Integer _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final Integer _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final int _tmpAvailableEvents;
            _tmpAvailableEvents = _cursor.getInt(_cursorIndexOfAvailableEvents);
            final boolean _tmpAutoRenew;
            // The names here are _tmp_2 and _tmp_3 because _tmp and _tmp_1 were already used above
            // for the live argument, and these variables share that scope.
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAutoRenew);
            _tmpAutoRenew = _tmp_2 != 0;
            final long _tmpExpiredTimestamp;
            _tmpExpiredTimestamp = _cursor.getLong(_cursorIndexOfExpiredTimestamp);
            final String _tmpDisplayPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfDisplayPurchaseMethod)) {
              _tmpDisplayPurchaseMethod = null;
            } else {
              _tmpDisplayPurchaseMethod = _cursor.getString(_cursorIndexOfDisplayPurchaseMethod);
            }
            final long _tmpExpiresTimestamp;
            _tmpExpiresTimestamp = _cursor.getLong(_cursorIndexOfExpiresTimestamp);
            final boolean _tmpIsLive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLive);
            _tmpIsLive = _tmp_3 != 0;
            final long _tmpPackageId;
            _tmpPackageId = _cursor.getLong(_cursorIndexOfPackageId);
            final String _tmpPackageType;
            if (_cursor.isNull(_cursorIndexOfPackageType)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final long _tmpPurchasedTimestamp;
            _tmpPurchasedTimestamp = _cursor.getLong(_cursorIndexOfPurchasedTimestamp);
            final String _tmpPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfPurchaseMethod)) {
              _tmpPurchaseMethod = null;
            } else {
              _tmpPurchaseMethod = _cursor.getString(_cursorIndexOfPurchaseMethod);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new PurchasePackageModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAvailableEvents,_tmpAutoRenew,_tmpExpiredTimestamp,_tmpDisplayPurchaseMethod,_tmpExpiresTimestamp,_tmpIsLive,_tmpPackageId,_tmpPackageType,_tmpProviderId,_tmpPurchasedTimestamp,_tmpPurchaseMethod,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every purchase one user has of one specific package, live ones first. No joins are used
  // because the filters and sort keys all sit on the purchase table.
  @Override
  public Flowable<List<PurchasePackageModel>> observeUserPurchasedPackages(final long userId,
      final long packageId, final String packageType) {
    // Rows are sorted with live rows (1) before non-live rows (0), then by latest expiry first.
    // For example, (live 0, expires 500), (live 1, expires 100) and (live 1, expires 300) come out
    // as the 300 row, then the 100 row, then the 500 row.
    final String _sql = "\n"
            + "        select *\n"
            + "        from PurchasePackageModel\n"
            + "        where PurchasePackageModel.userId = ? and PurchasePackageModel.packageId = ? and PurchasePackageModel.packageType = ?\n"
            + "        order by PurchasePackageModel.isLive desc, PurchasePackageModel.expiresTimestamp desc\n"
            + "    ";
    // Three placeholders: userId, packageId, then packageType. A null packageType again matches
    // nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, packageId);
    _argIndex = 3;
    if (packageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageType);
    }
    // Only PurchasePackageModel is watched here, so changes to the pass and bundle tables do not
    // trigger a new emission from this Flowable.
    return RxRoom.createFlowable(__db, false, new String[]{"PurchasePackageModel"}, new Callable<List<PurchasePackageModel>>() {
      @Override
      public List<PurchasePackageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfAvailableEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "availableEvents");
          final int _cursorIndexOfAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenew");
          final int _cursorIndexOfExpiredTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTimestamp");
          final int _cursorIndexOfDisplayPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPurchaseMethod");
          final int _cursorIndexOfExpiresTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTimestamp");
          final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfPurchasedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedTimestamp");
          final int _cursorIndexOfPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseMethod");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final List<PurchasePackageModel> _result = new ArrayList<PurchasePackageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchasePackageModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final Long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final Integer _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final Integer _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final Integer _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final int _tmpAvailableEvents;
            _tmpAvailableEvents = _cursor.getInt(_cursorIndexOfAvailableEvents);
            final boolean _tmpAutoRenew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoRenew);
            _tmpAutoRenew = _tmp != 0;
            final long _tmpExpiredTimestamp;
            _tmpExpiredTimestamp = _cursor.getLong(_cursorIndexOfExpiredTimestamp);
            final String _tmpDisplayPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfDisplayPurchaseMethod)) {
              _tmpDisplayPurchaseMethod = null;
            } else {
              _tmpDisplayPurchaseMethod = _cursor.getString(_cursorIndexOfDisplayPurchaseMethod);
            }
            final long _tmpExpiresTimestamp;
            _tmpExpiresTimestamp = _cursor.getLong(_cursorIndexOfExpiresTimestamp);
            final boolean _tmpIsLive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive);
            _tmpIsLive = _tmp_1 != 0;
            final long _tmpPackageId;
            _tmpPackageId = _cursor.getLong(_cursorIndexOfPackageId);
            final String _tmpPackageType;
            if (_cursor.isNull(_cursorIndexOfPackageType)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final long _tmpPurchasedTimestamp;
            _tmpPurchasedTimestamp = _cursor.getLong(_cursorIndexOfPurchasedTimestamp);
            final String _tmpPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfPurchaseMethod)) {
              _tmpPurchaseMethod = null;
            } else {
              _tmpPurchaseMethod = _cursor.getString(_cursorIndexOfPurchaseMethod);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new PurchasePackageModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAvailableEvents,_tmpAutoRenew,_tmpExpiredTimestamp,_tmpDisplayPurchaseMethod,_tmpExpiresTimestamp,_tmpIsLive,_tmpPackageId,_tmpPackageType,_tmpProviderId,_tmpPurchasedTimestamp,_tmpPurchaseMethod,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches one purchase by id. The emitted list holds that row when it exists and is empty when
  // it does not, so a deletion shows up as an empty emission rather than an error.
  @Override
  public Flowable<List<PurchasePackageModel>> observePurchasePackage(final long id) {
    // select * is safe here because the column indexes below are looked up by name, not by
    // position.
    final String _sql = "\n"
            + "        select *\n"
            + "        from PurchasePackageModel\n"
            + "        where PurchasePackageModel.id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Any change to PurchasePackageModel re-runs this query, even one to an unrelated row. The
    // emitted list may then repeat the previous contents.
    return RxRoom.createFlowable(__db, false, new String[]{"PurchasePackageModel"}, new Callable<List<PurchasePackageModel>>() {
      @Override
      public List<PurchasePackageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfAvailableEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "availableEvents");
          final int _cursorIndexOfAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenew");
          final int _cursorIndexOfExpiredTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTimestamp");
          final int _cursorIndexOfDisplayPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPurchaseMethod");
          final int _cursorIndexOfExpiresTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTimestamp");
          final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfPurchasedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedTimestamp");
          final int _cursorIndexOfPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseMethod");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // Sized to the cursor's row count. In the normal case that is zero or one row for a
          // single id.
          final List<PurchasePackageModel> _result = new ArrayList<PurchasePackageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchasePackageModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final Long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final Integer _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final Integer _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final Integer _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final int _tmpAvailableEvents;
            _tmpAvailableEvents = _cursor.getInt(_cursorIndexOfAvailableEvents);
            final boolean _tmpAutoRenew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoRenew);
            _tmpAutoRenew = _tmp != 0;
            final long _tmpExpiredTimestamp;
            _tmpExpiredTimestamp = _cursor.getLong(_cursorIndexOfExpiredTimestamp);
            final String _tmpDisplayPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfDisplayPurchaseMethod)) {
              _tmpDisplayPurchaseMethod = null;
            } else {
              _tmpDisplayPurchaseMethod = _cursor.getString(_cursorIndexOfDisplayPurchaseMethod);
            }
            final long _tmpExpiresTimestamp;
            _tmpExpiresTimestamp = _cursor.getLong(_cursorIndexOfExpiresTimestamp);
            final boolean _tmpIsLive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive);
            _tmpIsLive = _tmp_1 != 0;
            final long _tmpPackageId;
            _tmpPackageId = _cursor.getLong(_cursorIndexOfPackageId);
            final String _tmpPackageType;
            if (_cursor.isNull(_cursorIndexOfPackageType)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final long _tmpPurchasedTimestamp;
            _tmpPurchasedTimestamp = _cursor.getLong(_cursorIndexOfPurchasedTimestamp);
            final String _tmpPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfPurchaseMethod)) {
              _tmpPurchaseMethod = null;
            } else {
              _tmpPurchaseMethod = _cursor.getString(_cursorIndexOfPurchaseMethod);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new PurchasePackageModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAvailableEvents,_tmpAutoRenew,_tmpExpiredTimestamp,_tmpDisplayPurchaseMethod,_tmpExpiresTimestamp,_tmpIsLive,_tmpPackageId,_tmpPackageType,_tmpProviderId,_tmpPurchasedTimestamp,_tmpPurchaseMethod,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to a primitive, a boxed number or a
  // String, so Room needs no custom converter classes to build this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
