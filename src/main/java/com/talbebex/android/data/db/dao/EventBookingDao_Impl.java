/*
 * Stores, deletes and watches event booking rows of the EventBookingModel table in a Room
 * database. Writes run inside a transaction on the shared RoomDatabase: an insert binds each model
 * field to a positional parameter, and each delete reuses a shared prepared statement. Reads bind
 * their arguments into a pooled RoomSQLiteQuery, then hand a Callable to RxRoom or CoroutinesRoom.
 * That Callable is run again whenever a listed table changes, and each run emits a freshly mapped
 * list or row. Every read turns cursor columns into a new EventBookingModel the same way, with
 * integer flags read back as booleans and a SQL NULL payment method read back as null.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talbebex.android.domain.models.event.EventBookingModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements EventBookingDao on top of a single RoomDatabase. The blocking write methods call
 * assertNotSuspendingTransaction first, so they fail when called inside a transaction started from
 * a coroutine. The suspending and observable methods leave thread choice to CoroutinesRoom and
 * RxRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventBookingDao_Impl implements EventBookingDao {
  // The database that every statement and query here runs against. Writes open and close
  // transactions on it. Observers register invalidation on it by table name, so a write through
  // this DAO is what makes the observable reads emit again.
  private final RoomDatabase __db;

  // Holds the insert SQL and the code that binds one model into it. It is created once and reused
  // for each insert, and it is used only while a transaction is open.
  private final EntityInsertionAdapter<EventBookingModel> __insertionAdapterOfEventBookingModel;

  // A reusable prepared statement for clearing the table. Each acquire must be matched by a
  // release, which the delete methods do in their finally blocks so that a failed delete still
  // returns the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // A reusable statement that deletes every booking of one event. Its only parameter is the event
  // id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventBooking;

  // A reusable statement for the three-key delete overload. Its parameters are eventId,
  // customerType and customerId, in that order.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventBooking_1;

  // The constructor only supplies SQL text and binding code to the adapter and statements. It runs
  // no query, so building this object does not touch the database.
  public EventBookingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventBookingModel = new EntityInsertionAdapter<EventBookingModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that breaks a uniqueness constraint and
        // insert this one, instead of failing. nullif(?, 0) turns a localId of 0 into NULL. For
        // example, a model with localId 0 is written with NULL in that column, while localId 7 is
        // written as 7.
        return "INSERT OR REPLACE INTO `EventBookingModel` (`eventId`,`bookingStatus`,`bookingStatusTimestamp`,`customerAttended`,`customerCheckedIn`,`customerPaid`,`customerId`,`customerType`,`paymentMethod`,`placesBooked`,`refunded`,`localId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventBookingModel value) {
        // The twelve bind indexes must follow the column order of the INSERT text exactly: 1
        // eventId, 2 bookingStatus, 3 bookingStatusTimestamp, 4 to 6 the three customer flags, 7
        // customerId, 8 customerType, 9 paymentMethod, 10 placesBooked, 11 refunded, 12 localId.
        // Reordering either side without the other silently stores values in the wrong columns.
        stmt.bindLong(1, value.getEventId());
        stmt.bindLong(2, value.getBookingStatus());
        stmt.bindLong(3, value.getBookingStatusTimestamp());
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers below treat any nonzero integer as true, so a
        // flag written as 1 comes back as true.
        _tmp = value.getCustomerAttended() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCustomerCheckedIn() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getCustomerPaid() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getCustomerId());
        stmt.bindLong(8, value.getCustomerType());
        // A missing payment method is bound as SQL NULL rather than passed to bindString. The
        // readers check isNull before reading this column, so the null round-trips intact.
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaymentMethod());
        }
        stmt.bindLong(10, value.getPlacesBooked());
        final int _tmp_3;
        _tmp_3 = value.getRefunded() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        // localId is bound as is. The nullif in the SQL, not this code, decides whether 0 becomes
        // NULL.
        stmt.bindLong(12, value.getLocalId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every booking row. It has no parameters, so the statement needs no binding
        // before it runs.
        final String _query = "delete from EventBookingModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEventBooking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all bookings of one event, whatever customer or customer type they belong to.
        final String _query = "delete from EventBookingModel where eventId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEventBooking_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the bookings that match all three keys. A row whose eventId matches but
        // whose customerType or customerId differs is kept.
        final String _query = "delete from EventBookingModel where eventId = ? and customerType = ? and customerId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EventBookingModel item) {
    // Throws if this thread is inside a transaction started by a coroutine, since opening a
    // blocking transaction there would clash with it.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic. Observers of EventBookingModel are notified after
    // it ends rather than in the middle of the write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventBookingModel.insert(item);
      // Setting the transaction successful is skipped when the insert throws, so endTransaction
      // then rolls the write back and the exception still reaches the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final EventBookingModel item,
      final Continuation<? super Unit> continuation) {
    // Suspending twin of insert. The Object return is the coroutine result: either the suspension
    // marker or Unit. Passing true asks CoroutinesRoom to run the Callable on the transaction
    // executor, which keeps the work off the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The Callable opens its own transaction, just as the blocking insert does, so a failed
        // bind or insert is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventBookingModel.insert(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is what the suspending caller receives once the insert commits.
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
    // The shared statement is taken before the transaction begins. It is handed back in the
    // finally block only after endTransaction, so no other caller can rebind it while this delete
    // is still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored. Deleting from an empty table is not an error and
      // simply commits a transaction that changed nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteEventBooking(final long eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventBooking.acquire();
    int _argIndex = 1;
    // The event id fills the single placeholder. Because the statement is shared, this bind
    // replaces whatever the previous caller left in it.
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventBooking.release(_stmt);
    }
  }

  @Override
  public void deleteEventBooking(final long eventId, final int customerType,
      final long customerId) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound in SQL order even though customerType comes between the two ids. For
    // example, (10, 1, 42) deletes rows where eventId is 10, customerType is 1 and customerId is
    // 42.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventBooking_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eventId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, customerType);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, customerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventBooking_1.release(_stmt);
    }
  }

  @Override
  public Flowable<List<EventBookingModel>> observeEventBookings(final long eventId) {
    // Selects every column of every booking of the given event, with no ordering. The list
    // therefore follows whatever order SQLite returns.
    final String _sql = "\n"
            + "        select *\n"
            + "        from EventBookingModel\n"
            + "        where eventId = ?\n"
            + "    ";
    // Takes a pooled query object sized for one argument. It is kept for the Flowable's whole life
    // and returned to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // false means the query does not run in a transaction. The table array tells RxRoom to run the
    // Callable again after any committed change to EventBookingModel. Each run emits a new list,
    // and an empty list when the event has no bookings.
    return RxRoom.createFlowable(__db, false, new String[]{"EventBookingModel"}, new Callable<List<EventBookingModel>>() {
      @Override
      public List<EventBookingModel> call() throws Exception {
        // Runs the already bound statement on each emission. The arguments are bound once, before
        // the Flowable is built, so every run repeats the same query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. A missing column throws here
          // instead of reading the wrong data.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatus");
          final int _cursorIndexOfBookingStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatusTimestamp");
          final int _cursorIndexOfCustomerAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttended");
          final int _cursorIndexOfCustomerCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCheckedIn");
          final int _cursorIndexOfCustomerPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPaid");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "placesBooked");
          final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          // The list is sized to the cursor's row count, so filling it does not resize it.
          final List<EventBookingModel> _result = new ArrayList<EventBookingModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventBookingModel _item;
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final int _tmpBookingStatus;
            _tmpBookingStatus = _cursor.getInt(_cursorIndexOfBookingStatus);
            final long _tmpBookingStatusTimestamp;
            _tmpBookingStatusTimestamp = _cursor.getLong(_cursorIndexOfBookingStatusTimestamp);
            final boolean _tmpCustomerAttended;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomerAttended);
            // Any nonzero stored value counts as true. The other three flags below use the same
            // rule.
            _tmpCustomerAttended = _tmp != 0;
            final boolean _tmpCustomerCheckedIn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCustomerCheckedIn);
            _tmpCustomerCheckedIn = _tmp_1 != 0;
            final boolean _tmpCustomerPaid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustomerPaid);
            _tmpCustomerPaid = _tmp_2 != 0;
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final String _tmpPaymentMethod;
            // The cursor's null check keeps a stored NULL as a Java null rather than reading it as
            // a string.
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final int _tmpPlacesBooked;
            _tmpPlacesBooked = _cursor.getInt(_cursorIndexOfPlacesBooked);
            final boolean _tmpRefunded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRefunded);
            _tmpRefunded = _tmp_3 != 0;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            // Arguments go to the model constructor in the same order as the INSERT columns, with
            // localId last.
            _item = new EventBookingModel(_tmpEventId,_tmpBookingStatus,_tmpBookingStatusTimestamp,_tmpCustomerAttended,_tmpCustomerCheckedIn,_tmpCustomerPaid,_tmpCustomerId,_tmpCustomerType,_tmpPaymentMethod,_tmpPlacesBooked,_tmpRefunded,_tmpLocalId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including one that throws while mapping, so each
          // emission starts with a fresh cursor.
          _cursor.close();
        }
      }

      // The bound query is released only when this Callable is finalized. It cannot be released
      // after one run, because every later invalidation runs it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches one customer type's bookings for a set of customers, limited to events whose start
  // time falls in a half-open range. The inner join keeps only bookings whose eventId matches an
  // EventModel id, so a booking without a matching event is left out.
  @Override
  public Flowable<List<EventBookingModel>> observeEventBookings(final List<Long> userIds,
      final long startTime, final long endTime) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        select EventBookingModel.*");
    _stringBuilder.append("\n");
    _stringBuilder.append("        from EventBookingModel");
    _stringBuilder.append("\n");
    _stringBuilder.append("        inner join EventModel on EventModel.id = EventBookingModel.eventId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        where EventBookingModel.customerId in (");
    // A null list throws here. An empty list writes "in ()", which SQLite accepts and which
    // matches no row, so the emitted list is empty.
    final int _inputSize = userIds.size();
    // Writes one comma-separated placeholder per id. For example, three ids give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only rows with customerType 1 are returned, whatever ids are passed.
    _stringBuilder.append(") and EventBookingModel.customerType = 1");
    _stringBuilder.append("\n");
    // The start bound is inclusive and the end bound exclusive. With startTime 100 and endTime
    // 200, an event starting at 100 is included and one starting at 200 is not.
    _stringBuilder.append("        and EventModel.startTimestamp >= ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        and EventModel.startTimestamp < ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Counts one placeholder per id plus the two time bounds. For three ids that gives five: ids
    // at 1 to 3, startTime at 4, endTime at 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : userIds) {
      // A null id is bound as SQL NULL. In SQL, an IN test never matches NULL, so that entry adds
      // no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The time bounds come after the id placeholders. Here the index is set directly instead of
    // taken from the loop counter.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, endTime);
    // Both tables are watched, so moving an event's start time into or out of the range also
    // produces a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"EventBookingModel","EventModel"}, new Callable<List<EventBookingModel>>() {
      @Override
      public List<EventBookingModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatus");
          final int _cursorIndexOfBookingStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatusTimestamp");
          final int _cursorIndexOfCustomerAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttended");
          final int _cursorIndexOfCustomerCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCheckedIn");
          final int _cursorIndexOfCustomerPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPaid");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "placesBooked");
          final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final List<EventBookingModel> _result = new ArrayList<EventBookingModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventBookingModel _item_1;
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final int _tmpBookingStatus;
            _tmpBookingStatus = _cursor.getInt(_cursorIndexOfBookingStatus);
            final long _tmpBookingStatusTimestamp;
            _tmpBookingStatusTimestamp = _cursor.getLong(_cursorIndexOfBookingStatusTimestamp);
            final boolean _tmpCustomerAttended;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomerAttended);
            _tmpCustomerAttended = _tmp != 0;
            final boolean _tmpCustomerCheckedIn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCustomerCheckedIn);
            _tmpCustomerCheckedIn = _tmp_1 != 0;
            final boolean _tmpCustomerPaid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustomerPaid);
            _tmpCustomerPaid = _tmp_2 != 0;
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final int _tmpPlacesBooked;
            _tmpPlacesBooked = _cursor.getInt(_cursorIndexOfPlacesBooked);
            final boolean _tmpRefunded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRefunded);
            _tmpRefunded = _tmp_3 != 0;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item_1 = new EventBookingModel(_tmpEventId,_tmpBookingStatus,_tmpBookingStatusTimestamp,_tmpCustomerAttended,_tmpCustomerCheckedIn,_tmpCustomerPaid,_tmpCustomerId,_tmpCustomerType,_tmpPaymentMethod,_tmpPlacesBooked,_tmpRefunded,_tmpLocalId);
            _result.add(_item_1);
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

  // Coroutine Flow version of the single-event query above. It runs the same SQL and maps rows the
  // same way.
  @Override
  public Flow<List<EventBookingModel>> getEventBookingsFlow(final long eventId) {
    final String _sql = "\n"
            + "        select *\n"
            + "        from EventBookingModel\n"
            + "        where eventId = ?\n"
            + "    ";
    // The pooled query is bound once with the event id and reused for every collection.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // Room's Flow runs the Callable on collection and again after each change to
    // EventBookingModel.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"EventBookingModel"}, new Callable<List<EventBookingModel>>() {
      @Override
      public List<EventBookingModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatus");
          final int _cursorIndexOfBookingStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatusTimestamp");
          final int _cursorIndexOfCustomerAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttended");
          final int _cursorIndexOfCustomerCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCheckedIn");
          final int _cursorIndexOfCustomerPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPaid");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "placesBooked");
          final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final List<EventBookingModel> _result = new ArrayList<EventBookingModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventBookingModel _item;
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final int _tmpBookingStatus;
            _tmpBookingStatus = _cursor.getInt(_cursorIndexOfBookingStatus);
            final long _tmpBookingStatusTimestamp;
            _tmpBookingStatusTimestamp = _cursor.getLong(_cursorIndexOfBookingStatusTimestamp);
            final boolean _tmpCustomerAttended;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomerAttended);
            _tmpCustomerAttended = _tmp != 0;
            final boolean _tmpCustomerCheckedIn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCustomerCheckedIn);
            _tmpCustomerCheckedIn = _tmp_1 != 0;
            final boolean _tmpCustomerPaid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustomerPaid);
            _tmpCustomerPaid = _tmp_2 != 0;
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final int _tmpPlacesBooked;
            _tmpPlacesBooked = _cursor.getInt(_cursorIndexOfPlacesBooked);
            final boolean _tmpRefunded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRefunded);
            _tmpRefunded = _tmp_3 != 0;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item = new EventBookingModel(_tmpEventId,_tmpBookingStatus,_tmpBookingStatusTimestamp,_tmpCustomerAttended,_tmpCustomerCheckedIn,_tmpCustomerPaid,_tmpCustomerId,_tmpCustomerType,_tmpPaymentMethod,_tmpPlacesBooked,_tmpRefunded,_tmpLocalId);
            _result.add(_item);
          }
          // Returns a new list on each run, so collectors never share a list instance between
          // emissions.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As with the Flowable readers, release waits until the Callable is finalized, because
        // later emissions keep reusing the bound statement.
        _statement.release();
      }
    });
  }

  // Limits one event's bookings to the given customers with customerType 1. Unlike the plain event
  // query, it sorts results by bookingStatusTimestamp, oldest first.
  @Override
  public Flow<List<EventBookingModel>> getEventBookingsFlow(final long eventId,
      final List<Long> userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        select *");
    _stringBuilder.append("\n");
    _stringBuilder.append("        from EventBookingModel");
    _stringBuilder.append("\n");
    _stringBuilder.append("        where eventId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and customerId in (");
    // An empty id list produces "in ()", so the Flow emits an empty list. A null list throws
    // before any SQL is built.
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and customerType = 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        order by bookingStatusTimestamp ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // One placeholder for the event id plus one per customer id. For two ids that is three:
    // eventId at 1, then ids at 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // Customer ids start right after the event id. The loop then steps the index once per element.
    _argIndex = 2;
    for (Long _item : userIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only EventBookingModel is watched, because this query reads no other table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"EventBookingModel"}, new Callable<List<EventBookingModel>>() {
      @Override
      public List<EventBookingModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatus");
          final int _cursorIndexOfBookingStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatusTimestamp");
          final int _cursorIndexOfCustomerAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttended");
          final int _cursorIndexOfCustomerCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCheckedIn");
          final int _cursorIndexOfCustomerPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPaid");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "placesBooked");
          final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final List<EventBookingModel> _result = new ArrayList<EventBookingModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventBookingModel _item_1;
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final int _tmpBookingStatus;
            _tmpBookingStatus = _cursor.getInt(_cursorIndexOfBookingStatus);
            final long _tmpBookingStatusTimestamp;
            _tmpBookingStatusTimestamp = _cursor.getLong(_cursorIndexOfBookingStatusTimestamp);
            final boolean _tmpCustomerAttended;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomerAttended);
            _tmpCustomerAttended = _tmp != 0;
            final boolean _tmpCustomerCheckedIn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCustomerCheckedIn);
            _tmpCustomerCheckedIn = _tmp_1 != 0;
            final boolean _tmpCustomerPaid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustomerPaid);
            _tmpCustomerPaid = _tmp_2 != 0;
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final int _tmpPlacesBooked;
            _tmpPlacesBooked = _cursor.getInt(_cursorIndexOfPlacesBooked);
            final boolean _tmpRefunded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRefunded);
            _tmpRefunded = _tmp_3 != 0;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item_1 = new EventBookingModel(_tmpEventId,_tmpBookingStatus,_tmpBookingStatusTimestamp,_tmpCustomerAttended,_tmpCustomerCheckedIn,_tmpCustomerPaid,_tmpCustomerId,_tmpCustomerType,_tmpPaymentMethod,_tmpPlacesBooked,_tmpRefunded,_tmpLocalId);
            _result.add(_item_1);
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

  // RxJava Flowable twin of the Flow method above. It has the same SQL, the same binding order and
  // the same ascending timestamp sort.
  @Override
  public Flowable<List<EventBookingModel>> observeEventBookings(final long eventId,
      final List<Long> userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        select *");
    _stringBuilder.append("\n");
    _stringBuilder.append("        from EventBookingModel");
    _stringBuilder.append("\n");
    _stringBuilder.append("        where eventId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and customerId in (");
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The customerType 1 filter is fixed in the SQL text, not passed as an argument.
    _stringBuilder.append(") and customerType = 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        order by bookingStatusTimestamp ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The placeholder count here follows the same rule as the Flow twin: 1 plus the number of ids.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    for (Long _item : userIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // RxRoom runs the Callable again after any committed change to EventBookingModel.
    return RxRoom.createFlowable(__db, false, new String[]{"EventBookingModel"}, new Callable<List<EventBookingModel>>() {
      @Override
      public List<EventBookingModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatus");
          final int _cursorIndexOfBookingStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatusTimestamp");
          final int _cursorIndexOfCustomerAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttended");
          final int _cursorIndexOfCustomerCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCheckedIn");
          final int _cursorIndexOfCustomerPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPaid");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "placesBooked");
          final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final List<EventBookingModel> _result = new ArrayList<EventBookingModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventBookingModel _item_1;
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final int _tmpBookingStatus;
            _tmpBookingStatus = _cursor.getInt(_cursorIndexOfBookingStatus);
            final long _tmpBookingStatusTimestamp;
            _tmpBookingStatusTimestamp = _cursor.getLong(_cursorIndexOfBookingStatusTimestamp);
            final boolean _tmpCustomerAttended;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomerAttended);
            _tmpCustomerAttended = _tmp != 0;
            final boolean _tmpCustomerCheckedIn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCustomerCheckedIn);
            _tmpCustomerCheckedIn = _tmp_1 != 0;
            final boolean _tmpCustomerPaid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustomerPaid);
            _tmpCustomerPaid = _tmp_2 != 0;
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final int _tmpPlacesBooked;
            _tmpPlacesBooked = _cursor.getInt(_cursorIndexOfPlacesBooked);
            final boolean _tmpRefunded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRefunded);
            _tmpRefunded = _tmp_3 != 0;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item_1 = new EventBookingModel(_tmpEventId,_tmpBookingStatus,_tmpBookingStatusTimestamp,_tmpCustomerAttended,_tmpCustomerCheckedIn,_tmpCustomerPaid,_tmpCustomerId,_tmpCustomerType,_tmpPaymentMethod,_tmpPlacesBooked,_tmpRefunded,_tmpLocalId);
            _result.add(_item_1);
          }
          // Each emission is a new ArrayList built from the current table contents.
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

  // Watches at most one booking, for one event and one customer with customerType 1. When several
  // rows match, the one with the earliest bookingStatusTimestamp is used.
  @Override
  public Flow<EventBookingModel> getEventBookingFlow(final long eventId, final long userId) {
    final String _sql = "\n"
            + "        select *\n"
            + "        from EventBookingModel\n"
            + "        where eventId = ? and customerId = ? and customerType = 1\n"
            + "        order by bookingStatusTimestamp ASC\n"
            + "    ";
    // Two placeholders: eventId first, then userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"EventBookingModel"}, new Callable<EventBookingModel>() {
      @Override
      public EventBookingModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatus");
          final int _cursorIndexOfBookingStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatusTimestamp");
          final int _cursorIndexOfCustomerAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttended");
          final int _cursorIndexOfCustomerCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCheckedIn");
          final int _cursorIndexOfCustomerPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPaid");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "placesBooked");
          final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final EventBookingModel _result;
          // Only the first row of the sorted result is mapped and any later rows are ignored. When
          // no row matches, the Flow emits null instead of throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final int _tmpBookingStatus;
            _tmpBookingStatus = _cursor.getInt(_cursorIndexOfBookingStatus);
            final long _tmpBookingStatusTimestamp;
            _tmpBookingStatusTimestamp = _cursor.getLong(_cursorIndexOfBookingStatusTimestamp);
            final boolean _tmpCustomerAttended;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomerAttended);
            _tmpCustomerAttended = _tmp != 0;
            final boolean _tmpCustomerCheckedIn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCustomerCheckedIn);
            _tmpCustomerCheckedIn = _tmp_1 != 0;
            final boolean _tmpCustomerPaid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustomerPaid);
            _tmpCustomerPaid = _tmp_2 != 0;
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final int _tmpPlacesBooked;
            _tmpPlacesBooked = _cursor.getInt(_cursorIndexOfPlacesBooked);
            final boolean _tmpRefunded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRefunded);
            _tmpRefunded = _tmp_3 != 0;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _result = new EventBookingModel(_tmpEventId,_tmpBookingStatus,_tmpBookingStatusTimestamp,_tmpCustomerAttended,_tmpCustomerCheckedIn,_tmpCustomerPaid,_tmpCustomerId,_tmpCustomerType,_tmpPaymentMethod,_tmpPlacesBooked,_tmpRefunded,_tmpLocalId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released on finalize for the same reason as the list readers: each
        // table change runs the bound query again.
        _statement.release();
      }
    });
  }

  // Watches one customer's bookings that have a given status, for events starting in the half-open
  // range from startTime up to, but not including, endTime. The inner join drops bookings with no
  // matching EventModel row.
  @Override
  public Flow<List<EventBookingModel>> getUserEventBookingsFlow(final long userId,
      final long startTime, final long endTime, final int bookingStatus) {
    final String _sql = "\n"
            + "        select EventBookingModel.*\n"
            + "        from EventBookingModel\n"
            + "        inner join EventModel on EventModel.id = EventBookingModel.eventId\n"
            + "        where EventBookingModel.customerId = ? and EventBookingModel.customerType = 1\n"
            + "        and EventBookingModel.bookingStatus = ?\n"
            + "        and EventModel.startTimestamp >= ?\n"
            + "        and EventModel.startTimestamp < ?\n"
            + "    ";
    // Four fixed placeholders, so no StringBuilder is needed here, unlike the list-based queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // bookingStatus fills the second placeholder even though it is the last method parameter,
    // because the SQL tests status before the time bounds.
    _statement.bindLong(_argIndex, bookingStatus);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    // Watching EventModel as well means that changing an event's start time can add a booking to,
    // or remove it from, this customer's list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"EventBookingModel","EventModel"}, new Callable<List<EventBookingModel>>() {
      @Override
      public List<EventBookingModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatus");
          final int _cursorIndexOfBookingStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatusTimestamp");
          final int _cursorIndexOfCustomerAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAttended");
          final int _cursorIndexOfCustomerCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCheckedIn");
          final int _cursorIndexOfCustomerPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPaid");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "placesBooked");
          final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final List<EventBookingModel> _result = new ArrayList<EventBookingModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventBookingModel _item;
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final int _tmpBookingStatus;
            _tmpBookingStatus = _cursor.getInt(_cursorIndexOfBookingStatus);
            final long _tmpBookingStatusTimestamp;
            _tmpBookingStatusTimestamp = _cursor.getLong(_cursorIndexOfBookingStatusTimestamp);
            final boolean _tmpCustomerAttended;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomerAttended);
            _tmpCustomerAttended = _tmp != 0;
            final boolean _tmpCustomerCheckedIn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCustomerCheckedIn);
            _tmpCustomerCheckedIn = _tmp_1 != 0;
            final boolean _tmpCustomerPaid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustomerPaid);
            _tmpCustomerPaid = _tmp_2 != 0;
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final int _tmpPlacesBooked;
            _tmpPlacesBooked = _cursor.getInt(_cursorIndexOfPlacesBooked);
            final boolean _tmpRefunded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRefunded);
            _tmpRefunded = _tmp_3 != 0;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item = new EventBookingModel(_tmpEventId,_tmpBookingStatus,_tmpBookingStatusTimestamp,_tmpCustomerAttended,_tmpCustomerCheckedIn,_tmpCustomerPaid,_tmpCustomerId,_tmpCustomerType,_tmpPaymentMethod,_tmpPlacesBooked,_tmpRefunded,_tmpLocalId);
            _result.add(_item);
          }
          // The list holds the matching bookings in the order SQLite returns them, since this
          // query has no order by.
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

  // Reports that this DAO needs no type converters. Every column maps to a long, an int, a boolean
  // stored as an int, or a nullable String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
