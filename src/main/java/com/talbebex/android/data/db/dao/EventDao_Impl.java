package com.talbebex.android.data.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.talbebex.android.data.db.converters.DateConverter;
import com.talbebex.android.data.db.converters.EncodedArrayConverter;
import com.talbebex.android.domain.models.event.EventModel;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for EventModel rows: each write runs in its own transaction, and the three delete
 * statements are compiled once and reused between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventModel> __insertionAdapterOfEventModel;

  private final DateConverter __dateConverter = new DateConverter();

  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProviderDateEvents;

  public EventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Writes go through "INSERT OR REPLACE", so saving an event whose row conflicts with an
    // existing one (such as the same id) deletes that row and writes the new one instead of
    // failing.
    this.__insertionAdapterOfEventModel = new EntityInsertionAdapter<EventModel>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind indexes below must stay in the same order. The 53 columns
        // map to placeholders 1 to 53, so adding a column means adding it here, adding a "?" and
        // adding a bind at the matching index.
        return "INSERT OR REPLACE INTO `EventModel` (`id`,`created`,`gcStatus`,`objectScope`,`updated`,`visibility`,`about`,`allowPayOnDoor`,`billingCurrency`,`billingCurrencySymbol`,`bookingCap`,`bookingsOpenAt`,`bookingsCloseAt`,`cancellationPolicy`,`cancellationPolicyDetailId`,`cacpacityText`,`capacity`,`categoryId`,`consolidateRecurringSeries`,`consolidationHash`,`courseId`,`defaultPicture`,`dificulty`,`displayEndTime`,`endTimestamp`,`eventStatus`,`recurringSeries`,`recurringSeriesId`,`eventSubType`,`eventType`,`gender`,`hostId`,`joiningInstructions`,`locale`,`providerId`,`startTimestamp`,`suitabilityText`,`ticketPrice`,`ticketPriceMax`,`ticketPriceMin`,`ticketPriceType`,`showSuggestedTicketPrice`,`timezone`,`title`,`windowSessionGap`,`windowSessionLength`,`windowStep`,`windowTravelTime`,`externalBookingUrl`,`availableOnline`,`hasPhysicalLocation`,`allowLegacyMultiBook`,`typeClassification`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final EventModel value) {
        // Bind indexes start at 1. Values the model can hold as null are bound as SQL NULL, and
        // primitive values are bound directly.
        stmt.bindLong(1, value.getId());
        if (value.getCreated() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCreated());
        }
        if (value.getGcStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGcStatus());
        }
        if (value.getObjectScope() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getObjectScope());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdated());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getVisibility());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAbout());
        }
        // Booleans are stored as 1 for true and 0 for false. Queries on these columns must compare
        // against 1 or 0.
        final int _tmp = value.getAllowPayOnDoor() ? 1 : 0;
        stmt.bindLong(8, _tmp);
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
        stmt.bindLong(11, value.getBookingCap());
        // Dates go through the DateConverter. A null result is stored as NULL, so an unset open or
        // close time remains distinguishable from a real timestamp.
        final Long _tmp_1 = __dateConverter.toTimestamp(value.getBookingsOpenAt());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.toTimestamp(value.getBookingsCloseAt());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getCancellationPolicy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCancellationPolicy());
        }
        stmt.bindLong(15, value.getCancellationPolicyDetailId());
        if (value.getCacpacityText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCacpacityText());
        }
        stmt.bindLong(17, value.getCapacity());
        stmt.bindLong(18, value.getCategoryId());
        final int _tmp_3 = value.getConsolidateRecurringSeries() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        if (value.getConsolidationHash() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getConsolidationHash());
        }
        stmt.bindLong(21, value.getCourseId());
        if (value.getDefaultPicture() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDefaultPicture());
        }
        stmt.bindLong(23, value.getDificulty());
        final int _tmp_4 = value.getDisplayEndTime() ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        stmt.bindLong(25, value.getEndTimestamp());
        stmt.bindLong(26, value.getEventStatus());
        final int _tmp_5 = value.getRecurringSeries() ? 1 : 0;
        stmt.bindLong(27, _tmp_5);
        if (value.getRecurringSeriesId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getRecurringSeriesId());
        }
        stmt.bindLong(29, value.getEventSubType());
        stmt.bindLong(30, value.getEventType());
        stmt.bindLong(31, value.getGender());
        stmt.bindLong(32, value.getHostId());
        if (value.getJoiningInstructions() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getJoiningInstructions());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getLocale());
        }
        stmt.bindLong(35, value.getProviderId());
        stmt.bindLong(36, value.getStartTimestamp());
        if (value.getSuitabilityText() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSuitabilityText());
        }
        stmt.bindLong(38, value.getTicketPrice());
        if (value.getTicketPriceMax() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getTicketPriceMax());
        }
        if (value.getTicketPriceMin() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getTicketPriceMin());
        }
        if (value.getTicketPriceType() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTicketPriceType());
        }
        final int _tmp_6 = value.getShowSuggestedTicketPrice() ? 1 : 0;
        stmt.bindLong(42, _tmp_6);
        if (value.getTimezone() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getTimezone());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTitle());
        }
        stmt.bindLong(45, value.getWindowSessionGap());
        stmt.bindLong(46, value.getWindowSessionLength());
        stmt.bindLong(47, value.getWindowStep());
        stmt.bindLong(48, value.getWindowTravelTime());
        if (value.getExternalBookingUrl() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getExternalBookingUrl());
        }
        final int _tmp_7 = value.getAvailableOnline() ? 1 : 0;
        stmt.bindLong(50, _tmp_7);
        final int _tmp_8 = value.getHasPhysicalLocation() ? 1 : 0;
        stmt.bindLong(51, _tmp_8);
        final int _tmp_9 = value.getAllowLegacyMultiBook() ? 1 : 0;
        stmt.bindLong(52, _tmp_9);
        if (value.getTypeClassification() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getTypeClassification());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from EventModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from EventModel where id = ?";
        return _query;
      }
    };
    // The provider and date delete covers a half-open range that includes the start and excludes
    // the end.
    this.__preparedStmtOfDeleteProviderDateEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For example, start 1000 and end 2000 delete rows whose startTimestamp is 1000 through
        // 1999. Any start greater than or equal to end deletes nothing. The bounds must use the
        // same unit as the stored startTimestamp.
        final String _query = "\n"
                + "        delete from EventModel\n"
                + "        where providerId = ?\n"
                + "            and startTimestamp >= ?\n"
                + "            and startTimestamp < ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EventModel item) {
    // This method blocks the calling thread, so it is checked against being called while a
    // coroutine-based transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfEventModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final EventModel item, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventModel.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void deleteAll() {
    // With no where clause, this removes every event row.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins. It is released in the
    // finally block, after endTransaction, so it goes back for reuse even when the delete fails.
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
  public void deleteEvent(final long eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvent.acquire();
    int _argIndex = 1;
    // The bound id replaces the single placeholder in the "where id = ?" clause. An id with no
    // matching row deletes nothing and does not throw.
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEvent.release(_stmt);
    }
  }

  @Override
  public void deleteProviderDateEvents(final long providerId, final long startTime, final long endTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProviderDateEvents.acquire();
    int _argIndex = 1;
    // Indexes 1, 2 and 3 match, in order, the providerId, lower startTimestamp and upper
    // startTimestamp placeholders in the query.
    _stmt.bindLong(_argIndex, providerId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, endTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProviderDateEvents.release(_stmt);
    }
  }
}
