/*
 * Stores the band names offered by each provider as rows of id, provider id and text, and streams
 * them sorted by text. The constructor builds one upsert and two deletes: one clears the whole
 * table and one clears the rows of a single provider. Blocking writes run inside their own
 * transaction on the caller's thread. The suspending insert does the same work on Room's coroutine
 * executor. Any write or delete here invalidates the table, so the observing query re-emits its
 * provider's list.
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

import com.talbebex.android.domain.models.provider.PackageBandNameModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PackageBandNameDao_Impl implements PackageBandNameDao {
  /**
   * Shared by all statements and transactions; writes through it notify the observing query.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PackageBandNameModel> __insertionAdapterOfPackageBandNameModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable delete with one placeholder for the provider id; it is rebound on each call because
   * every caller shares it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProviderBandNamesAll;

  public PackageBandNameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageBandNameModel = new EntityInsertionAdapter<PackageBandNameModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE replaces a row that conflicts on a primary or unique key, so inserting an
        // existing id overwrites its provider and text.
        return "INSERT OR REPLACE INTO `PackageBandNameModel` (`id`,`providerId`,`text`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageBandNameModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProviderId());
        // A null name is stored as SQL NULL rather than passed to bindString.
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PackageBandNameModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProviderBandNamesAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PackageBandNameModel where providerId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PackageBandNameModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageBandNameModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final PackageBandNameModel item,
      final Continuation<? super Unit> continuation) {
    // true makes Room run the upsert on its transaction executor and suspend the caller until it
    // finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPackageBandNameModel.insert(item);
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
    // Fails fast if this thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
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
  public void deleteProviderBandNamesAll(final long providerId) {
    // Removes only one provider's names. For example, provider 7 loses its rows while other
    // providers keep theirs.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProviderBandNamesAll.acquire();
    int _argIndex = 1;
    // Binding happens after acquire, so one caller's id is never left on the statement for another
    // caller.
    _stmt.bindLong(_argIndex, providerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement is freed even if
      // the delete throws.
      __preparedStmtOfDeleteProviderBandNamesAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<PackageBandNameModel>> observePackageBandModel(final long providerId) {
    // Sorted ascending by text; SQLite places NULL values before any string.
    final String _sql = "select * from PackageBandNameModel where providerId = ? order by text";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    // Emits the sorted list on subscription and again after each change to the table, whether the
    // change is an insert or a delete.
    return RxRoom.createFlowable(__db, false, new String[]{"PackageBandNameModel"},
        new Callable<List<PackageBandNameModel>>() {
          @Override
          public List<PackageBandNameModel> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              // Columns are found by name, so a missing column throws rather than being read at a
              // wrong index.
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
              final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
              // A provider with no names yields an empty list, not null.
              final List<PackageBandNameModel> _result = new ArrayList<PackageBandNameModel>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final PackageBandNameModel _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpProviderId;
                _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                  _tmpText = null;
                } else {
                  _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                _item = new PackageBandNameModel(_tmpId,_tmpProviderId,_tmpText);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            // Released only when the callable is finalized, because each re-run reuses this bound
            // statement.
            _statement.release();
          }
        });
  }

  /**
   * Declares no extra type converters; all columns bind directly as long or text.
   */
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
