package com.talbebex.android.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.talbebex.android.domain.models.event.EventBookingModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed EventDao; each query returns a Flowable that re-reads bookings for one event
 * whenever a watched table changes.
 */
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  @Override
  public Flowable<List<EventBookingModel>> observeTalbebexEventBookings(final long eventId) {
    // The inner join keeps only bookings with customerType 1 whose customerId matches an existing
    // UserProfileModel row; bookings pointing at a missing profile are left out.
    final String _sql = "\n"
        + "        select EventBookingModel.*\n"
        + "        from EventBookingModel\n"
        + "        inner join UserProfileModel on UserProfileModel.id = EventBookingModel.customerId\n"
        + "            and EventBookingModel.customerType = 1\n"
        + "        where EventBookingModel.eventId = ?\n"
        + "    ";
    // The statement holds exactly one bound argument, the eventId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // A write to either listed table triggers a re-query, so a table added to the join must also
    // be added here or its changes will not re-emit.
    return RxRoom.createFlowable(__db, false, new String[]{"EventBookingModel","UserProfileModel"}, new Callable<List<EventBookingModel>>() {
      @Override
      public List<EventBookingModel> call() throws Exception {
        // The same bound statement is run again on every emission, so it must stay bound for the
        // life of the Flowable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name and throw if absent, so a renamed EventBookingModel
          // column fails here rather than reading the wrong field.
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
          // With no matching rows this returns an empty list, never null.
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
            // Booleans are stored as integers; any non-zero value reads as true.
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
            // paymentMethod is the only column read with a null check; every other column is read
            // directly as a number.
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
            // Arguments are positional and must follow the EventBookingModel constructor order;
            // swapping two same-typed fields would compile but store the wrong values.
            _item = new EventBookingModel(_tmpEventId,_tmpBookingStatus,_tmpBookingStatusTimestamp,_tmpCustomerAttended,_tmpCustomerCheckedIn,_tmpCustomerPaid,_tmpCustomerId,_tmpCustomerType,_tmpPaymentMethod,_tmpPlacesBooked,_tmpRefunded,_tmpLocalId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or a row read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is collected, because every re-query
        // reuses it; releasing it at the end of call() would break later emissions.
        _statement.release();
      }
    });
  }

  /**
   * Same as observeTalbebexEventBookings, but keeps only bookings with customerType 2 whose
   * customerId matches an existing ExternalUserModel row.
   */
  @Override
  public Flowable<List<EventBookingModel>> observeExternalEventBookings(final long eventId) {
    final String _sql = "\n"
        + "        select EventBookingModel.*\n"
        + "        from EventBookingModel\n"
        + "        inner join ExternalUserModel on ExternalUserModel.id = EventBookingModel.customerId\n"
        + "            and EventBookingModel.customerType = 2\n"
        + "        where EventBookingModel.eventId = ?\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // Watches ExternalUserModel instead of UserProfileModel, matching the table joined above.
    return RxRoom.createFlowable(__db, false, new String[]{"EventBookingModel","ExternalUserModel"}, new Callable<List<EventBookingModel>>() {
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
}
