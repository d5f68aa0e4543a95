/*
 * Stores, clears and streams purchase-status rows for on-demand objects in one SQLite table
 * through a Room database. The constructor builds two reusable statements, an upsert and a
 * delete-all, and every write method uses them through the same database handle. Blocking writes
 * run on the caller's thread inside their own transaction. The suspending insert does the same
 * upsert on Room's coroutine executor. The observing query re-runs whenever the table is
 * invalidated, so writes made here cause fresh emissions to its subscribers.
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

import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseStatusModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class OnDemandObjectPurchaseStatusDao_Impl implements OnDemandObjectPurchaseStatusDao {
  /**
   * Database handle behind every statement, transaction and invalidation notice in this class.
   */
  private final RoomDatabase __db;

  /**
   * Built once. Each insert call acquires its compiled statement, binds one model into it and
   * executes it.
   */
  private final EntityInsertionAdapter<OnDemandObjectPurchaseStatusModel> __insertionAdapterOfOnDemandObjectPurchaseStatusModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OnDemandObjectPurchaseStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnDemandObjectPurchaseStatusModel = new EntityInsertionAdapter<OnDemandObjectPurchaseStatusModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE replaces a row that conflicts on a primary or unique key instead of failing,
        // so inserting the same key twice acts as an update.
        return "INSERT OR REPLACE INTO `OnDemandObjectPurchaseStatusModel` (`onDemandPurchaseId`,`active`,`objectText`,`objectUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnDemandObjectPurchaseStatusModel value) {
        stmt.bindLong(1, value.getOnDemandPurchaseId());
        // The boolean is stored as an integer: true binds 1 and false binds 0, matching the
        // non-zero test used when reading.
        stmt.bindLong(2, value.getActive() ? 1L : 0L);
        // A null field is bound as SQL NULL instead of being passed to bindString.
        if (value.getObjectText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObjectText());
        }
        if (value.getObjectUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getObjectUrl());
        }
      }
    };
    // Single compiled delete shared by all deleteAll calls; each call must acquire it and then
    // release it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OnDemandObjectPurchaseStatusModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OnDemandObjectPurchaseStatusModel item) {
    // Fails fast if this thread is inside a suspending transaction, which a blocking write must
    // not use.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnDemandObjectPurchaseStatusModel.insert(item);
      // Only this mark commits; if the insert throws, endTransaction in finally rolls the write
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final OnDemandObjectPurchaseStatusModel item,
      final Continuation<? super Unit> continuation) {
    // The true flag has Room run the callable on its transaction executor and suspend the caller
    // until the commit or the failure.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOnDemandObjectPurchaseStatusModel.insert(item);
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement is freed for the
      // next caller even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<OnDemandObjectPurchaseStatusModel>> observeOnDemandObjectPurchaseStatus(
      final long onDemandPurchaseId) {
    final String _sql = "\n"
            + "        select *\n"
            + "        from OnDemandObjectPurchaseStatusModel\n"
            + "        where onDemandPurchaseId = ?\n"
            + "    ";
    // One slot for the single placeholder. An id such as 42 is bound once and reused on every
    // re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, onDemandPurchaseId);
    // Emits the list on subscription and again each time a write invalidates the named table;
    // false means each run is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"OnDemandObjectPurchaseStatusModel"},
        new Callable<List<OnDemandObjectPurchaseStatusModel>>() {
          @Override
          public List<OnDemandObjectPurchaseStatusModel> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              // Columns are found by name, so a missing column throws rather than being read at a
              // wrong index.
              final int _cursorIndexOfOnDemandPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "onDemandPurchaseId");
              final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
              final int _cursorIndexOfObjectText = CursorUtil.getColumnIndexOrThrow(_cursor, "objectText");
              final int _cursorIndexOfObjectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "objectUrl");
              // Sized from the row count; an id with no rows yields an empty list, not null.
              final List<OnDemandObjectPurchaseStatusModel> _result = new ArrayList<OnDemandObjectPurchaseStatusModel>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final OnDemandObjectPurchaseStatusModel _item;
                final long _tmpOnDemandPurchaseId;
                _tmpOnDemandPurchaseId = _cursor.getLong(_cursorIndexOfOnDemandPurchaseId);
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                // Any non-zero stored value reads as true, so 1 becomes active and 0 inactive.
                _tmpActive = _tmp != 0;
                final String _tmpObjectText;
                if (_cursor.isNull(_cursorIndexOfObjectText)) {
                  _tmpObjectText = null;
                } else {
                  _tmpObjectText = _cursor.getString(_cursorIndexOfObjectText);
                }
                final String _tmpObjectUrl;
                if (_cursor.isNull(_cursorIndexOfObjectUrl)) {
                  _tmpObjectUrl = null;
                } else {
                  _tmpObjectUrl = _cursor.getString(_cursorIndexOfObjectUrl);
                }
                _item = new OnDemandObjectPurchaseStatusModel(_tmpOnDemandPurchaseId,_tmpActive,_tmpObjectText,_tmpObjectUrl);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            // The bound query is released only when this callable is finalized, because each table
            // change re-runs the query with the same statement.
            _statement.release();
          }
        });
  }

  /**
   * Declares no extra type converters; every column binds directly as a long, an integer or text.
   */
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
