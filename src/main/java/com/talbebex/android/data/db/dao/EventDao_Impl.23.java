package com.talbebex.android.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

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
 * Room-backed implementation of EventDao. It reads joined event and status rows and maps each row
 * into an EventWithStatusItemModel without going through any entity adapter.
 */
public final class EventDao_Impl implements EventDao {
  /**
   * One converter instance is shared by every query this DAO runs. Its fromTimestamp receives null
   * whenever a date column is NULL.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Decodes the encoded string columns for payment options and personal-information fields back
   * into EncodedArray values.
   */
  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  private final RoomDatabase __db;

  @Override
  public Flowable<List<EventWithStatusItemModel>> observeEventsById(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        select EventModel.*, EventStatusModel.*");
    _stringBuilder.append("\n");
    _stringBuilder.append("        from EventModel");
    _stringBuilder.append("\n");
    // This is an inner join restricted to status rows whose userId is 0. An event with no such
    // status row is left out of the result entirely, even if its id was requested. An event with
    // several matching status rows appears once per row.
    _stringBuilder.append("        inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("        where EventModel.id in (");
    final int _inputSize = ids.size();
    // Appends exactly one "?" per list entry. For example, ids [5, 9] produce "in (?,?)". The
    // number of placeholders must equal _argCount, or binding goes out of range.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // Ties on startTimestamp are broken by title. Rows that share both values come back in an
    // unspecified order.
    _stringBuilder.append("        order by EventModel.startTimestamp, EventModel.title");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The only bind arguments are the ids. Any fixed parameter added to the SQL must be counted
    // here and bound in position order.
    final int _argCount = 0 + _inputSize;
    // The statement is taken from Room's pool. It is not released after each query because the
    // Flowable re-runs it on every invalidation. It goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes are 1-based. With ids [5, 9], 5 is bound at 1 and 9 at 2.
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null entry binds SQL NULL. NULL never equals anything in IN, so that entry matches no
      // row and takes up a placeholder without error.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The table names listed here decide which writes trigger a new emission. A table added to the
    // join must be added here too, or changes to it will not refresh the list. The false means the
    // query does not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"EventModel","EventStatusModel"}, new Callable<List<EventWithStatusItemModel>>() {
      @Override
      public List<EventWithStatusItemModel> call() throws Exception {
        // The cursor is not copied into memory first, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name in the merged "EventModel.*, EventStatusModel.*" result. A
          // column missing after a schema rename throws IllegalArgumentException on the first
          // emission. If both tables had a column with the same name, only one index would be used
          // for both. Every name must match the column spelling exactly as it stands.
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
          // This lookup and the "capacityText" lookup further down are two separate columns, one
          // from each table. Each must keep its own spelling.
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
          // Embedded consent fields are stored with the "participationConsent_" prefix. Each
          // lookup must include that prefix to find the column.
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
          // The list is sized to the row count so it does not need to grow while rows are added.
          final List<EventWithStatusItemModel> _result = new ArrayList<EventWithStatusItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventModel _tmpEventModel;
            // The event part becomes null only when every event column is NULL. Rows from this
            // query always have a non-null id, because the join requires EventModel.id to equal
            // eventId. So in practice this branch always builds a model.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfGcStatus) && _cursor.isNull(_cursorIndexOfObjectScope) && _cursor.isNull(_cursorIndexOfUpdated) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfAbout) && _cursor.isNull(_cursorIndexOfAllowPayOnDoor) && _cursor.isNull(_cursorIndexOfBillingCurrency) && _cursor.isNull(_cursorIndexOfBillingCurrencySymbol) && _cursor.isNull(_cursorIndexOfBookingCap) && _cursor.isNull(_cursorIndexOfBookingsOpenAt) && _cursor.isNull(_cursorIndexOfBookingsCloseAt) && _cursor.isNull(_cursorIndexOfCancellationPolicy) && _cursor.isNull(_cursorIndexOfCancellationPolicyDetailId) && _cursor.isNull(_cursorIndexOfCacpacityText) && _cursor.isNull(_cursorIndexOfCapacity) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfConsolidateRecurringSeries) && _cursor.isNull(_cursorIndexOfConsolidationHash) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfDefaultPicture) && _cursor.isNull(_cursorIndexOfDificulty) && _cursor.isNull(_cursorIndexOfDisplayEndTime) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfEventStatus) && _cursor.isNull(_cursorIndexOfRecurringSeries) && _cursor.isNull(_cursorIndexOfRecurringSeriesId) && _cursor.isNull(_cursorIndexOfEventSubType) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfHostId) && _cursor.isNull(_cursorIndexOfJoiningInstructions) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfProviderId) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfSuitabilityText) && _cursor.isNull(_cursorIndexOfTicketPrice) && _cursor.isNull(_cursorIndexOfTicketPriceMax) && _cursor.isNull(_cursorIndexOfTicketPriceMin) && _cursor.isNull(_cursorIndexOfTicketPriceType) && _cursor.isNull(_cursorIndexOfShowSuggestedTicketPrice) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfWindowSessionGap) && _cursor.isNull(_cursorIndexOfWindowSessionLength) && _cursor.isNull(_cursorIndexOfWindowStep) && _cursor.isNull(_cursorIndexOfWindowTravelTime) && _cursor.isNull(_cursorIndexOfExternalBookingUrl) && _cursor.isNull(_cursorIndexOfAvailableOnline) && _cursor.isNull(_cursorIndexOfHasPhysicalLocation) && _cursor.isNull(_cursorIndexOfAllowLegacyMultiBook) && _cursor.isNull(_cursorIndexOfTypeClassification))) {
              final long _tmpId;
              // A NULL in a primitive column reads as 0 here and is not reported. The same holds
              // for every other getLong and getInt below that has no isNull guard.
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
              // Flags are stored as integers, and any non-zero value counts as true. For example,
              // 2 reads as true, while 0 or NULL reads as false.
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
              // A boxed Long is used so that a NULL column reaches the converter as null instead
              // of 0, which would be a valid epoch timestamp.
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBookingsOpenAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfBookingsOpenAt);
              }
              _tmpBookingsOpenAt = __dateConverter.fromTimestamp(_tmp_1);
              final Date _tmpBookingsCloseAt;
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
              // This is one of the few event ids kept nullable, so NULL stays distinct from 0.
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
              // The minimum and maximum ticket prices stay null when the column is NULL.
              // ticketPrice itself reads NULL as 0.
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
              // Arguments are positional and must follow EventModel's constructor order exactly.
              // Swapping two arguments of the same type, such as two longs or two strings, still
              // compiles but stores values in the wrong fields.
              _tmpEventModel = new EventModel(_tmpId,_tmpCreated,_tmpGcStatus,_tmpObjectScope,_tmpUpdated,_tmpVisibility,_tmpAbout,_tmpAllowPayOnDoor,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpBookingCap,_tmpBookingsOpenAt,_tmpBookingsCloseAt,_tmpCancellationPolicy,_tmpCancellationPolicyDetailId,_tmpCacpacityText,_tmpCapacity,_tmpCategoryId,_tmpConsolidateRecurringSeries,_tmpConsolidationHash,_tmpCourseId,_tmpDefaultPicture,_tmpDificulty,_tmpDisplayEndTime,_tmpEndTimestamp,_tmpEventStatus,_tmpRecurringSeries,_tmpRecurringSeriesId,_tmpEventSubType,_tmpEventType,_tmpGender,_tmpHostId,_tmpJoiningInstructions,_tmpLocale,_tmpProviderId,_tmpStartTimestamp,_tmpSuitabilityText,_tmpTicketPrice,_tmpTicketPriceMax,_tmpTicketPriceMin,_tmpTicketPriceType,_tmpShowSuggestedTicketPrice,_tmpTimezone,_tmpTitle,_tmpWindowSessionGap,_tmpWindowSessionLength,_tmpWindowStep,_tmpWindowTravelTime,_tmpExternalBookingUrl,_tmpAvailableOnline,_tmpHasPhysicalLocation,_tmpAllowLegacyMultiBook,_tmpTypeClassification);
            }  else  {
              _tmpEventModel = null;
            }
            final EventStatusModel _tmpEventStatusModel;
            // The status part is null only when all of its own columns and all embedded consent
            // columns are NULL. Because eventId is matched by the join, this branch always builds
            // a model for rows from this query.
            if (! (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfCanBook) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanCancel) && _cursor.isNull(_cursorIndexOfUserCheckedIn) && _cursor.isNull(_cursorIndexOfCapacityText) && _cursor.isNull(_cursorIndexOfEventUpdated) && _cursor.isNull(_cursorIndexOfPlacesAvailable) && _cursor.isNull(_cursorIndexOfStatusText) && _cursor.isNull(_cursorIndexOfTotalPlacesBooked) && _cursor.isNull(_cursorIndexOfUserAttendanceStatus) && _cursor.isNull(_cursorIndexOfPaymentOptions) && _cursor.isNull(_cursorIndexOfUserPlacesBooked) && _cursor.isNull(_cursorIndexOfWaitListAvailable) && _cursor.isNull(_cursorIndexOfExternalBookingAvailable) && _cursor.isNull(_cursorIndexOfOnlineUrl) && _cursor.isNull(_cursorIndexOfOnlineUrlLoginText) && _cursor.isNull(_cursorIndexOfParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle) && _cursor.isNull(_cursorIndexOfParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields))) {
              final long _tmpEventId;
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final boolean _tmpCanBook;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfCanBook);
              _tmpCanBook = _tmp_10 != 0;
              final boolean _tmpCanShare;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfCanShare);
              _tmpCanShare = _tmp_11 != 0;
              final boolean _tmpCanCancel;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfCanCancel);
              _tmpCanCancel = _tmp_12 != 0;
              final boolean _tmpUserCheckedIn;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfUserCheckedIn);
              _tmpUserCheckedIn = _tmp_13 != 0;
              final String _tmpCapacityText;
              if (_cursor.isNull(_cursorIndexOfCapacityText)) {
                _tmpCapacityText = null;
              } else {
                _tmpCapacityText = _cursor.getString(_cursorIndexOfCapacityText);
              }
              final long _tmpEventUpdated;
              // A NULL eventUpdated reads as 0 rather than null.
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
              final String _tmpPaymentOptions;
              if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
                _tmpPaymentOptions = null;
              } else {
                _tmpPaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions);
              }
              // The raw string, possibly null, is passed to the converter as it is. The model
              // receives whatever the converter returns for it.
              final EncodedArray<String> _tmpDecodedPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmpPaymentOptions);
              final int _tmpUserPlacesBooked;
              _tmpUserPlacesBooked = _cursor.getInt(_cursorIndexOfUserPlacesBooked);
              final boolean _tmpWaitListAvailable;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfWaitListAvailable);
              _tmpWaitListAvailable = _tmp_14 != 0;
              final boolean _tmpExternalBookingAvailable;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfExternalBookingAvailable);
              _tmpExternalBookingAvailable = _tmp_15 != 0;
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
              final ParticipationConsentModel _tmpParticipationConsentModel;
              // The consent model is null only when all ten prefixed columns are NULL. If any
              // single one is set, the model is built and the remaining columns fall back to null,
              // or to false for the primitive flag.
              if (! (_cursor.isNull(_cursorIndexOfParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle) && _cursor.isNull(_cursorIndexOfParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields))) {
                final boolean _tmpParticipationConsentRequired;
                final int _tmp_16;
                // This flag is a primitive, so a NULL column reads as false here, unlike the
                // nullable Boolean fields that follow.
                _tmp_16 = _cursor.getInt(_cursorIndexOfParticipationConsentRequired);
                _tmpParticipationConsentRequired = _tmp_16 != 0;
                final Boolean _tmpParticipationQuestionnaireRequired;
                final Integer _tmp_17;
                if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaireRequired);
                }
                // Three-state value: NULL stays null, 0 becomes false, and any other integer
                // becomes true.
                _tmpParticipationQuestionnaireRequired = _tmp_17 == null ? null : _tmp_17 != 0;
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
                final Integer _tmp_18;
                if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getInt(_cursorIndexOfParticipationWaiverAdditionalInformation);
                }
                // Same three-state mapping: NULL to null, 0 to false, any other integer to true.
                _tmpParticipationWaiverAdditionalInformation = _tmp_18 == null ? null : _tmp_18 != 0;
                final String _tmpParticipationWaiverAdditionalInformationTitle;
                if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle)) {
                  _tmpParticipationWaiverAdditionalInformationTitle = null;
                } else {
                  _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationWaiverAdditionalInformationTitle);
                }
                final Boolean _tmpParticipationWaiverRequired;
                final Integer _tmp_19;
                if (_cursor.isNull(_cursorIndexOfParticipationWaiverRequired)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getInt(_cursorIndexOfParticipationWaiverRequired);
                }
                // Same three-state mapping, so "not set" stays distinct from false.
                _tmpParticipationWaiverRequired = _tmp_19 == null ? null : _tmp_19 != 0;
                final Long _tmpParticipationWaiverConsentRequiredId;
                if (_cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId)) {
                  _tmpParticipationWaiverConsentRequiredId = null;
                } else {
                  _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationWaiverConsentRequiredId);
                }
                final Boolean _tmpPersonalInformationRequired;
                final Integer _tmp_20;
                if (_cursor.isNull(_cursorIndexOfPersonalInformationRequired)) {
                  _tmp_20 = null;
                } else {
                  _tmp_20 = _cursor.getInt(_cursorIndexOfPersonalInformationRequired);
                }
                // Same three-state mapping for the personal-information flag.
                _tmpPersonalInformationRequired = _tmp_20 == null ? null : _tmp_20 != 0;
                final String _tmpPersonalInformationRequiredFields;
                if (_cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields)) {
                  _tmpPersonalInformationRequiredFields = null;
                } else {
                  _tmpPersonalInformationRequiredFields = _cursor.getString(_cursorIndexOfPersonalInformationRequiredFields);
                }
                // Decoded the same way as payment options. A NULL column reaches the converter as
                // null.
                final EncodedArray<String> _tmpDecodedPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmpPersonalInformationRequiredFields);
                // Arguments are positional and must follow ParticipationConsentModel's constructor
                // order. Several adjacent arguments share the types Boolean and String, so a swap
                // would not be caught by the compiler.
                _tmpParticipationConsentModel = new ParticipationConsentModel(_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpDecodedPersonalInformationRequiredFields);
              }  else  {
                _tmpParticipationConsentModel = null;
              }
              // The consent model is passed before onlineUrl and onlineUrlLoginText, not in the
              // order the columns were read. This order must match EventStatusModel's constructor,
              // not the column list.
              _tmpEventStatusModel = new EventStatusModel(_tmpEventId,_tmpUserId,_tmpCanBook,_tmpCanShare,_tmpCanCancel,_tmpUserCheckedIn,_tmpCapacityText,_tmpEventUpdated,_tmpPlacesAvailable,_tmpStatusText,_tmpTotalPlacesBooked,_tmpUserAttendanceStatus,_tmpDecodedPaymentOptions,_tmpUserPlacesBooked,_tmpWaitListAvailable,_tmpExternalBookingAvailable,_tmpParticipationConsentModel,_tmpOnlineUrl,_tmpOnlineUrlLoginText);
            }  else  {
              _tmpEventStatusModel = null;
            }
            // Every cursor row produces exactly one item, even if either part came out null. So
            // the list size equals the row count.
            _result.add(new EventWithStatusItemModel(_tmpEventModel,_tmpEventStatusModel));
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup or a converter throws. The pooled
          // statement is not released here, so it can be reused on the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is garbage-collected. So it
        // stays held for as long as the Flowable can still re-query.
        _statement.release();
      }
    });
  }
}
