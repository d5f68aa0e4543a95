/*
 * Stores and reads OnDemandObjectModel rows through Room on SQLite, mapping each model's seventeen
 * fields to statement parameters and cursor columns. Writes go through one upsert adapter and two
 * reusable delete statements, and each write runs in its own database transaction. Reads take a
 * pooled query, bind parameters in the order of the placeholders in the SQL, and map rows to
 * models with the same column-by-column code. The single lookup runs once on the calling thread.
 * The observe and flow methods give Room a callable that it re-runs after any change to the tables
 * they list. One DateConverter instance, shared by every path, turns Date values into Long
 * timestamps and back.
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
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OnDemandObjectDao_Impl implements OnDemandObjectDao {
  // Database handle used by every statement, transaction and query in this class; the constructor
  // binds all adapters to it, so a DAO instance works against the one database it was given.
  private final RoomDatabase __db;

  // Holds the upsert SQL and its binder. Both insert and insertSuspend go through it, so a change
  // to the column list has to be made in createQuery and in bind together.
  private final EntityInsertionAdapter<OnDemandObjectModel> __insertionAdapterOfOnDemandObjectModel;

  // Compiled statement that empties the table; it is reused, so deleteAll acquires it and releases
  // it around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Compiled statement that deletes one provider's rows; deleteProviderOnDemandObjects rebinds its
  // single placeholder on every call before running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProviderOnDemandObjects;

  // Used by the insertion binder and by every row reader, so a Date is written with toTimestamp
  // and read back with fromTimestamp from the same instance.
  private final DateConverter __dateConverter = new DateConverter();

  // Stores the database and defines the SQL text of the insert adapter and the two delete
  // statements; Room takes the text from each createQuery method when it compiles that statement.
  public OnDemandObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter ties the SQL in createQuery to the bind logic below, and both must
    // agree on column order.
    this.__insertionAdapterOfOnDemandObjectModel = new EntityInsertionAdapter<OnDemandObjectModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row that clashes with the new one on a uniqueness constraint
        // and then inserts the new row. Inserting a model that collides therefore overwrites all
        // its columns instead of failing. Placeholders 1 to 17 follow this column list in order.
        return "INSERT OR REPLACE INTO `OnDemandObjectModel` (`id`,`createdAt`,`updatedAt`,`objectScope`,`gcStatus`,`about`,`availableFrom`,`availableTill`,`billingCurrency`,`billingCurrencySymbol`,`categoryId`,`defaultPictureId`,`hostId`,`providerId`,`purchasePrice`,`title`,`suitabilityText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the model to positions 1 to 17 in the column order of createQuery. SQLite does not
      // enforce column types strictly, so swapping two indexes would store values in the wrong
      // columns without raising an error.
      @Override
      public void bind(SupportSQLiteStatement stmt, OnDemandObjectModel value) {
        // id is bound directly with no null branch, like categoryId, hostId, providerId and
        // purchasePrice further down; only the optional columns get a bindNull path.
        stmt.bindLong(1, value.getId());
        // Dates are written as the Long the converter returns. Whenever the converter returns
        // null, the column gets SQL NULL instead of a number.
        final Long _tmp = __dateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __dateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // Nullable integer column: SQL NULL when the getter yields null, otherwise the value
        // widened to a long for bindLong.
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
        // Text columns use bindString for a value and bindNull otherwise, which keeps null from
        // ever being handed to bindString.
        if (value.getAbout() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAbout());
        }
        // availableFrom and availableTill are stored as numbers here. The provider, package and
        // course queries divide them by 1000 when comparing them with the current time.
        final Long _tmp_2 = __dateConverter.toTimestamp(value.getAvailableFrom());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3 = __dateConverter.toTimestamp(value.getAvailableTill());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        if (value.getBillingCurrency() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBillingCurrency());
        }
        if (value.getBillingCurrencySymbol() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBillingCurrencySymbol());
        }
        // categoryId falls between two nullable text columns, so its fixed index 11 depends on
        // every earlier column keeping its place.
        stmt.bindLong(11, value.getCategoryId());
        if (value.getDefaultPictureId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDefaultPictureId());
        }
        // Positions 13 to 15 take the remaining id and price values directly. purchasePrice is
        // stored as the same whole number, so 1299 is written as 1299, with no scaling applied in
        // this class.
        stmt.bindLong(13, value.getHostId());
        stmt.bindLong(14, value.getProviderId());
        stmt.bindLong(15, value.getPurchasePrice());
        if (value.getTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitle());
        }
        if (value.getSuitabilityText() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSuitabilityText());
        }
      }
    };
    // Deletes every row of OnDemandObjectModel; with no WHERE clause, rows of all providers are
    // removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OnDemandObjectModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProviderOnDemandObjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes the provider id as its only parameter. SQLite ignores the newlines and indentation
        // in the text.
        final String _query = "\n        delete from OnDemandObjectModel\n        where providerId = ?\n    ";
        return _query;
      }
    };
  }

  // Blocking insert for a thread that is not inside a suspending Room transaction;
  // assertNotSuspendingTransaction throws if it is called from one.
  @Override
  public void insert(final OnDemandObjectModel item) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single upsert atomic. setTransactionSuccessful is reached only if
    // insert returns normally, so an exception leaves the transaction unmarked.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnDemandObjectModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally on both paths. It commits when the transaction was marked
      // successful and rolls back otherwise, and without it the transaction would stay open on
      // this thread.
      __db.endTransaction();
    }
  }

  // Suspending form of insert. CoroutinesRoom.execute with inTransaction true runs the callable on
  // Room's transaction executor, and the Object returned is the coroutine result or the suspension
  // marker, depending on whether the call suspended.
  @Override
  public Object insertSuspend(final OnDemandObjectModel item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The callable opens its own transaction exactly as insert does. It returns Unit.INSTANCE
        // because the suspending method yields Unit.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOnDemandObjectModel.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the table in one transaction. executeUpdateDelete returns a row count, but it is
  // discarded, so callers cannot tell how many rows were removed.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is acquired before the transaction begins and released in
    // finally after endTransaction, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // A failure here skips setTransactionSuccessful, and endTransaction then rolls back, leaving
      // the table as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so that the statement is not handed out again while
      // this transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes only rows whose providerId equals the argument. An id with no matching rows is not an
  // error; the delete simply removes nothing.
  @Override
  public void deleteProviderOnDemandObjects(final long providerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProviderOnDemandObjects.acquire();
    // Binding happens on every call and before beginTransaction, replacing whatever value the
    // shared statement kept from its previous use.
    _stmt.bindLong(1, providerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared slot only after the transaction ends, on success and on failure
      // alike.
      __preparedStmtOfDeleteProviderOnDemandObjects.release(_stmt);
    }
  }

  // Looks up one row by id on the calling thread and returns null when no row matches.
  @Override
  public OnDemandObjectModel getOnDemandObject(final long objectId) {
    final String _sql = "select * from OnDemandObjectModel where id = ?";
    // acquire takes a pooled query object sized for one argument. The finally block releases it
    // back to the pool once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    // Rejects calls made from inside a suspending transaction, as the blocking insert and deletes
    // do.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the statement without copying the cursor and without a cancellation
    // signal. The finally block closes the returned cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is absent, so a result missing one of these columns fails here and is
      // not read as wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
      final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
      final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
      final int _cursorIndexOfAvailableTill = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTill");
      final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
      final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfDefaultPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureId");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
      final OnDemandObjectModel _result;
      // moveToFirst returns false on an empty result, which is how the null return arises. If
      // several rows matched, only the first would be read.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpCreatedAt;
        final Long _tmp;
        // Each nullable timestamp is read into a Long first, null when the column is NULL, and
        // then given to fromTimestamp. A stored 1500, for example, reaches the converter as Long
        // 1500.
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
        // objectScope and gcStatus are read as plain int values with no isNull branch.
        _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
        final int _tmpGcStatus;
        _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
        // Text columns are read with getString only after an isNull check, so a NULL column
        // becomes a null field on the model.
        final String _tmpAbout;
        if (_cursor.isNull(_cursorIndexOfAbout)) {
          _tmpAbout = null;
        } else {
          _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
        }
        final Date _tmpAvailableFrom;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAvailableFrom);
        }
        _tmpAvailableFrom = __dateConverter.fromTimestamp(_tmp_2);
        final Date _tmpAvailableTill;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAvailableTill)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfAvailableTill);
        }
        _tmpAvailableTill = __dateConverter.fromTimestamp(_tmp_3);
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
        final long _tmpCategoryId;
        // categoryId, hostId, providerId and purchasePrice are read with getLong and no isNull
        // branch, mirroring how they are bound.
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpDefaultPictureId;
        if (_cursor.isNull(_cursorIndexOfDefaultPictureId)) {
          _tmpDefaultPictureId = null;
        } else {
          _tmpDefaultPictureId = _cursor.getString(_cursorIndexOfDefaultPictureId);
        }
        final long _tmpHostId;
        _tmpHostId = _cursor.getLong(_cursorIndexOfHostId);
        final long _tmpProviderId;
        _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
        final long _tmpPurchasePrice;
        _tmpPurchasePrice = _cursor.getLong(_cursorIndexOfPurchasePrice);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSuitabilityText;
        if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
          _tmpSuitabilityText = null;
        } else {
          _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
        }
        // The seventeen values are passed positionally in the table's column order, so this
        // argument order has to match the model's constructor parameters.
        _result = new OnDemandObjectModel(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpObjectScope,_tmpGcStatus,_tmpAbout,_tmpAvailableFrom,_tmpAvailableTill,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpCategoryId,_tmpDefaultPictureId,_tmpHostId,_tmpProviderId,_tmpPurchasePrice,_tmpTitle,_tmpSuitabilityText);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query then released on both the return path and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  // Observes a single id as a list. An empty list means no row matches, and Room runs the query
  // again and emits a new list after each change to OnDemandObjectModel.
  @Override
  public Flowable<List<OnDemandObjectModel>> observeOnDemandObject(final long objectId) {
    // Unlike getOnDemandObject, this query has no LIMIT or moveToFirst. Every matching row is
    // mapped and returned.
    final String _sql = "\n        select *\n        from OnDemandObjectModel\n        where id = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, here outside the callable, because every re-run of the callable reuses this same
    // statement and its arguments.
    _statement.bindLong(_argIndex, objectId);
    // false means the query does not run inside a transaction. The table array decides which
    // changes re-run it, and here only OnDemandObjectModel is watched.
    return RxRoom.createFlowable(__db, false, new String[]{"OnDemandObjectModel"}, new Callable<List<OnDemandObjectModel>>() {
      @Override
      public List<OnDemandObjectModel> call() throws Exception {
        // Each re-run opens a fresh cursor on the already bound _statement and closes it before
        // returning.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTill = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTill");
          final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
          final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDefaultPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureId");
          final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
          // getCount sizes the list ahead of the loop. There is no ORDER BY, so row order is
          // whatever SQLite returns.
          final List<OnDemandObjectModel> _result = new ArrayList<OnDemandObjectModel>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and leaves
          // the list empty when nothing matched.
          while (_cursor.moveToNext()) {
            final OnDemandObjectModel _item;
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
            final String _tmpAbout;
            if (_cursor.isNull(_cursorIndexOfAbout)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            }
            final Date _tmpAvailableFrom;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfAvailableFrom);
            }
            _tmpAvailableFrom = __dateConverter.fromTimestamp(_tmp_2);
            final Date _tmpAvailableTill;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAvailableTill)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfAvailableTill);
            }
            _tmpAvailableTill = __dateConverter.fromTimestamp(_tmp_3);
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
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpDefaultPictureId;
            if (_cursor.isNull(_cursorIndexOfDefaultPictureId)) {
              _tmpDefaultPictureId = null;
            } else {
              _tmpDefaultPictureId = _cursor.getString(_cursorIndexOfDefaultPictureId);
            }
            final long _tmpHostId;
            _tmpHostId = _cursor.getLong(_cursorIndexOfHostId);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final long _tmpPurchasePrice;
            _tmpPurchasePrice = _cursor.getLong(_cursorIndexOfPurchasePrice);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSuitabilityText;
            if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
              _tmpSuitabilityText = null;
            } else {
              _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
            }
            _item = new OnDemandObjectModel(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpObjectScope,_tmpGcStatus,_tmpAbout,_tmpAvailableFrom,_tmpAvailableTill,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpCategoryId,_tmpDefaultPictureId,_tmpHostId,_tmpProviderId,_tmpPurchasePrice,_tmpTitle,_tmpSuitabilityText);
            _result.add(_item);
          }
          // A new list is built on every run, so each emission carries its own list object.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement has to outlive every re-run of the callable. It is released only when the
      // callable object itself is finalized, never after a single query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists one provider's rows that are available at query time, optionally filtered by title text
  // and sorted by title or availableFrom. Room re-emits the list after changes to
  // OnDemandObjectModel.
  @Override
  public Flowable<List<OnDemandObjectModel>> observeProviderOnDemandObjects(final long providerId,
      final String search, final String sortBy, final boolean ascending) {
    // Dividing by 1000 turns stored millisecond values into the seconds that 'unixepoch' expects;
    // 90000, for example, becomes 90. DATETIME formats both sides as UTC text that sorts in time
    // order, and a NULL bound counts as open on that side. The LIKE term puts % on both sides of
    // search, so ab matches any title containing ab, and the wildcards % and _ inside search act
    // as patterns. Each CASE yields NULL unless both sortBy and the flag match it, so at most one
    // sort key varies.
    final String _sql = "\n        select *\n        from OnDemandObjectModel\n        where providerId = ?\n            AND (availableFrom IS NULL or DATETIME(availableFrom / 1000, 'unixepoch') <= DATETIME('now')) AND (availableTill IS NULL or DATETIME(availableTill / 1000, 'unixepoch') >= DATETIME('now'))\n            AND (? is NULL or title LIKE '%'||?||'%')\n        order by\n            CASE WHEN ? = 'title' AND ? = 1 THEN title END ASC,\n            CASE WHEN ? = 'title' AND ? = 0 THEN title END DESC,\n            CASE WHEN ? = 'availableFrom' AND ? = 1 THEN availableFrom END ASC,\n            CASE WHEN ? = 'availableFrom' AND ? = 0 THEN availableFrom END DESC\n    ";
    // Eleven placeholders, in SQL order: the provider id, search twice, then four pairs of sortBy
    // and the ascending flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    _argIndex = 2;
    // search fills placeholders 2 and 3. A null binds NULL into both, so the "? is NULL" test
    // passes and no title filter applies.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // sortBy and the flag are bound four times because each CASE needs its own copy. With sortBy
    // "title" and ascending true, every pair gets "title" and 1, and only the first CASE returns
    // title. A null or unknown sortBy makes every CASE NULL, and the order is then unspecified.
    _argIndex = 4;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 5;
    // The boolean becomes 1 or 0 to match the literal 1 and 0 that the CASE clauses compare
    // against.
    final int _tmp = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 7;
    final int _tmp_1 = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 8;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 9;
    final int _tmp_2 = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 10;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 11;
    final int _tmp_3 = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    // Only table changes re-run this query. DATETIME('now') is evaluated at each run, so a row
    // whose availableFrom passes while nothing is written does not appear until some change to
    // OnDemandObjectModel triggers a new run.
    return RxRoom.createFlowable(__db, false, new String[]{"OnDemandObjectModel"}, new Callable<List<OnDemandObjectModel>>() {
      @Override
      public List<OnDemandObjectModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTill = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTill");
          final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
          final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDefaultPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureId");
          final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
          // Rows arrive already sorted by the SQL, and the loop appends them in cursor order, so
          // the list order is the sort order.
          final List<OnDemandObjectModel> _result = new ArrayList<OnDemandObjectModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OnDemandObjectModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // Same timestamp handling as the single lookup: a NULL column gives a null Long, which
            // is passed on to fromTimestamp.
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_4);
            final Date _tmpUpdatedAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_5);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final String _tmpAbout;
            if (_cursor.isNull(_cursorIndexOfAbout)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            }
            final Date _tmpAvailableFrom;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfAvailableFrom);
            }
            _tmpAvailableFrom = __dateConverter.fromTimestamp(_tmp_6);
            final Date _tmpAvailableTill;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAvailableTill)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfAvailableTill);
            }
            _tmpAvailableTill = __dateConverter.fromTimestamp(_tmp_7);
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
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpDefaultPictureId;
            if (_cursor.isNull(_cursorIndexOfDefaultPictureId)) {
              _tmpDefaultPictureId = null;
            } else {
              _tmpDefaultPictureId = _cursor.getString(_cursorIndexOfDefaultPictureId);
            }
            final long _tmpHostId;
            _tmpHostId = _cursor.getLong(_cursorIndexOfHostId);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final long _tmpPurchasePrice;
            _tmpPurchasePrice = _cursor.getLong(_cursorIndexOfPurchasePrice);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSuitabilityText;
            if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
              _tmpSuitabilityText = null;
            } else {
              _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
            }
            // Rows are mapped with the same constructor call as every other reader, so adding a
            // column means changing all five reader bodies and the binder.
            _item = new OnDemandObjectModel(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpObjectScope,_tmpGcStatus,_tmpAbout,_tmpAvailableFrom,_tmpAvailableTill,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpCategoryId,_tmpDefaultPictureId,_tmpHostId,_tmpProviderId,_tmpPurchasePrice,_tmpTitle,_tmpSuitabilityText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Finalization is the only point where this query returns to the pool. Releasing it sooner
      // would let another caller rebind it while this Flowable can still run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Coroutine Flow counterpart of observeProviderOnDemandObjects with a row cap: the same filters
  // and ordering, plus LIMIT bound as the twelfth argument.
  @Override
  public Flow<List<OnDemandObjectModel>> getProviderOnDemandObjectsFlow(final long providerId,
      final String search, final String sortBy, final boolean ascending, final int limit) {
    // LIMIT is applied after ORDER BY, so the cap keeps the first rows of the sorted result.
    // SQLite treats a negative limit as no limit, so -1 returns every matching row.
    final String _sql = "\n        select *\n        from OnDemandObjectModel\n        where providerId = ?\n            AND (availableFrom IS NULL or DATETIME(availableFrom / 1000, 'unixepoch') <= DATETIME('now')) AND (availableTill IS NULL or DATETIME(availableTill / 1000, 'unixepoch') >= DATETIME('now'))\n            AND (? is NULL or title LIKE '%'||?||'%')\n        order by\n            CASE WHEN ? = 'title' AND ? = 1 THEN title END ASC,\n            CASE WHEN ? = 'title' AND ? = 0 THEN title END DESC,\n            CASE WHEN ? = 'availableFrom' AND ? = 1 THEN availableFrom END ASC,\n            CASE WHEN ? = 'availableFrom' AND ? = 0 THEN availableFrom END DESC\n        LIMIT ?\n    ";
    // Twelve slots: the same eleven as the provider Flowable, then the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 5;
    final int _tmp = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 7;
    final int _tmp_1 = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 8;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 9;
    final int _tmp_2 = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 10;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 11;
    final int _tmp_3 = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 12;
    // limit is an int widened to long for binding. With limit 20 and 50 matching rows, the flow
    // emits the first 20 in sort order.
    _statement.bindLong(_argIndex, limit);
    // CoroutinesRoom.createFlow runs the query when the flow is collected and again after each
    // change to OnDemandObjectModel. false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"OnDemandObjectModel"}, new Callable<List<OnDemandObjectModel>>() {
      @Override
      public List<OnDemandObjectModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTill = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTill");
          final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
          final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDefaultPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureId");
          final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
          // With a positive limit, getCount and the list size are at most that limit.
          final List<OnDemandObjectModel> _result = new ArrayList<OnDemandObjectModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OnDemandObjectModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // Dates map the same way here: a NULL column gives a null Long, which is passed to
            // fromTimestamp.
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_4);
            final Date _tmpUpdatedAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_5);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final String _tmpAbout;
            if (_cursor.isNull(_cursorIndexOfAbout)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            }
            final Date _tmpAvailableFrom;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfAvailableFrom);
            }
            _tmpAvailableFrom = __dateConverter.fromTimestamp(_tmp_6);
            final Date _tmpAvailableTill;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAvailableTill)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfAvailableTill);
            }
            _tmpAvailableTill = __dateConverter.fromTimestamp(_tmp_7);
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
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpDefaultPictureId;
            if (_cursor.isNull(_cursorIndexOfDefaultPictureId)) {
              _tmpDefaultPictureId = null;
            } else {
              _tmpDefaultPictureId = _cursor.getString(_cursorIndexOfDefaultPictureId);
            }
            final long _tmpHostId;
            _tmpHostId = _cursor.getLong(_cursorIndexOfHostId);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final long _tmpPurchasePrice;
            _tmpPurchasePrice = _cursor.getLong(_cursorIndexOfPurchasePrice);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSuitabilityText;
            if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
              _tmpSuitabilityText = null;
            } else {
              _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
            }
            _item = new OnDemandObjectModel(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpObjectScope,_tmpGcStatus,_tmpAbout,_tmpAvailableFrom,_tmpAvailableTill,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpCategoryId,_tmpDefaultPictureId,_tmpHostId,_tmpProviderId,_tmpPurchasePrice,_tmpTitle,_tmpSuitabilityText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only at finalization, because the flow may re-run the callable any number of
      // times while it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists available rows linked through OnDemandObjectPackageModel to one package of a given type,
  // with the same title filter and sort options as the provider query.
  @Override
  public Flowable<List<OnDemandObjectModel>> observePackageOnDemandObjects(final long packageId,
      final String packageType, final String search, final String sortBy, final boolean ascending) {
    // The inner join keeps only objects that have a link row matching both packageId and
    // packageType. An object linked twice to the same package appears twice. Selecting
    // OnDemandObjectModel.* keeps the result column names the ones the reader looks up.
    final String _sql = "\n        select OnDemandObjectModel.*\n        from OnDemandObjectPackageModel\n        inner join OnDemandObjectModel on OnDemandObjectPackageModel.onDemandObjectId = OnDemandObjectModel.id\n        where OnDemandObjectPackageModel.packageId = ? and OnDemandObjectPackageModel.packageType = ?\n            AND (OnDemandObjectModel.availableFrom IS NULL OR DATETIME(OnDemandObjectModel.availableFrom / 1000, 'unixepoch') <= DATETIME('now')) AND (OnDemandObjectModel.availableTill IS NULL OR DATETIME(OnDemandObjectModel.availableTill / 1000, 'unixepoch') >= DATETIME('now'))\n            AND (? is NULL or title LIKE '%'||?||'%')\n        order by\n            CASE WHEN ? = 'title' AND ? = 1 THEN title END ASC,\n            CASE WHEN ? = 'title' AND ? = 0 THEN title END DESC,\n            CASE WHEN ? = 'availableFrom' AND ? = 1 THEN availableFrom END ASC,\n            CASE WHEN ? = 'availableFrom' AND ? = 0 THEN availableFrom END DESC\n    ";
    // Twelve placeholders: packageId and packageType come first, so search, sortBy and ascending
    // each sit one position later than in the provider queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageId);
    _argIndex = 2;
    // A null packageType binds NULL, and "= NULL" is never true in SQL, so such a call yields an
    // empty list.
    if (packageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageType);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 5;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 6;
    final int _tmp = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 7;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 8;
    final int _tmp_1 = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 9;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 10;
    final int _tmp_2 = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 11;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    // The last flag pair ends at position 12, the final placeholder of this query.
    _argIndex = 12;
    final int _tmp_3 = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    // Both tables are watched, so adding or removing a link row re-emits as well, and not only
    // edits to the objects themselves.
    return RxRoom.createFlowable(__db, false, new String[]{"OnDemandObjectPackageModel",
        "OnDemandObjectModel"}, new Callable<List<OnDemandObjectModel>>() {
      @Override
      public List<OnDemandObjectModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only OnDemandObjectModel columns are looked up. Nothing from the link table reaches
          // the model, even though the join reads it.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTill = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTill");
          final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
          final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDefaultPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureId");
          final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
          final List<OnDemandObjectModel> _result = new ArrayList<OnDemandObjectModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OnDemandObjectModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_4);
            final Date _tmpUpdatedAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_5);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final String _tmpAbout;
            if (_cursor.isNull(_cursorIndexOfAbout)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            }
            final Date _tmpAvailableFrom;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfAvailableFrom);
            }
            _tmpAvailableFrom = __dateConverter.fromTimestamp(_tmp_6);
            final Date _tmpAvailableTill;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAvailableTill)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfAvailableTill);
            }
            _tmpAvailableTill = __dateConverter.fromTimestamp(_tmp_7);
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
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpDefaultPictureId;
            if (_cursor.isNull(_cursorIndexOfDefaultPictureId)) {
              _tmpDefaultPictureId = null;
            } else {
              _tmpDefaultPictureId = _cursor.getString(_cursorIndexOfDefaultPictureId);
            }
            final long _tmpHostId;
            _tmpHostId = _cursor.getLong(_cursorIndexOfHostId);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final long _tmpPurchasePrice;
            _tmpPurchasePrice = _cursor.getLong(_cursorIndexOfPurchasePrice);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSuitabilityText;
            if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
              _tmpSuitabilityText = null;
            } else {
              _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
            }
            // Duplicate link rows produce equal models one after another in the list, because each
            // joined row is mapped separately.
            _item = new OnDemandObjectModel(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpObjectScope,_tmpGcStatus,_tmpAbout,_tmpAvailableFrom,_tmpAvailableTill,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpCategoryId,_tmpDefaultPictureId,_tmpHostId,_tmpProviderId,_tmpPurchasePrice,_tmpTitle,_tmpSuitabilityText);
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

  // Same pattern as the package query, but the link table is CourseOnDemandObjectModel filtered by
  // courseId alone, so there is no type argument and the placeholder count is eleven again.
  @Override
  public Flowable<List<OnDemandObjectModel>> observeCourseOnDemandObjects(final long courseId,
      final String search, final String sortBy, final boolean ascending) {
    final String _sql = "\n        select OnDemandObjectModel.*\n        from CourseOnDemandObjectModel\n        inner join OnDemandObjectModel on CourseOnDemandObjectModel.onDemandObjectId = OnDemandObjectModel.id\n        where CourseOnDemandObjectModel.courseId = ?\n            AND (OnDemandObjectModel.availableFrom IS NULL OR DATETIME(OnDemandObjectModel.availableFrom / 1000, 'unixepoch') <= DATETIME('now')) AND (OnDemandObjectModel.availableTill IS NULL OR DATETIME(OnDemandObjectModel.availableTill / 1000, 'unixepoch') >= DATETIME('now'))\n            AND (? is NULL or title LIKE '%'||?||'%')\n        order by\n            CASE WHEN ? = 'title' AND ? = 1 THEN title END ASC,\n            CASE WHEN ? = 'title' AND ? = 0 THEN title END DESC,\n            CASE WHEN ? = 'availableFrom' AND ? = 1 THEN availableFrom END ASC,\n            CASE WHEN ? = 'availableFrom' AND ? = 0 THEN availableFrom END DESC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // courseId takes position 1. search, sortBy and ascending then use the same positions 2 to 11
    // as in observeProviderOnDemandObjects.
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 5;
    final int _tmp = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 7;
    final int _tmp_1 = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 8;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 9;
    final int _tmp_2 = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 10;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 11;
    final int _tmp_3 = ascending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    // Watching CourseOnDemandObjectModel as well means that linking an object to the course, or
    // unlinking it, produces a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"CourseOnDemandObjectModel",
        "OnDemandObjectModel"}, new Callable<List<OnDemandObjectModel>>() {
      @Override
      public List<OnDemandObjectModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTill = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTill");
          final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
          final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDefaultPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPictureId");
          final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
          // The list holds one model per joined row, in the order produced by the CASE-based sort.
          final List<OnDemandObjectModel> _result = new ArrayList<OnDemandObjectModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OnDemandObjectModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_4);
            final Date _tmpUpdatedAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_5);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final String _tmpAbout;
            if (_cursor.isNull(_cursorIndexOfAbout)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            }
            final Date _tmpAvailableFrom;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfAvailableFrom);
            }
            _tmpAvailableFrom = __dateConverter.fromTimestamp(_tmp_6);
            final Date _tmpAvailableTill;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAvailableTill)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfAvailableTill);
            }
            _tmpAvailableTill = __dateConverter.fromTimestamp(_tmp_7);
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
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpDefaultPictureId;
            if (_cursor.isNull(_cursorIndexOfDefaultPictureId)) {
              _tmpDefaultPictureId = null;
            } else {
              _tmpDefaultPictureId = _cursor.getString(_cursorIndexOfDefaultPictureId);
            }
            final long _tmpHostId;
            _tmpHostId = _cursor.getLong(_cursorIndexOfHostId);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final long _tmpPurchasePrice;
            _tmpPurchasePrice = _cursor.getLong(_cursorIndexOfPurchasePrice);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSuitabilityText;
            if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
              _tmpSuitabilityText = null;
            } else {
              _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
            }
            _item = new OnDemandObjectModel(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpObjectScope,_tmpGcStatus,_tmpAbout,_tmpAvailableFrom,_tmpAvailableTill,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpCategoryId,_tmpDefaultPictureId,_tmpHostId,_tmpProviderId,_tmpPurchasePrice,_tmpTitle,_tmpSuitabilityText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Finalization of the callable is the only point where this query goes back to the pool, as
      // in the other observers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: no converter instances are supplied from outside, since DateConverter
  // is created directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
