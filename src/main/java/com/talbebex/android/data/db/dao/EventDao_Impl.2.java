package com.talbebex.android.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.talbebex.android.data.db.converters.DateConverter;
import com.talbebex.android.domain.models.event.EventModel;
import java.util.Date;

/**
 * Implements EventDao by mapping rows of the EventModel table column by column onto EventModel
 * objects through a RoomDatabase.
 */
public final class EventDao_Impl implements EventDao {
    private final RoomDatabase __db;

    /**
     * One converter instance is kept per DAO and reused for every Date column on every call.
     */
    private final DateConverter __dateConverter = new DateConverter();

    /**
     * Reads a single event row by its id and maps the cursor columns onto an EventModel.
     * Returns null when no row matches.
     */
    @Override
    public EventModel getEvent(final long eventId) {
        final String _sql = "select * from EventModel where id = ?";
        // The statement is taken from a shared pool sized for one bind argument and must be
        // returned with release(), which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind indexes start at 1, matching the single "?" in the query.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // Room throws here if this blocking call is made from inside a suspending transaction,
        // where it would compete with that transaction for the connection instead of joining it.
        __db.assertNotSuspendingTransaction();
        // Passing false asks for the cursor as returned rather than a copy held in memory, and the
        // null cancellation signal means the query cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All column indexes are resolved once, before any row is read, so each value is
            // fetched by position rather than by a name search. Because the query is "select *",
            // column order in the table does not matter, but every name listed here must exist.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
            final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
            final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
            final int _cursorIndexOfAllowPayOnDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPayOnDoor");
            final int _cursorIndexOfBillingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrency");
            final int _cursorIndexOfBillingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCurrencySymbol");
            final int _cursorIndexOfBookingCap = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCap");
            final int _cursorIndexOfBookingsOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingsOpenAt");
            final int _cursorIndexOfBookingsCloseAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingsCloseAt");
            final int _cursorIndexOfCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationPolicy");
            final int _cursorIndexOfCancellationPolicyDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationPolicyDetailId");
            // The column is looked up under the exact name "cacpacityText", not "capacityText";
            // getColumnIndexOrThrow throws IllegalArgumentException unless the table has a column
            // spelled this way, so the table schema and this string must change together.
            final int _cursorIndexOfCapacityText = CursorUtil.getColumnIndexOrThrow(_cursor, "cacpacityText");
            final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfConsolidateRecurringSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "consolidateRecurringSeries");
            final int _cursorIndexOfConsolidationHash = CursorUtil.getColumnIndexOrThrow(_cursor, "consolidationHash");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfDefaultPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPicture");
            final int _cursorIndexOfDificulty = CursorUtil.getColumnIndexOrThrow(_cursor, "dificulty");
            final int _cursorIndexOfDisplayEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "displayEndTime");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
            final int _cursorIndexOfRecurringSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringSeries");
            final int _cursorIndexOfRecurringSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringSeriesId");
            final int _cursorIndexOfEventSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSubType");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
            final int _cursorIndexOfJoiningInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "joiningInstructions");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfSuitabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "suitabilityText");
            final int _cursorIndexOfTicketPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketPrice");
            final int _cursorIndexOfTicketPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketPriceMax");
            final int _cursorIndexOfTicketPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketPriceMin");
            final int _cursorIndexOfTicketPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketPriceType");
            final int _cursorIndexOfShowSuggestedTicketPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "showSuggestedTicketPrice");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfWindowSessionGap = CursorUtil.getColumnIndexOrThrow(_cursor, "windowSessionGap");
            final int _cursorIndexOfWindowSessionLength = CursorUtil.getColumnIndexOrThrow(_cursor, "windowSessionLength");
            final int _cursorIndexOfWindowStep = CursorUtil.getColumnIndexOrThrow(_cursor, "windowStep");
            final int _cursorIndexOfWindowTravelTime = CursorUtil.getColumnIndexOrThrow(_cursor, "windowTravelTime");
            final int _cursorIndexOfExternalBookingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalBookingUrl");
            final int _cursorIndexOfAvailableOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "availableOnline");
            final int _cursorIndexOfHasPhysicalLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPhysicalLocation");
            final int _cursorIndexOfAllowLegacyMultiBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowLegacyMultiBook");
            final int _cursorIndexOfTypeClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "typeClassification");
            final EventModel _result;
            // moveToFirst returns false on an empty result, which is how a missing id becomes
            // null. Only the first row is mapped, so any further rows matching the id would be
            // ignored.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                // Columns read into primitives (long, int) have no isNull check, so they depend on
                // the column never holding NULL; only the columns checked with isNull can come
                // back as null.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                final int _tmpGcStatus;
                _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
                final int _tmpObjectScope;
                _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
                final long _tmpUpdated;
                _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                final int _tmpVisibility;
                _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
                final String _tmpAbout;
                if (_cursor.isNull(_cursorIndexOfAbout)) {
                    _tmpAbout = null;
                } else {
                    _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
                }
                final boolean _tmpAllowPayOnDoor;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAllowPayOnDoor);
                // Booleans are stored as INTEGER; any non-zero value reads as true, so 1 and 2
                // both give true and only 0 gives false.
                _tmpAllowPayOnDoor = _tmp != 0;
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
                final int _tmpBookingCap;
                _tmpBookingCap = _cursor.getInt(_cursorIndexOfBookingCap);
                final Date _tmpBookingsOpenAt;
                // The isNull check keeps a missing opening time as a null Long, distinct from a
                // stored 0, before the converter turns it into a Date. For example, NULL gives a
                // null Long and 1700000000000 gives that Long.
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfBookingsOpenAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfBookingsOpenAt);
                }
                _tmpBookingsOpenAt = __dateConverter.fromTimestamp(_tmp_1);
                final Date _tmpBookingsCloseAt;
                // Same null-preserving read as bookingsOpenAt, for the closing time.
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfBookingsCloseAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfBookingsCloseAt);
                }
                _tmpBookingsCloseAt = __dateConverter.fromTimestamp(_tmp_2);
                final String _tmpCancellationPolicy;
                if (_cursor.isNull(_cursorIndexOfCancellationPolicy)) {
                    _tmpCancellationPolicy = null;
                } else {
                    _tmpCancellationPolicy = _cursor.getString(_cursorIndexOfCancellationPolicy);
                }
                final long _tmpCancellationPolicyDetailId;
                _tmpCancellationPolicyDetailId = _cursor.getLong(_cursorIndexOfCancellationPolicyDetailId);
                final String _tmpCapacityText;
                if (_cursor.isNull(_cursorIndexOfCapacityText)) {
                    _tmpCapacityText = null;
                } else {
                    _tmpCapacityText = _cursor.getString(_cursorIndexOfCapacityText);
                }
                final int _tmpCapacity;
                _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final boolean _tmpConsolidateRecurringSeries;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfConsolidateRecurringSeries);
                _tmpConsolidateRecurringSeries = _tmp_3 != 0;
                final String _tmpConsolidationHash;
                if (_cursor.isNull(_cursorIndexOfConsolidationHash)) {
                    _tmpConsolidationHash = null;
                } else {
                    _tmpConsolidationHash = _cursor.getString(_cursorIndexOfConsolidationHash);
                }
                final long _tmpCourseId;
                _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId);
                final String _tmpDefaultPicture;
                if (_cursor.isNull(_cursorIndexOfDefaultPicture)) {
                    _tmpDefaultPicture = null;
                } else {
                    _tmpDefaultPicture = _cursor.getString(_cursorIndexOfDefaultPicture);
                }
                final int _tmpDificulty;
                _tmpDificulty = _cursor.getInt(_cursorIndexOfDificulty);
                final boolean _tmpDisplayEndTime;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayEndTime);
                _tmpDisplayEndTime = _tmp_4 != 0;
                final long _tmpEndTimestamp;
                _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
                final int _tmpEventStatus;
                _tmpEventStatus = _cursor.getInt(_cursorIndexOfEventStatus);
                final boolean _tmpRecurringSeries;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfRecurringSeries);
                _tmpRecurringSeries = _tmp_5 != 0;
                // Held as a boxed Long so that an event with no series (NULL) stays distinct from
                // a series id of 0.
                final Long _tmpRecurringSeriesId;
                if (_cursor.isNull(_cursorIndexOfRecurringSeriesId)) {
                    _tmpRecurringSeriesId = null;
                } else {
                    _tmpRecurringSeriesId = _cursor.getLong(_cursorIndexOfRecurringSeriesId);
                }
                final int _tmpEventSubType;
                _tmpEventSubType = _cursor.getInt(_cursorIndexOfEventSubType);
                final int _tmpEventType;
                _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
                final int _tmpGender;
                _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                final long _tmpHostId;
                _tmpHostId = _cursor.getLong(_cursorIndexOfHostId);
                final String _tmpJoiningInstructions;
                if (_cursor.isNull(_cursorIndexOfJoiningInstructions)) {
                    _tmpJoiningInstructions = null;
                } else {
                    _tmpJoiningInstructions = _cursor.getString(_cursorIndexOfJoiningInstructions);
                }
                final String _tmpLocale;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null;
                } else {
                    _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                }
                final long _tmpProviderId;
                _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
                final long _tmpStartTimestamp;
                _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
                final String _tmpSuitabilityText;
                if (_cursor.isNull(_cursorIndexOfSuitabilityText)) {
                    _tmpSuitabilityText = null;
                } else {
                    _tmpSuitabilityText = _cursor.getString(_cursorIndexOfSuitabilityText);
                }
                final long _tmpTicketPrice;
                _tmpTicketPrice = _cursor.getLong(_cursorIndexOfTicketPrice);
                // Minimum and maximum prices are nullable Longs, while ticketPrice itself is a
                // primitive long read without a null check.
                final Long _tmpTicketPriceMax;
                if (_cursor.isNull(_cursorIndexOfTicketPriceMax)) {
                    _tmpTicketPriceMax = null;
                } else {
                    _tmpTicketPriceMax = _cursor.getLong(_cursorIndexOfTicketPriceMax);
                }
                final Long _tmpTicketPriceMin;
                if (_cursor.isNull(_cursorIndexOfTicketPriceMin)) {
                    _tmpTicketPriceMin = null;
                } else {
                    _tmpTicketPriceMin = _cursor.getLong(_cursorIndexOfTicketPriceMin);
                }
                final String _tmpTicketPriceType;
                if (_cursor.isNull(_cursorIndexOfTicketPriceType)) {
                    _tmpTicketPriceType = null;
                } else {
                    _tmpTicketPriceType = _cursor.getString(_cursorIndexOfTicketPriceType);
                }
                final boolean _tmpShowSuggestedTicketPrice;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfShowSuggestedTicketPrice);
                _tmpShowSuggestedTicketPrice = _tmp_6 != 0;
                final String _tmpTimezone;
                if (_cursor.isNull(_cursorIndexOfTimezone)) {
                    _tmpTimezone = null;
                } else {
                    _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpWindowSessionGap;
                _tmpWindowSessionGap = _cursor.getInt(_cursorIndexOfWindowSessionGap);
                final int _tmpWindowSessionLength;
                _tmpWindowSessionLength = _cursor.getInt(_cursorIndexOfWindowSessionLength);
                final int _tmpWindowStep;
                _tmpWindowStep = _cursor.getInt(_cursorIndexOfWindowStep);
                final int _tmpWindowTravelTime;
                _tmpWindowTravelTime = _cursor.getInt(_cursorIndexOfWindowTravelTime);
                final String _tmpExternalBookingUrl;
                if (_cursor.isNull(_cursorIndexOfExternalBookingUrl)) {
                    _tmpExternalBookingUrl = null;
                } else {
                    _tmpExternalBookingUrl = _cursor.getString(_cursorIndexOfExternalBookingUrl);
                }
                final boolean _tmpAvailableOnline;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfAvailableOnline);
                _tmpAvailableOnline = _tmp_7 != 0;
                final boolean _tmpHasPhysicalLocation;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfHasPhysicalLocation);
                _tmpHasPhysicalLocation = _tmp_8 != 0;
                final boolean _tmpAllowLegacyMultiBook;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfAllowLegacyMultiBook);
                _tmpAllowLegacyMultiBook = _tmp_9 != 0;
                final String _tmpTypeClassification;
                if (_cursor.isNull(_cursorIndexOfTypeClassification)) {
                    _tmpTypeClassification = null;
                } else {
                    _tmpTypeClassification = _cursor.getString(_cursorIndexOfTypeClassification);
                }
                // Arguments are positional and must follow the EventModel constructor's parameter
                // order exactly. Many neighbours share a type (long ids, int codes, boolean
                // flags), so swapping two of them still compiles and silently puts values in the
                // wrong fields. A new column needs its index lookup, its read and its argument at
                // the matching position.
                _result = new EventModel(_tmpId,_tmpCreated,_tmpGcStatus,_tmpObjectScope,_tmpUpdated,_tmpVisibility,_tmpAbout,_tmpAllowPayOnDoor,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpBookingCap,_tmpBookingsOpenAt,_tmpBookingsCloseAt,_tmpCancellationPolicy,_tmpCancellationPolicyDetailId,_tmpCapacityText,_tmpCapacity,_tmpCategoryId,_tmpConsolidateRecurringSeries,_tmpConsolidationHash,_tmpCourseId,_tmpDefaultPicture,_tmpDificulty,_tmpDisplayEndTime,_tmpEndTimestamp,_tmpEventStatus,_tmpRecurringSeries,_tmpRecurringSeriesId,_tmpEventSubType,_tmpEventType,_tmpGender,_tmpHostId,_tmpJoiningInstructions,_tmpLocale,_tmpProviderId,_tmpStartTimestamp,_tmpSuitabilityText,_tmpTicketPrice,_tmpTicketPriceMax,_tmpTicketPriceMin,_tmpTicketPriceType,_tmpShowSuggestedTicketPrice,_tmpTimezone,_tmpTitle,_tmpWindowSessionGap,_tmpWindowSessionLength,_tmpWindowStep,_tmpWindowTravelTime,_tmpExternalBookingUrl,_tmpAvailableOnline,_tmpHasPhysicalLocation,_tmpAllowLegacyMultiBook,_tmpTypeClassification);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The finally block runs even when a column lookup throws, so neither the cursor nor
            // the pooled statement leaks. The cursor is closed before the statement goes back to
            // the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
