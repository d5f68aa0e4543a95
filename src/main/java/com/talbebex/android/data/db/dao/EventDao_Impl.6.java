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
 * Room-backed EventDao. Rows are mapped by column name into EventModel, EventStatusModel and
 * ParticipationConsentModel, so a renamed entity column must be renamed in these lookups too.
 */
public final class EventDao_Impl implements EventDao {
  /**
   * Both converters hold no per-query state here, so one instance serves every query and every
   * re-emission of the Flowable.
   */
  private final DateConverter __dateConverter = new DateConverter();

  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  private final RoomDatabase __db;

  /**
   * Emits the events of the providers that userId administers, paired with their status rows,
   * whose start lies in [startTime, endTime). It re-emits whenever any of the three watched tables
   * changes. A null filter argument means "do not filter on this column". If startTime >= endTime,
   * every emission is an empty list.
   */
  @Override
  public Flowable<List<EventWithStatusItemModel>> observeUserProviderAdminDateEvents(final long userId,
      final long startTime, final long endTime, final Boolean availableOnline,
      final Boolean hasPhysicalLocation, final String typeClassification) {
    // Each optional filter uses three placeholders bound to the same value. When the value is
    // NULL, "? IS NULL" is true and the filter drops out. Otherwise the column must equal it. The
    // range is half-open: with startTime 1000 and endTime 2000, an event starting at 1000 is
    // included and one starting at 2000 is not. Rows come back ordered by start time, with title
    // breaking ties.
    final String _sql = "\n"
            + "        select EventModel.*, EventStatusModel.*\n"
            + "        from UserAdminProviderModel\n"
            + "        inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0\n"
            + "        inner join EventModel on EventModel.providerId = UserAdminProviderModel.providerId\n"
            + "        where UserAdminProviderModel.userId = ?\n"
            + "            and startTimestamp >= ?\n"
            + "            and startTimestamp < ?\n"
            + "            and (? IS NULL OR (? IS NOT NULL AND availableOnline = ?))\n"
            + "            and (? IS NULL OR (? IS NOT NULL AND hasPhysicalLocation = ?))\n"
            + "            and (? IS NULL OR (? IS NOT NULL AND typeClassification = ?))\n"
            + "        order by EventModel.startTimestamp, EventModel.title\n"
            + "    ";
    // The 12 must equal the number of "?" in the SQL: three for userId and the time range, plus
    // three for each of the three optional filters (3 + 3 * 3).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    // Placeholders are bound by position, 1-based, in the order they appear in the SQL. Reordering
    // the WHERE clauses means reordering these bindings.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 4;
    final Integer _tmp;
    // SQLite has no boolean type, so true binds as 1 and false as 0, matching how availableOnline
    // is read back below. Null is kept distinct so that it binds NULL and disables the filter
    // rather than matching 0.
    _tmp = availableOnline == null ? null : (availableOnline ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Positions 4, 5 and 6 all receive availableOnline. Each of the three placeholders in its
    // clause needs its own binding, or an unbound one would be NULL and skip the filter.
    _argIndex = 5;
    final Integer _tmp_1;
    _tmp_1 = availableOnline == null ? null : (availableOnline ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    final Integer _tmp_2;
    _tmp_2 = availableOnline == null ? null : (availableOnline ? 1 : 0);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 7;
    final Integer _tmp_3;
    // Positions 7 to 9 repeat the same three-way binding for hasPhysicalLocation.
    _tmp_3 = hasPhysicalLocation == null ? null : (hasPhysicalLocation ? 1 : 0);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 8;
    final Integer _tmp_4;
    _tmp_4 = hasPhysicalLocation == null ? null : (hasPhysicalLocation ? 1 : 0);
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    _argIndex = 9;
    final Integer _tmp_5;
    _tmp_5 = hasPhysicalLocation == null ? null : (hasPhysicalLocation ? 1 : 0);
    if (_tmp_5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_5);
    }
    _argIndex = 10;
    // Positions 10 to 12 bind typeClassification as text. A null disables that filter in the same
    // way as the boolean filters.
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
    // The table array decides which writes trigger a re-query. It must list every table the SQL
    // reads, or changes to an unlisted table would not refresh subscribers. The false means the
    // query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"UserAdminProviderModel",
        "EventStatusModel","EventModel"}, new Callable<List<EventWithStatusItemModel>>() {
      @Override
      public List<EventWithStatusItemModel> call() throws Exception {
        // The same bound statement is reused on every re-query, so the arguments are fixed at
        // subscription time. To change a filter, subscribe again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The cursor is closed in the finally block even if mapping a row throws, so a bad row
        // cannot leak it.
        try {
          // Lookups are by name and happen once per query rather than once per row.
          // getColumnIndexOrThrow fails the emission with an exception if the result lacks a
          // column, for example after a schema change.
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
          // The consent columns carry the "participationConsent_" prefix of the embedded object
          // inside EventStatusModel. They must keep that prefix to be found.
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
          // The list is presized to the row count so that adding rows never grows it. An empty
          // result yields an empty list, never null.
          final List<EventWithStatusItemModel> _result = new ArrayList<EventWithStatusItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventModel _tmpEvent;
            // EventModel is left null only when every one of its columns is NULL in this row. If
            // any column has a value, the whole model is built. Primitive fields that are NULL
            // then read as 0, or as false for the boolean flags, because the Android cursor
            // returns 0 for a NULL read through getInt or getLong.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfGcStatus) && _cursor.isNull(_cursorIndexOfObjectScope) && _cursor.isNull(_cursorIndexOfUpdated) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfAbout) && _cursor.isNull(_cursorIndexOfAllowPayOnDoor) && _cursor.isNull(_cursorIndexOfBillingCurrency) && _cursor.isNull(_cursorIndexOfBillingCurrencySymbol) && _cursor.isNull(_cursorIndexOfBookingCap) && _cursor.isNull(_cursorIndexOfBookingsOpenAt) && _cursor.isNull(_cursorIndexOfBookingsCloseAt) && _cursor.isNull(_cursorIndexOfCancellationPolicy) && _cursor.isNull(_cursorIndexOfCancellationPolicyDetailId) && _cursor.isNull(_cursorIndexOfCacpacityText) && _cursor.isNull(_cursorIndexOfCapacity) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfConsolidateRecurringSeries) && _cursor.isNull(_cursorIndexOfConsolidationHash) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfDefaultPicture) && _cursor.isNull(_cursorIndexOfDificulty) && _cursor.isNull(_cursorIndexOfDisplayEndTime) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfEventStatus) && _cursor.isNull(_cursorIndexOfRecurringSeries) && _cursor.isNull(_cursorIndexOfRecurringSeriesId) && _cursor.isNull(_cursorIndexOfEventSubType) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfHostId) && _cursor.isNull(_cursorIndexOfJoiningInstructions) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfProviderId) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfSuitabilityText) && _cursor.isNull(_cursorIndexOfTicketPrice) && _cursor.isNull(_cursorIndexOfTicketPriceMax) && _cursor.isNull(_cursorIndexOfTicketPriceMin) && _cursor.isNull(_cursorIndexOfTicketPriceType) && _cursor.isNull(_cursorIndexOfShowSuggestedTicketPrice) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfWindowSessionGap) && _cursor.isNull(_cursorIndexOfWindowSessionLength) && _cursor.isNull(_cursorIndexOfWindowStep) && _cursor.isNull(_cursorIndexOfWindowTravelTime) && _cursor.isNull(_cursorIndexOfExternalBookingUrl) && _cursor.isNull(_cursorIndexOfAvailableOnline) && _cursor.isNull(_cursorIndexOfHasPhysicalLocation) && _cursor.isNull(_cursorIndexOfAllowLegacyMultiBook) && _cursor.isNull(_cursorIndexOfTypeClassification))) {
              final long _tmpId;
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
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfAllowPayOnDoor);
              // Booleans are stored as integers: 0 reads as false and any other value, not only 1,
              // reads as true.
              _tmpAllowPayOnDoor = _tmp_1 != 0;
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
              final Long _tmp_2;
              // Dates are read as nullable Long so that a NULL column reaches the converter as
              // null instead of as 0. A 0 would be an actual timestamp.
              if (_cursor.isNull(_cursorIndexOfBookingsOpenAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfBookingsOpenAt);
              }
              _tmpBookingsOpenAt = __dateConverter.fromTimestamp(_tmp_2);
              final Date _tmpBookingsCloseAt;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfBookingsCloseAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfBookingsCloseAt);
              }
              _tmpBookingsCloseAt = __dateConverter.fromTimestamp(_tmp_3);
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
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfConsolidateRecurringSeries);
              _tmpConsolidateRecurringSeries = _tmp_4 != 0;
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
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfDisplayEndTime);
              _tmpDisplayEndTime = _tmp_5 != 0;
              final long _tmpEndTimestamp;
              _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
              final int _tmpEventStatus;
              _tmpEventStatus = _cursor.getInt(_cursorIndexOfEventStatus);
              final boolean _tmpRecurringSeries;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfRecurringSeries);
              _tmpRecurringSeries = _tmp_6 != 0;
              // Declared as a nullable Long, unlike the primitive ids around it, so an absent
              // series id stays null rather than becoming 0.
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
              // The ticket price bounds are nullable Long, while ticketPrice itself is a primitive
              // that reads 0 when NULL.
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
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfShowSuggestedTicketPrice);
              _tmpShowSuggestedTicketPrice = _tmp_7 != 0;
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
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfAvailableOnline);
              _tmpAvailableOnline = _tmp_8 != 0;
              final boolean _tmpHasPhysicalLocation;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfHasPhysicalLocation);
              _tmpHasPhysicalLocation = _tmp_9 != 0;
              final boolean _tmpAllowLegacyMultiBook;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfAllowLegacyMultiBook);
              _tmpAllowLegacyMultiBook = _tmp_10 != 0;
              final String _tmpTypeClassification;
              if (_cursor.isNull(_cursorIndexOfTypeClassification)) {
                _tmpTypeClassification = null;
              } else {
                _tmpTypeClassification = _cursor.getString(_cursorIndexOfTypeClassification);
              }
              // The argument order must match the EventModel constructor exactly. Many
              // neighbouring parameters share a type (long, int, boolean, String), so a swap would
              // compile silently and put values into the wrong fields.
              _tmpEvent = new EventModel(_tmpId,_tmpCreated,_tmpGcStatus,_tmpObjectScope,_tmpUpdated,_tmpVisibility,_tmpAbout,_tmpAllowPayOnDoor,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpBookingCap,_tmpBookingsOpenAt,_tmpBookingsCloseAt,_tmpCancellationPolicy,_tmpCancellationPolicyDetailId,_tmpCacpacityText,_tmpCapacity,_tmpCategoryId,_tmpConsolidateRecurringSeries,_tmpConsolidationHash,_tmpCourseId,_tmpDefaultPicture,_tmpDificulty,_tmpDisplayEndTime,_tmpEndTimestamp,_tmpEventStatus,_tmpRecurringSeries,_tmpRecurringSeriesId,_tmpEventSubType,_tmpEventType,_tmpGender,_tmpHostId,_tmpJoiningInstructions,_tmpLocale,_tmpProviderId,_tmpStartTimestamp,_tmpSuitabilityText,_tmpTicketPrice,_tmpTicketPriceMax,_tmpTicketPriceMin,_tmpTicketPriceType,_tmpShowSuggestedTicketPrice,_tmpTimezone,_tmpTitle,_tmpWindowSessionGap,_tmpWindowSessionLength,_tmpWindowStep,_tmpWindowTravelTime,_tmpExternalBookingUrl,_tmpAvailableOnline,_tmpHasPhysicalLocation,_tmpAllowLegacyMultiBook,_tmpTypeClassification);
            } else {
              _tmpEvent = null;
            }
            final EventStatusModel _tmpEventStatus_1;
            // The status model follows the same all-columns-NULL rule as the event. The embedded
            // consent columns count toward that check, so a row whose only non-NULL value is a
            // consent field still produces a status object.
            if (! (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfCanBook) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanCancel) && _cursor.isNull(_cursorIndexOfUserCheckedIn) && _cursor.isNull(_cursorIndexOfCapacityText) && _cursor.isNull(_cursorIndexOfEventUpdated) && _cursor.isNull(_cursorIndexOfPlacesAvailable) && _cursor.isNull(_cursorIndexOfStatusText) && _cursor.isNull(_cursorIndexOfTotalPlacesBooked) && _cursor.isNull(_cursorIndexOfUserAttendanceStatus) && _cursor.isNull(_cursorIndexOfPaymentOptions) && _cursor.isNull(_cursorIndexOfUserPlacesBooked) && _cursor.isNull(_cursorIndexOfWaitListAvailable) && _cursor.isNull(_cursorIndexOfExternalBookingAvailable) && _cursor.isNull(_cursorIndexOfOnlineUrl) && _cursor.isNull(_cursorIndexOfOnlineUrlLoginText) && _cursor.isNull(_cursorIndexOfParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle) && _cursor.isNull(_cursorIndexOfParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields))) {
              final long _tmpEventId;
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final boolean _tmpCanBook;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfCanBook);
              _tmpCanBook = _tmp_11 != 0;
              final boolean _tmpCanShare;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfCanShare);
              _tmpCanShare = _tmp_12 != 0;
              final boolean _tmpCanCancel;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfCanCancel);
              _tmpCanCancel = _tmp_13 != 0;
              final boolean _tmpUserCheckedIn;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfUserCheckedIn);
              _tmpUserCheckedIn = _tmp_14 != 0;
              final String _tmpCapacityText;
              if (_cursor.isNull(_cursorIndexOfCapacityText)) {
                _tmpCapacityText = null;
              } else {
                _tmpCapacityText = _cursor.getString(_cursorIndexOfCapacityText);
              }
              final long _tmpEventUpdated;
              _tmpEventUpdated = _cursor.getLong(_cursorIndexOfEventUpdated);
              final int _tmpPlacesAvailable;
              _tmpPlacesAvailable = _cursor.getInt(_cursorIndexOfPlacesAvailable);
              final String _tmpStatusText;
              if (_cursor.isNull(_cursorIndexOfStatusText)) {
                _tmpStatusText = null;
              } else {
                _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
              }
              final int _tmpTotalPlacesBooked;
              _tmpTotalPlacesBooked = _cursor.getInt(_cursorIndexOfTotalPlacesBooked);
              final String _tmpUserAttendanceStatus;
              if (_cursor.isNull(_cursorIndexOfUserAttendanceStatus)) {
                _tmpUserAttendanceStatus = null;
              } else {
                _tmpUserAttendanceStatus = _cursor.getString(_cursorIndexOfUserAttendanceStatus);
              }
              // paymentOptions is stored as a single string and expanded by the converter. A NULL
              // column is handed to the converter as null.
              final EncodedArray<String> _tmpPaymentOptions;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfPaymentOptions);
              }
              _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_15);
              final int _tmpUserPlacesBooked;
              _tmpUserPlacesBooked = _cursor.getInt(_cursorIndexOfUserPlacesBooked);
              final boolean _tmpWaitListAvailable;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfWaitListAvailable);
              _tmpWaitListAvailable = _tmp_16 != 0;
              final boolean _tmpExternalBookingAvailable;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfExternalBookingAvailable);
              _tmpExternalBookingAvailable = _tmp_17 != 0;
              final String _tmpOnlineUrl;
              if (_cursor.isNull(_cursorIndexOfOnlineUrl)) {
                _tmpOnlineUrl = null;
              } else {
                _tmpOnlineUrl = _cursor.getString(_cursorIndexOfOnlineUrl);
              }
              final String _tmpOnlineUrlLoginText;
              if (_cursor.isNull(_cursorIndexOfOnlineUrlLoginText)) {
                _tmpOnlineUrlLoginText = null;
              } else {
                _tmpOnlineUrlLoginText = _cursor.getString(_cursorIndexOfOnlineUrlLoginText);
              }
              final ParticipationConsentModel _tmpParticipationConsent;
              // The nested consent object is null only when all ten prefixed columns are NULL.
              // This check runs inside the status check, so consent can never be present without
              // its status.
              if (! (_cursor.isNull(_cursorIndexOfParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle) && _cursor.isNull(_cursorIndexOfParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields))) {
                final boolean _tmpParticipationConsentRequired;
                final int _tmp_18;
                // participationConsentRequired is a primitive boolean. If the row has consent data
                // but this column is NULL, it reads as false.
                _tmp_18 = _cursor.getInt(_cursorIndexOfParticipationConsentRequired);
                _tmpParticipationConsentRequired = _tmp_18 != 0;
                // The remaining consent flags are nullable Boolean. A NULL column stays null,
                // which lets "unknown" be told apart from "false", unlike the primitive flags
                // above.
                final Boolean _tmpParticipationQuestionnaireRequired;
                final Integer _tmp_19;
                if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaireRequired);
                }
                _tmpParticipationQuestionnaireRequired = _tmp_19 == null ? null : _tmp_19 != 0;
                final String _tmpParticipationQuestionnaireExternalFormUrl;
                if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl)) {
                  _tmpParticipationQuestionnaireExternalFormUrl = null;
                } else {
                  _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationQuestionnaireExternalFormUrl);
                }
                final String _tmpParticipationQuestionnaireDownloadURI;
                if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadURI)) {
                  _tmpParticipationQuestionnaireDownloadURI = null;
                } else {
                  _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationQuestionnaireDownloadURI);
                }
                final Boolean _tmpParticipationWaiverAdditionalInformation;
                final Integer _tmp_20;
                if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation)) {
                  _tmp_20 = null;
                } else {
                  _tmp_20 = _cursor.getInt(_cursorIndexOfParticipationWaiverAdditionalInformation);
                }
                _tmpParticipationWaiverAdditionalInformation = _tmp_20 == null ? null : _tmp_20 != 0;
                final String _tmpParticipationWaiverAdditionalInformationTitle;
                if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle)) {
                  _tmpParticipationWaiverAdditionalInformationTitle = null;
                } else {
                  _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationWaiverAdditionalInformationTitle);
                }
                final Boolean _tmpParticipationWaiverRequired;
                final Integer _tmp_21;
                if (_cursor.isNull(_cursorIndexOfParticipationWaiverRequired)) {
                  _tmp_21 = null;
                } else {
                  _tmp_21 = _cursor.getInt(_cursorIndexOfParticipationWaiverRequired);
                }
                _tmpParticipationWaiverRequired = _tmp_21 == null ? null : _tmp_21 != 0;
                final Long _tmpParticipationWaiverConsentRequiredId;
                if (_cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId)) {
                  _tmpParticipationWaiverConsentRequiredId = null;
                } else {
                  _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationWaiverConsentRequiredId);
                }
                final Boolean _tmpPersonalInformationRequired;
                final Integer _tmp_22;
                if (_cursor.isNull(_cursorIndexOfPersonalInformationRequired)) {
                  _tmp_22 = null;
                } else {
                  _tmp_22 = _cursor.getInt(_cursorIndexOfPersonalInformationRequired);
                }
                _tmpPersonalInformationRequired = _tmp_22 == null ? null : _tmp_22 != 0;
                final EncodedArray<String> _tmpPersonalInformationRequiredFields;
                final String _tmp_23;
                if (_cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields)) {
                  _tmp_23 = null;
                } else {
                  _tmp_23 = _cursor.getString(_cursorIndexOfPersonalInformationRequiredFields);
                }
                // personalInformationRequiredFields is decoded by the same converter as
                // paymentOptions, so both columns share one string encoding.
                _tmpPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmp_23);
                _tmpParticipationConsent = new ParticipationConsentModel(_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields);
              } else {
                _tmpParticipationConsent = null;
              }
              // Here the constructor takes participationConsent before onlineUrl and
              // onlineUrlLoginText, though those two columns are read first. The constructor's
              // order governs, not the read order.
              _tmpEventStatus_1 = new EventStatusModel(_tmpEventId,_tmpUserId,_tmpCanBook,_tmpCanShare,_tmpCanCancel,_tmpUserCheckedIn,_tmpCapacityText,_tmpEventUpdated,_tmpPlacesAvailable,_tmpStatusText,_tmpTotalPlacesBooked,_tmpUserAttendanceStatus,_tmpPaymentOptions,_tmpUserPlacesBooked,_tmpWaitListAvailable,_tmpExternalBookingAvailable,_tmpParticipationConsent,_tmpOnlineUrl,_tmpOnlineUrlLoginText);
            } else {
              _tmpEventStatus_1 = null;
            }
            // Every row yields exactly one pair, even when both halves are null, so the list size
            // always equals the cursor's row count.
            _result.add(new EventWithStatusItemModel(_tmpEvent,_tmpEventStatus_1));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by all re-queries of this Flowable, so it cannot be released after
      // a single run. It is returned to Room's pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
