/*
 * Stores and reads membership billing-period rows in a Room-managed SQLite table, mapping each
 * PackageMembershipBillingPeriodModel to eight columns. The constructor prepares one upsert
 * adapter and two reusable delete statements, all tied to the shared RoomDatabase. Each write runs
 * in its own transaction, and the blocking methods refuse to run inside a coroutine-held
 * transaction. Reads build models from cursors by column name, and a single DateConverter handles
 * the two date columns in both directions. observePurchaseBillingPeriods returns a Flowable that
 * reruns its query whenever the table is reported changed.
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

import com.talbebex.android.data.db.converters.DateConverter;
import com.talbebex.android.domain.models.packages.PackageMembershipBillingPeriodModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PackageMembershipBillingPeriodDao_Impl implements PackageMembershipBillingPeriodDao {
  // Every statement, transaction and cursor in this class goes through this database, which is
  // received in the constructor.
  private final RoomDatabase __db;

  // Writes a model with INSERT OR REPLACE, so a row that conflicts with an existing key replaces
  // the old row instead of making the insert fail.
  private final EntityInsertionAdapter<PackageMembershipBillingPeriodModel> __insertionAdapterOfPackageMembershipBillingPeriodModel;

  // Compiled once and then acquired and released around each call, so repeated deletes reuse the
  // prepared statement instead of preparing it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeletePurchaseBillingPeriods;

  // The same converter instance binds dates on write and rebuilds them on read, so both directions
  // use the same mapping.
  private final DateConverter __dateConverter = new DateConverter();

  public PackageMembershipBillingPeriodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageMembershipBillingPeriodModel = new EntityInsertionAdapter<PackageMembershipBillingPeriodModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PackageMembershipBillingPeriodModel` (`id`,`packagePurchaseId`,`period`,`startsAt`,`endsAt`,`coursesUsage`,`eventsUsage`,`onDemandUsage`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PackageMembershipBillingPeriodModel value) {
        // Placeholders are numbered from 1 in the order of the column list in createQuery, so
        // reordering that list requires renumbering every bind call.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPackagePurchaseId());
        stmt.bindLong(3, value.getPeriod());
        // A null timestamp binds SQL NULL. bindLong takes a primitive long, so unboxing a null
        // Long there would throw.
        final Long _tmp = __dateConverter.toTimestamp(value.getStartsAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __dateConverter.toTimestamp(value.getEndsAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // The usage counts are bound as long values but read back with getInt.
        stmt.bindLong(6, value.getCoursesUsage());
        stmt.bindLong(7, value.getEventsUsage());
        stmt.bindLong(8, value.getOnDemandUsage());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PackageMembershipBillingPeriodModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePurchaseBillingPeriods = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PackageMembershipBillingPeriodModel where packagePurchaseId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PackageMembershipBillingPeriodModel item) {
    // Throws if called from inside a transaction that a coroutine has opened; insertSuspend covers
    // that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageMembershipBillingPeriodModel.insert(item);
      // endTransaction in the finally block commits only if this line was reached, so an exception
      // from the adapter rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final PackageMembershipBillingPeriodModel item,
      Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable as a transaction off the caller's thread and
    // resume the continuation with Unit when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPackageMembershipBillingPeriodModel.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deletePurchaseBillingPeriods(final long packagePurchaseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePurchaseBillingPeriods.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins. For example, 42 removes every row whose
    // packagePurchaseId is 42, and matching no rows is not an error.
    _stmt.bindLong(_argIndex, packagePurchaseId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePurchaseBillingPeriods.release(_stmt);
    }
  }

  @Override
  public PackageMembershipBillingPeriodModel getBillingPeriod(final long id) {
    final String _sql = "select * from PackageMembershipBillingPeriodModel where id = ?";
    // This takes a query object with one argument slot from Room's pool, and the finally block
    // below returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false argument skips copying the cursor, and null means the query has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the query is select *, columns are located by name. A column missing from the
      // table throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackagePurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "packagePurchaseId");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
      final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
      final int _cursorIndexOfCoursesUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "coursesUsage");
      final int _cursorIndexOfEventsUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsUsage");
      final int _cursorIndexOfOnDemandUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "onDemandUsage");
      final PackageMembershipBillingPeriodModel _result;
      // Only the first row is read. When no row has this id, the method returns null, so callers
      // must check for null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPackagePurchaseId;
        _tmpPackagePurchaseId = _cursor.getLong(_cursorIndexOfPackagePurchaseId);
        final long _tmpPeriod;
        _tmpPeriod = _cursor.getLong(_cursorIndexOfPeriod);
        final Date _tmpStartsAt;
        final Long _tmp;
        // A NULL column is passed on as a null Long, because getLong would read NULL as 0 and turn
        // a missing date into a real timestamp.
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        _tmpStartsAt = __dateConverter.fromTimestamp(_tmp);
        final Date _tmpEndsAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndsAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndsAt);
        }
        _tmpEndsAt = __dateConverter.fromTimestamp(_tmp_1);
        final int _tmpCoursesUsage;
        _tmpCoursesUsage = _cursor.getInt(_cursorIndexOfCoursesUsage);
        final int _tmpEventsUsage;
        _tmpEventsUsage = _cursor.getInt(_cursorIndexOfEventsUsage);
        final int _tmpOnDemandUsage;
        _tmpOnDemandUsage = _cursor.getInt(_cursorIndexOfOnDemandUsage);
        _result = new PackageMembershipBillingPeriodModel(_tmpId,_tmpPackagePurchaseId,_tmpPeriod,_tmpStartsAt,_tmpEndsAt,_tmpCoursesUsage,_tmpEventsUsage,_tmpOnDemandUsage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<PackageMembershipBillingPeriodModel>> observePurchaseBillingPeriods(
      final long packagePurchaseId) {
    // Rows come newest start first. SQLite treats NULL as smaller than any value, so rows without
    // a startsAt sort last under desc.
    final String _sql = "\n"
            + "        select *\n"
            + "        from PackageMembershipBillingPeriodModel\n"
            + "        where PackageMembershipBillingPeriodModel.packagePurchaseId = ?\n"
            + "        order by startsAt desc\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packagePurchaseId);
    // Room reruns the callable and emits a fresh list each time its invalidation tracker reports a
    // change to the named table. The false flag means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"PackageMembershipBillingPeriodModel"}, new Callable<List<PackageMembershipBillingPeriodModel>>() {
      @Override
      public List<PackageMembershipBillingPeriodModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackagePurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "packagePurchaseId");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
          final int _cursorIndexOfCoursesUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "coursesUsage");
          final int _cursorIndexOfEventsUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsUsage");
          final int _cursorIndexOfOnDemandUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "onDemandUsage");
          // The list is sized to the row count. No matching rows gives an empty list, not null.
          final List<PackageMembershipBillingPeriodModel> _result = new ArrayList<PackageMembershipBillingPeriodModel>(_cursor.getCount());
          // A new cursor sits before its first row, so the first moveToNext lands on row one and
          // the loop reads every row.
          while(_cursor.moveToNext()) {
            final PackageMembershipBillingPeriodModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPackagePurchaseId;
            _tmpPackagePurchaseId = _cursor.getLong(_cursorIndexOfPackagePurchaseId);
            final long _tmpPeriod;
            _tmpPeriod = _cursor.getLong(_cursorIndexOfPeriod);
            final Date _tmpStartsAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            _tmpStartsAt = __dateConverter.fromTimestamp(_tmp);
            final Date _tmpEndsAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            _tmpEndsAt = __dateConverter.fromTimestamp(_tmp_1);
            final int _tmpCoursesUsage;
            _tmpCoursesUsage = _cursor.getInt(_cursorIndexOfCoursesUsage);
            final int _tmpEventsUsage;
            _tmpEventsUsage = _cursor.getInt(_cursorIndexOfEventsUsage);
            final int _tmpOnDemandUsage;
            _tmpOnDemandUsage = _cursor.getInt(_cursorIndexOfOnDemandUsage);
            _item = new PackageMembershipBillingPeriodModel(_tmpId,_tmpPackagePurchaseId,_tmpPeriod,_tmpStartsAt,_tmpEndsAt,_tmpCoursesUsage,_tmpEventsUsage,_tmpOnDemandUsage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is reused on every emission, so it cannot be released after a single
        // query. It is released only when this callable is finalized.
        _statement.release();
      }
    });
  }

  // Reports no converters that must be supplied from outside, because DateConverter is
  // instantiated directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
