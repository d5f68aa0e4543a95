package com.talbebex.android.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talbebex.android.base.android.EncodedArray;
import com.talbebex.android.data.db.converters.DateConverter;
import com.talbebex.android.data.db.converters.EncodedArrayConverter;
import com.talbebex.android.domain.models.event.EventModel;
import com.talbebex.android.domain.models.event.EventStatusModel;
import com.talbebex.android.domain.models.event.EventWithStatusItemModel;
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of EventDao. Each query result row is mapped into an EventModel and
 * an EventStatusModel by hand, column by column.
 */
public final class EventDao_Impl implements EventDao {
  /**
   * One converter instance per DAO, reused for every row of every query run. It turns stored
   * timestamps into Date values.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Turns stored text columns into EncodedArray<String> values. It is shared across rows like the
   * date converter.
   */
  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  /**
   * The database the query runs against. Its tables are also the ones watched for changes that
   * trigger a new emission.
   */
  private final RoomDatabase __db;

  /**
   * Emits the events of the user's providers whose startTimestamp falls in [startTime, endTime),
   * paired with their status rows. The list is emitted again whenever one of the three watched
   * tables changes. A null filter argument means "do not filter on this column".
   */
  @Override
  public Flowable<List<EventWithStatusItemModel>> observeUserProviderDateEvents(final long userId,
      final long startTime, final long endTime, final Boolean availableOnline, final Boolean hasPhysicalLocation,
      final String typeClassification) {
    // Each optional filter takes three placeholders, "? IS NULL OR (? IS NOT NULL AND col = ?)",
    // so it is skipped when the bound value is NULL. The range is half-open: with startTime=1000
    // and endTime=2000, an event starting at 1000 is included and one starting at 2000 is not.
    // Only status rows with userId 0 are joined, whatever userId is passed; that argument filters
    // UserProviderModel only. Rows with equal start times are ordered by title.
    final String _sql = "\n"
        + "        select EventModel.*, EventStatusModel.*\n"
        + "        from UserProviderModel\n"
        + "        inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0\n"
        + "        inner join EventModel on EventModel.providerId = UserProviderModel.providerId\n"
        + "        where UserProviderModel.userId = ?\n"
        + "            and startTimestamp >= ?\n"
        + "            and startTimestamp < ?\n"
        + "            and (? IS NULL OR (? IS NOT NULL AND availableOnline = ?))\n"
        + "            and (? IS NULL OR (? IS NOT NULL AND hasPhysicalLocation = ?))\n"
        + "            and (? IS NULL OR (? IS NOT NULL AND typeClassification = ?))\n"
        + "        order by EventModel.startTimestamp, EventModel.title\n"
        + "    ";
    // 12 = 3 fixed arguments (userId, startTime, endTime) + 3 optional filters x 3 placeholders
    // each. Adding or removing a placeholder in the SQL means changing this count and every index
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    // Placeholders are numbered from 1, in the order they appear in the SQL. Binding order must
    // follow that text exactly.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    // availableOnline fills placeholders 4, 5 and 6. All three must receive the same value; a NULL
    // in one and a value in another would leave the clause half-applied. SQLite has no boolean
    // type, so true/false are bound as 1/0 and null stays NULL.
    _argIndex = 4;
    final Integer _tmp;
    if (availableOnline == null) {
      _tmp = null;
    } else {
      _tmp = availableOnline ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 5;
    final Integer _tmp_1;
    if (availableOnline == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = availableOnline ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    final Integer _tmp_2;
    if (availableOnline == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = availableOnline ? 1 : 0;
    }
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    // hasPhysicalLocation fills placeholders 7, 8 and 9, using the same 1/0/NULL mapping as
    // availableOnline.
    _argIndex = 7;
    final Integer _tmp_3;
    if (hasPhysicalLocation == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = hasPhysicalLocation ? 1 : 0;
    }
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 8;
    final Integer _tmp_4;
    if (hasPhysicalLocation == null) {
      _tmp_4 = null;
    } else {
      _tmp_4 = hasPhysicalLocation ? 1 : 0;
    }
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    _argIndex = 9;
    final Integer _tmp_5;
    if (hasPhysicalLocation == null) {
      _tmp_5 = null;
    } else {
      _tmp_5 = hasPhysicalLocation ? 1 : 0;
    }
    if (_tmp_5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_5);
    }
    // typeClassification fills placeholders 10, 11 and 12 as text and is compared without
    // conversion. Null binds NULL and disables the filter.
    _argIndex = 10;
    if (typeClassification == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeClassification);
    }
    _argIndex = 11;
    if (typeClassification == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeClassification);
    }
    _argIndex = 12;
    if (typeClassification == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeClassification);
    }
    // The table list decides when the query re-runs. A change to any of these three tables makes
    // the Flowable call the Callable again and emit a fresh list. A table added to the SQL but not
    // to this list would not trigger updates. The false flag means the query is not wrapped in a
    // transaction. Arguments are bound once above, so every re-run uses the same parameters.
    return RxRoom.createFlowable(__db, false, new String[]{"UserProviderModel","EventStatusModel",
        "EventModel"}, new Callable<List<EventWithStatusItemModel>>() {
      @Override
      public List<EventWithStatusItemModel> call() throws Exception {
        // The cursor is not copied, and no cancellation signal is passed, so a running query
        // cannot be cancelled from here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, before the row loop. A missing
          // column throws instead of reading the wrong data. Because both tables are selected with
          // "*", a column name shared by EventModel and EventStatusModel would resolve to a single
          // index. Column names must therefore stay distinct across the two tables.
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
          // "cacpacityText" and "capacityText" (below) are two different columns. The first is
          // read into EventModel, the second into EventStatusModel.
          final int _cursorIndexOfCacpacityText = CursorUtil.getColumnIndexOrThrow(_cursor, "cacpacityText");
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
          // From here on the columns belong to EventStatusModel.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCanBook = CursorUtil.getColumnIndexOrThrow(_cursor, "canBook");
          final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "canShare");
          final int _cursorIndexOfCanCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "canCancel");
          final int _cursorIndexOfUserCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "userCheckedIn");
          final int _cursorIndexOfCapacityText = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityText");
          final int _cursorIndexOfEventUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "eventUpdated");
          final int _cursorIndexOfPlacesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "placesAvailable");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfTotalPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPlacesBooked");
          final int _cursorIndexOfUserAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userAttendanceStatus");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfUserPlacesBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "userPlacesBooked");
          final int _cursorIndexOfWaitListAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "waitListAvailable");
          final int _cursorIndexOfExternalBookingAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "externalBookingAvailable");
          final int _cursorIndexOfOnlineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineUrl");
          final int _cursorIndexOfOnlineUrlLoginText = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineUrlLoginText");
          // Columns with the participationConsent_ prefix belong to the ParticipationConsentModel
          // stored flattened inside EventStatusModel.
          final int _cursorIndexOfParticipationConsentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationConsentRequired");
          final int _cursorIndexOfParticipationQuestionnaireRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireRequired");
          final int _cursorIndexOfParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireExternalFormUrl");
          final int _cursorIndexOfParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireDownloadURI");
          final int _cursorIndexOfParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformation");
          final int _cursorIndexOfParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformationTitle");
          final int _cursorIndexOfParticipationWaiverRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverRequired");
          final int _cursorIndexOfParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsentRequiredId");
          final int _cursorIndexOfPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequired");
          final int _cursorIndexOfPersonalInformationRequiredFields = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequiredFields");
          // Pre-sized to the row count. No matching rows gives an empty list, never null.
          final List<EventWithStatusItemModel> _result = new ArrayList<EventWithStatusItemModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventModel _item;
            // EventModel is null only when every one of its columns is NULL. A single non-NULL
            // column is enough to build the object, with the other columns read as they are.
            if (_cursor.isNull(_cursorIndexOfId)
                && _cursor.isNull(_cursorIndexOfCreated)
                && _cursor.isNull(_cursorIndexOfGcStatus)
                && _cursor.isNull(_cursorIndexOfObjectScope)
                && _cursor.isNull(_cursorIndexOfUpdated)
                && _cursor.isNull(_cursorIndexOfVisibility)
                && _cursor.isNull(_cursorIndexOfAbout)
                && _cursor.isNull(_cursorIndexOfAllowPayOnDoor)
                && _cursor.isNull(_cursorIndexOfBillingCurrency)
                && _cursor.isNull(_cursorIndexOfBillingCurrencySymbol)
                && _cursor.isNull(_cursorIndexOfBookingCap)
                && _cursor.isNull(_cursorIndexOfBookingsOpenAt)
                && _cursor.isNull(_cursorIndexOfBookingsCloseAt)
                && _cursor.isNull(_cursorIndexOfCancellationPolicy)
                && _cursor.isNull(_cursorIndexOfCancellationPolicyDetailId)
                && _cursor.isNull(_cursorIndexOfCacpacityText)
                && _cursor.isNull(_cursorIndexOfCapacity)
                && _cursor.isNull(_cursorIndexOfCategoryId)
                && _cursor.isNull(_cursorIndexOfConsolidateRecurringSeries)
                && _cursor.isNull(_cursorIndexOfConsolidationHash)
                && _cursor.isNull(_cursorIndexOfCourseId)
                && _cursor.isNull(_cursorIndexOfDefaultPicture)
                && _cursor.isNull(_cursorIndexOfDificulty)
                && _cursor.isNull(_cursorIndexOfDisplayEndTime)
                && _cursor.isNull(_cursorIndexOfEndTimestamp)
                && _cursor.isNull(_cursorIndexOfEventStatus)
                && _cursor.isNull(_cursorIndexOfRecurringSeries)
                && _cursor.isNull(_cursorIndexOfRecurringSeriesId)
                && _cursor.isNull(_cursorIndexOfEventSubType)
                && _cursor.isNull(_cursorIndexOfEventType)
                && _cursor.isNull(_cursorIndexOfGender)
                && _cursor.isNull(_cursorIndexOfHostId)
                && _cursor.isNull(_cursorIndexOfJoiningInstructions)
                && _cursor.isNull(_cursorIndexOfLocale)
                && _cursor.isNull(_cursorIndexOfProviderId)
                && _cursor.isNull(_cursorIndexOfStartTimestamp)
                && _cursor.isNull(_cursorIndexOfSuitabilityText)
                && _cursor.isNull(_cursorIndexOfTicketPrice)
                && _cursor.isNull(_cursorIndexOfTicketPriceMax)
                && _cursor.isNull(_cursorIndexOfTicketPriceMin)
                && _cursor.isNull(_cursorIndexOfTicketPriceType)
                && _cursor.isNull(_cursorIndexOfShowSuggestedTicketPrice)
                && _cursor.isNull(_cursorIndexOfTimezone)
                && _cursor.isNull(_cursorIndexOfTitle)
                && _cursor.isNull(_cursorIndexOfWindowSessionGap)
                && _cursor.isNull(_cursorIndexOfWindowSessionLength)
                && _cursor.isNull(_cursorIndexOfWindowStep)
                && _cursor.isNull(_cursorIndexOfWindowTravelTime)
                && _cursor.isNull(_cursorIndexOfExternalBookingUrl)
                && _cursor.isNull(_cursorIndexOfAvailableOnline)
                && _cursor.isNull(_cursorIndexOfHasPhysicalLocation)
                && _cursor.isNull(_cursorIndexOfAllowLegacyMultiBook)
                && _cursor.isNull(_cursorIndexOfTypeClassification)) {
              _item = null;
            } else {
              // Primitive fields are read without a null check, so these columns are expected to
              // hold a value whenever the object is built.
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              final int _tmpGcStatus_1;
              _tmpGcStatus_1 = _cursor.getInt(_cursorIndexOfGcStatus);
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
              // Booleans are stored as integers, and any non-zero value reads as true. For
              // example, 2 maps to true and 0 maps to false.
              final boolean _tmpAllowPayOnDoor;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfAllowPayOnDoor);
              _tmpAllowPayOnDoor = _tmp_6 != 0;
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
              // Nullable timestamp. NULL is passed to the converter as a null Long rather than
              // read as a number, so "no value" is kept distinct from timestamp 0.
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfBookingsOpenAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfBookingsOpenAt);
              }
              final Date _tmpBookingsOpenAt;
              _tmpBookingsOpenAt = __dateConverter.fromTimestamp(_tmp_7);
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfBookingsCloseAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfBookingsCloseAt);
              }
              final Date _tmpBookingsCloseAt;
              _tmpBookingsCloseAt = __dateConverter.fromTimestamp(_tmp_8);
              final String _tmpCancellationPolicy;
              if (_cursor.isNull(_cursorIndexOfCancellationPolicy)) {
                _tmpCancellationPolicy = null;
              } else {
                _tmpCancellationPolicy = _cursor.getString(_cursorIndexOfCancellationPolicy);
              }
              final long _tmpCancellationPolicyDetailId;
              _tmpCancellationPolicyDetailId = _cursor.getLong(_cursorIndexOfCancellationPolicyDetailId);
              final String _tmpCacpacityText;
              if (_cursor.isNull(_cursorIndexOfCacpacityText)) {
                _tmpCacpacityText = null;
              } else {
                _tmpCacpacityText = _cursor.getString(_cursorIndexOfCacpacityText);
              }
              final int _tmpCapacity;
              _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
              final long _tmpCategoryId;
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
              final boolean _tmpConsolidateRecurringSeries;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfConsolidateRecurringSeries);
              _tmpConsolidateRecurringSeries = _tmp_9 != 0;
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
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfDisplayEndTime);
              _tmpDisplayEndTime = _tmp_10 != 0;
              final long _tmpEndTimestamp;
              _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
              final int _tmpEventStatus;
              _tmpEventStatus = _cursor.getInt(_cursorIndexOfEventStatus);
              final boolean _tmpRecurringSeries;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfRecurringSeries);
              _tmpRecurringSeries = _tmp_11 != 0;
              // Read as a boxed Long so a missing series id stays null instead of becoming 0.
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
              // ticketPrice is a primitive and always gets a number. The min and max below may be
              // null independently of it.
              final long _tmpTicketPrice;
              _tmpTicketPrice = _cursor.getLong(_cursorIndexOfTicketPrice);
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
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfShowSuggestedTicketPrice);
              _tmpShowSuggestedTicketPrice = _tmp_12 != 0;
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
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfAvailableOnline);
              _tmpAvailableOnline = _tmp_13 != 0;
              final boolean _tmpHasPhysicalLocation;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfHasPhysicalLocation);
              _tmpHasPhysicalLocation = _tmp_14 != 0;
              final boolean _tmpAllowLegacyMultiBook;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfAllowLegacyMultiBook);
              _tmpAllowLegacyMultiBook = _tmp_15 != 0;
              final String _tmpTypeClassification;
              if (_cursor.isNull(_cursorIndexOfTypeClassification)) {
                _tmpTypeClassification = null;
              } else {
                _tmpTypeClassification = _cursor.getString(_cursorIndexOfTypeClassification);
              }
              // Constructor arguments are positional. Their order must match EventModel's
              // constructor, and neighbouring same-typed values (the many longs, ints and Strings)
              // would compile silently if swapped.
              _item = new EventModel(_tmpId_1,_tmpCreated,_tmpGcStatus_1,_tmpObjectScope,_tmpUpdated,_tmpVisibility,_tmpAbout,_tmpAllowPayOnDoor,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpBookingCap,_tmpBookingsOpenAt,_tmpBookingsCloseAt,_tmpCancellationPolicy,_tmpCancellationPolicyDetailId,_tmpCacpacityText,_tmpCapacity,_tmpCategoryId,_tmpConsolidateRecurringSeries,_tmpConsolidationHash,_tmpCourseId,_tmpDefaultPicture,_tmpDificulty,_tmpDisplayEndTime,_tmpEndTimestamp,_tmpEventStatus,_tmpRecurringSeries,_tmpRecurringSeriesId,_tmpEventSubType,_tmpEventType,_tmpGender,_tmpHostId,_tmpJoiningInstructions,_tmpLocale,_tmpProviderId,_tmpStartTimestamp,_tmpSuitabilityText,_tmpTicketPrice,_tmpTicketPriceMax,_tmpTicketPriceMin,_tmpTicketPriceType,_tmpShowSuggestedTicketPrice,_tmpTimezone,_tmpTitle,_tmpWindowSessionGap,_tmpWindowSessionLength,_tmpWindowStep,_tmpWindowTravelTime,_tmpExternalBookingUrl,_tmpAvailableOnline,_tmpHasPhysicalLocation,_tmpAllowLegacyMultiBook,_tmpTypeClassification);
            }
            final EventStatusModel _item_1;
            // EventStatusModel is null only when every one of its columns, including the embedded
            // consent columns, is NULL.
            if (_cursor.isNull(_cursorIndexOfEventId)
                && _cursor.isNull(_cursorIndexOfUserId)
                && _cursor.isNull(_cursorIndexOfCanBook)
                && _cursor.isNull(_cursorIndexOfCanShare)
                && _cursor.isNull(_cursorIndexOfCanCancel)
                && _cursor.isNull(_cursorIndexOfUserCheckedIn)
                && _cursor.isNull(_cursorIndexOfCapacityText)
                && _cursor.isNull(_cursorIndexOfEventUpdated)
                && _cursor.isNull(_cursorIndexOfPlacesAvailable)
                && _cursor.isNull(_cursorIndexOfStatusText)
                && _cursor.isNull(_cursorIndexOfTotalPlacesBooked)
                && _cursor.isNull(_cursorIndexOfUserAttendanceStatus)
                && _cursor.isNull(_cursorIndexOfPaymentOptions)
                && _cursor.isNull(_cursorIndexOfUserPlacesBooked)
                && _cursor.isNull(_cursorIndexOfWaitListAvailable)
                && _cursor.isNull(_cursorIndexOfExternalBookingAvailable)
                && _cursor.isNull(_cursorIndexOfOnlineUrl)
                && _cursor.isNull(_cursorIndexOfOnlineUrlLoginText)
                && _cursor.isNull(_cursorIndexOfParticipationConsentRequired)
                && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired)
                && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl)
                && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadURI)
                && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation)
                && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle)
                && _cursor.isNull(_cursorIndexOfParticipationWaiverRequired)
                && _cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId)
                && _cursor.isNull(_cursorIndexOfPersonalInformationRequired)
                && _cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields)) {
              _item_1 = null;
            } else {
              final long _tmpEventId;
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final boolean _tmpCanBook;
              // Non-zero integer reads as true, as for the EventModel flags.
              _tmpCanBook = _cursor.getInt(_cursorIndexOfCanBook) != 0;
              final boolean _tmpCanShare;
              _tmpCanShare = _cursor.getInt(_cursorIndexOfCanShare) != 0;
              final boolean _tmpCanCancel;
              _tmpCanCancel = _cursor.getInt(_cursorIndexOfCanCancel) != 0;
              final boolean _tmpUserCheckedIn;
              _tmpUserCheckedIn = _cursor.getInt(_cursorIndexOfUserCheckedIn) != 0;
              final String _tmpCapacityText;
              // Nullable text columns keep NULL as null rather than an empty string.
              _tmpCapacityText = _cursor.isNull(_cursorIndexOfCapacityText) ? null : _cursor.getString(_cursorIndexOfCapacityText);
              final long _tmpEventUpdated;
              _tmpEventUpdated = _cursor.getLong(_cursorIndexOfEventUpdated);
              final int _tmpPlacesAvailable;
              _tmpPlacesAvailable = _cursor.getInt(_cursorIndexOfPlacesAvailable);
              final String _tmpStatusText;
              _tmpStatusText = _cursor.isNull(_cursorIndexOfStatusText) ? null : _cursor.getString(_cursorIndexOfStatusText);
              final int _tmpTotalPlacesBooked;
              _tmpTotalPlacesBooked = _cursor.getInt(_cursorIndexOfTotalPlacesBooked);
              final String _tmpUserAttendanceStatus;
              _tmpUserAttendanceStatus = _cursor.isNull(_cursorIndexOfUserAttendanceStatus) ? null : _cursor.getString(_cursorIndexOfUserAttendanceStatus);
              // paymentOptions is stored as one text value and decoded into an EncodedArray. A
              // NULL column hands null to the converter.
              final EncodedArray<String> _tmpPaymentOptions;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfPaymentOptions);
              }
              _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_17);
              final int _tmpUserPlacesBooked;
              _tmpUserPlacesBooked = _cursor.getInt(_cursorIndexOfUserPlacesBooked);
              final boolean _tmpWaitListAvailable;
              _tmpWaitListAvailable = _cursor.getInt(_cursorIndexOfWaitListAvailable) != 0;
              final boolean _tmpExternalBookingAvailable;
              _tmpExternalBookingAvailable = _cursor.getInt(_cursorIndexOfExternalBookingAvailable) != 0;
              final String _tmpOnlineUrl;
              _tmpOnlineUrl = _cursor.isNull(_cursorIndexOfOnlineUrl) ? null : _cursor.getString(_cursorIndexOfOnlineUrl);
              final String _tmpOnlineUrlLoginText;
              _tmpOnlineUrlLoginText = _cursor.isNull(_cursorIndexOfOnlineUrlLoginText) ? null : _cursor.getString(_cursorIndexOfOnlineUrlLoginText);
              // The embedded consent object is null only when all ten of its columns are NULL. If
              // any one of them holds a value, the object is built.
              final ParticipationConsentModel _tmpParticipationConsent;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentRequired)
                  && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired)
                  && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl)
                  && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadURI)
                  && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation)
                  && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle)
                  && _cursor.isNull(_cursorIndexOfParticipationWaiverRequired)
                  && _cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId)
                  && _cursor.isNull(_cursorIndexOfPersonalInformationRequired)
                  && _cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields)) {
                _tmpParticipationConsent = null;
              } else {
                // The first flag is a primitive boolean and is read without a null check. The
                // other flags below are tri-state.
                final boolean _tmpParticipationConsentRequired;
                _tmpParticipationConsentRequired = _cursor.getInt(_cursorIndexOfParticipationConsentRequired) != 0;
                final Boolean _tmpParticipationQuestionnaireRequired;
                final Integer _tmp_18;
                if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaireRequired);
                }
                // Tri-state mapping: NULL becomes null, 0 becomes false, and any other integer
                // becomes true. This keeps "not specified" apart from "not required".
                _tmpParticipationQuestionnaireRequired = _tmp_18 == null ? null : _tmp_18 != 0;
                final String _tmpParticipationQuestionnaireExternalFormUrl;
                _tmpParticipationQuestionnaireExternalFormUrl = _cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl) ? null : _cursor.getString(_cursorIndexOfParticipationQuestionnaireExternalFormUrl);
                final String _tmpParticipationQuestionnaireDownloadURI;
                _tmpParticipationQuestionnaireDownloadURI = _cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadURI) ? null : _cursor.getString(_cursorIndexOfParticipationQuestionnaireDownloadURI);
                final Boolean _tmpParticipationWaiverAdditionalInformation;
                final Integer _tmp_19;
                if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getInt(_cursorIndexOfParticipationWaiverAdditionalInformation);
                }
                _tmpParticipationWaiverAdditionalInformation = _tmp_19 == null ? null : _tmp_19 != 0;
                final String _tmpParticipationWaiverAdditionalInformationTitle;
                _tmpParticipationWaiverAdditionalInformationTitle = _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle) ? null : _cursor.getString(_cursorIndexOfParticipationWaiverAdditionalInformationTitle);
                final Boolean _tmpParticipationWaiverRequired;
                final Integer _tmp_20;
                if (_cursor.isNull(_cursorIndexOfParticipationWaiverRequired)) {
                  _tmp_20 = null;
                } else {
                  _tmp_20 = _cursor.getInt(_cursorIndexOfParticipationWaiverRequired);
                }
                _tmpParticipationWaiverRequired = _tmp_20 == null ? null : _tmp_20 != 0;
                // Boxed so a missing id stays null rather than 0.
                final Long _tmpParticipationWaiverConsentRequiredId;
                if (_cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId)) {
                  _tmpParticipationWaiverConsentRequiredId = null;
                } else {
                  _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationWaiverConsentRequiredId);
                }
                final Boolean _tmpPersonalInformationRequired;
                final Integer _tmp_21;
                if (_cursor.isNull(_cursorIndexOfPersonalInformationRequired)) {
                  _tmp_21 = null;
                } else {
                  _tmp_21 = _cursor.getInt(_cursorIndexOfPersonalInformationRequired);
                }
                _tmpPersonalInformationRequired = _tmp_21 == null ? null : _tmp_21 != 0;
                final EncodedArray<String> _tmpPersonalInformationRequiredFields;
                final String _tmp_22;
                if (_cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields)) {
                  _tmp_22 = null;
                } else {
                  _tmp_22 = _cursor.getString(_cursorIndexOfPersonalInformationRequiredFields);
                }
                // Same decoding as paymentOptions, applied to the stored text of required fields.
                _tmpPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmp_22);
                // Positional constructor, so argument order must match ParticipationConsentModel.
                _tmpParticipationConsent = new ParticipationConsentModel(_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields);
              }
              // Positional constructor. Note that the consent object comes before onlineUrl and
              // onlineUrlLoginText here, although it is read after them.
              _item_1 = new EventStatusModel(_tmpEventId,_tmpUserId,_tmpCanBook,_tmpCanShare,_tmpCanCancel,_tmpUserCheckedIn,_tmpCapacityText,_tmpEventUpdated,_tmpPlacesAvailable,_tmpStatusText,_tmpTotalPlacesBooked,_tmpUserAttendanceStatus,_tmpPaymentOptions,_tmpUserPlacesBooked,_tmpWaitListAvailable,_tmpExternalBookingAvailable,_tmpParticipationConsent,_tmpOnlineUrl,_tmpOnlineUrlLoginText);
            }
            // Either side of the pair may be null when all of that side's columns were NULL. One
            // list entry is added per cursor row.
            _result.add(new EventWithStatusItemModel(_item,_item_1));
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws, so a failed run does not leave it
          // open. The statement itself stays acquired for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by every re-run of the Flowable, so it is returned to Room's
        // statement pool only when this Callable is garbage-collected. It must not be used after
        // this point.
        _statement.release();
      }
    });
  }
}
