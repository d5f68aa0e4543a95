/*
 * Stores and reads the status of on-demand objects: an id, two encoded string arrays and an
 * optional expiry date in one Room table. Writes go through a reusable upsert adapter that turns
 * the arrays into text and the date into a long timestamp. Reads go back through the same two
 * converter instances. The blocking getter returns one model or null. The observing query re-emits
 * a list each time the table is invalidated. Blocking writes and the getter must not run inside a
 * suspending transaction. The suspending insert runs on Room's coroutine executor. Clearing the
 * table also invalidates observers.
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
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectStatusModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class OnDemandObjectStatusDao_Impl implements OnDemandObjectStatusDao {
  /**
   * Shared by every statement, transaction and invalidation notice in this class.
   */
  private final RoomDatabase __db;

  /**
   * Upserts one model per call, converting its array and date fields before binding them.
   */
  private final EntityInsertionAdapter<OnDemandObjectStatusModel> __insertionAdapterOfOnDemandObjectStatusModel;

  /**
   * Used in both directions: arrays become text when binding, and text becomes arrays when mapping
   * rows.
   */
  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  /**
   * Turns dates into nullable long timestamps for storage and back when reading.
   */
  private final DateConverter __dateConverter = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OnDemandObjectStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnDemandObjectStatusModel = new EntityInsertionAdapter<OnDemandObjectStatusModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a primary or unique key, so re-inserting a
        // status for the same object updates it.
        return "INSERT OR REPLACE INTO `OnDemandObjectStatusModel` (`onDemandObjectId`,`availableActions`,`paymentOptions`,`purchaseWouldExpireAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnDemandObjectStatusModel value) {
        stmt.bindLong(1, value.getOnDemandObjectId());
        final String _tmp;
        // The actions array is stored as one text column. A null converter result is bound as SQL
        // NULL.
        _tmp = __encodedArrayConverter.fromEncodedArray(value.getAvailableActions());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        // Payment options get the same encoding as the actions column.
        _tmp_1 = __encodedArrayConverter.fromEncodedArray(value.getPaymentOptions());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final Long _tmp_2;
        // The expiry date is stored as an integer timestamp. A null result leaves the column NULL.
        _tmp_2 = __dateConverter.toTimestamp(value.getPurchaseWouldExpireAt());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OnDemandObjectStatusModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OnDemandObjectStatusModel item) {
    // Fails fast if called on a thread inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, no success mark is set and endTransaction rolls back.
      __insertionAdapterOfOnDemandObjectStatusModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final OnDemandObjectStatusModel item,
      final Continuation<? super Unit> continuation) {
    // true asks Room to run the callable on its transaction executor; the caller suspends until it
    // commits or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOnDemandObjectStatusModel.insert(item);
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
    // Acquires the shared delete statement; the finally block always releases it for the next
    // caller.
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
  public OnDemandObjectStatusModel getOnDemandObjectStatus(final long objectId) {
    // Blocking one-shot lookup on the object id, e.g. 42, bound at index 1.
    final String _sql = "select * from OnDemandObjectStatusModel where onDemandObjectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread, so the caller must not be on a thread where blocking reads are
    // disallowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOnDemandObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "onDemandObjectId");
      // Looked up by name, so a missing column throws instead of being read at a wrong index.
      final int _cursorIndexOfAvailableActions = CursorUtil.getColumnIndexOrThrow(_cursor, "availableActions");
      final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
      final int _cursorIndexOfPurchaseWouldExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseWouldExpireAt");
      final OnDemandObjectStatusModel _result;
      // Only the first matching row is mapped; any further rows with the same id are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpOnDemandObjectId;
        _tmpOnDemandObjectId = _cursor.getLong(_cursorIndexOfOnDemandObjectId);
        final EncodedArray<java.lang.String> _tmpAvailableActions;
        final String _tmp;
        // A NULL column is passed to the converter as null, so the converter decides what an
        // absent array becomes.
        if (_cursor.isNull(_cursorIndexOfAvailableActions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAvailableActions);
        }
        _tmpAvailableActions = __encodedArrayConverter.toEncodedArrayString(_tmp);
        final EncodedArray<java.lang.String> _tmpPaymentOptions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPaymentOptions);
        }
        _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_1);
        final Date _tmpPurchaseWouldExpireAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPurchaseWouldExpireAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPurchaseWouldExpireAt);
        }
        // A stored timestamp goes back through the same converter used when writing, so dates
        // survive the round trip unchanged as long as both directions agree.
        _tmpPurchaseWouldExpireAt = __dateConverter.fromTimestamp(_tmp_2);
        _result = new OnDemandObjectStatusModel(_tmpOnDemandObjectId,_tmpAvailableActions,_tmpPaymentOptions,_tmpPurchaseWouldExpireAt);
      } else {
        // No row for the id gives a null result, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released at once because this query runs only once, unlike the observing query.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<OnDemandObjectStatusModel>> observeOnDemandObjectStatus(
      final long objectId) {
    final String _sql = "\n"
            + "        select *\n"
            + "        from OnDemandObjectStatusModel\n"
            + "        where onDemandObjectId = ?\n"
            + "    ";
    // Bound once; each re-run caused by a table change reuses this id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    // Emits on subscription and after every invalidation of the table; false means no transaction
    // wraps each run.
    return RxRoom.createFlowable(__db, false, new String[]{"OnDemandObjectStatusModel"},
        new Callable<List<OnDemandObjectStatusModel>>() {
          @Override
          public List<OnDemandObjectStatusModel> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfOnDemandObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "onDemandObjectId");
              final int _cursorIndexOfAvailableActions = CursorUtil.getColumnIndexOrThrow(_cursor, "availableActions");
              final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
              final int _cursorIndexOfPurchaseWouldExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseWouldExpireAt");
              // An id with no rows yields an empty list, not null.
              final List<OnDemandObjectStatusModel> _result = new ArrayList<OnDemandObjectStatusModel>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final OnDemandObjectStatusModel _item;
                final long _tmpOnDemandObjectId;
                _tmpOnDemandObjectId = _cursor.getLong(_cursorIndexOfOnDemandObjectId);
                final EncodedArray<java.lang.String> _tmpAvailableActions;
                final String _tmp;
                // Same null handling as the one-shot getter, so both reads build identical models
                // from a row.
                if (_cursor.isNull(_cursorIndexOfAvailableActions)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfAvailableActions);
                }
                _tmpAvailableActions = __encodedArrayConverter.toEncodedArrayString(_tmp);
                final EncodedArray<java.lang.String> _tmpPaymentOptions;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfPaymentOptions);
                }
                _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_1);
                final Date _tmpPurchaseWouldExpireAt;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPurchaseWouldExpireAt)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfPurchaseWouldExpireAt);
                }
                _tmpPurchaseWouldExpireAt = __dateConverter.fromTimestamp(_tmp_2);
                _item = new OnDemandObjectStatusModel(_tmpOnDemandObjectId,_tmpAvailableActions,_tmpPaymentOptions,_tmpPurchaseWouldExpireAt);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            // Released only when the callable is finalized, since each re-run reuses this bound
            // statement.
            _statement.release();
          }
        });
  }

  /**
   * Declares no extra type converters; the two converters it uses are created as fields above.
   */
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
