package com.talbebex.android.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talbebex.android.base.android.EncodedArray;
import com.talbebex.android.data.db.converters.DateConverter;
import com.talbebex.android.data.db.converters.EncodedArrayConverter;
import com.talbebex.android.domain.models.event.EventModel;
import com.talbebex.android.domain.models.event.EventStatusModel;
import com.talbebex.android.domain.models.event.EventWithStatusItemModel;
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of the provider date events flow query, which maps joined event and event
 * status rows to models.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  // One converter instance serves every row and every re-query of this DAO.
  private final DateConverter __dateConverter = new DateConverter();

  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  private final RoomDatabase __db;

  // This emits the event list for one provider whose start falls in [startTimeInSeconds,
  // endTimeInSec), capped at limit rows. It re-emits whenever either joined table changes. Bounds
  // are compared directly against startTimestamp, so they must use the same unit as that column.
  @Override
  public Flow<List<EventWithStatusItemModel>> getProviderDateEventsFlow(final long providerId,
      final long startTimeInSeconds, final long endTimeInSec, final int limit) {
    // The inner join keeps only events that have a status row with userId 0. An event with no such
    // row is left out entirely, not returned with a null status. The start bound is inclusive and
    // the end bound exclusive. For example, startTimeInSeconds 86400 and endTimeInSec 172800 match
    // startTimestamp 86400 through 172799, one 24-hour span, so adjacent ranges never return the
    // same event twice. Ties on start time are broken by title, which keeps the order stable when
    // the limit cuts the list.
    final String _sql = "\n"
        + "        select EventModel.*, EventStatusModel.*\n"
        + "        from EventModel\n"
        + "        inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0\n"
        + "        where EventModel.providerId = ?\n"
        + "            and startTimestamp >= ?\n"
        + "            and startTimestamp < ?\n"
        + "        order by EventModel.startTimestamp, EventModel.title\n"
        + "        LIMIT ?\n"
        + "    ";
    // The argument count of 4 must equal the number of "?" placeholders in the query. Each
    // placeholder is filled by the 1-based index bound below, in the same order as in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Index 1 is the providerId filter. Indexes 2 and 3 are the start and end bounds, and index 4
    // is the limit. Reordering the placeholders in the SQL requires renumbering these bindings.
    _statement.bindLong(_argIndex, providerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTimeInSeconds);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTimeInSec);
    _argIndex = 4;
    // The limit is bound as a long into the LIMIT placeholder. Under SQLite rules, 0 returns an
    // empty list and a negative value removes the limit.
    _statement.bindLong(_argIndex, limit);
    // Both table names are listed so that a write to either table re-runs the callable and emits a
    // fresh list. Dropping EventModelStatus from this array would stop status changes, such as
    // places booked, from reaching collectors. The query runs outside a transaction, which is the
    // false argument.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"EventModel","EventStatusModel"}, new Callable<List<EventWithStatusItemModel>>() {
      @Override
      public List<EventWithStatusItemModel> call() throws Exception {
        // The query runs on every invalidation, not once. Each emission is a new list built from a
        // fresh cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, not position, across both tables' "*". Every column name
          // must therefore stay unique between EventModel and EventStatusModel. A shared name
          // would make one lookup read the other table's value. This is why the event side uses
          // "id" and "updated" while the status side uses "eventId" and "eventUpdated". The
          // unqualified startTimestamp in the query relies on the same rule.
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
          // "cacpacityText" belongs to the event table and is a different column from the status
          // table's "capacityText" below. Both are read, and each maps to its own model.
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
          // From this point the indexes belong to the status table. These names must not reappear
          // as event columns.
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
          // Embedded consent columns are stored with the "participationConsent_" prefix. A renamed
          // embedded field must keep its column name in step with the lookup here.
          final int _cursorIndexOfParticipationConsentParticipationConsentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationConsentRequired");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireRequired");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireExternalFormUrl");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireDownloadURI");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformation");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformationTitle");
          final int _cursorIndexOfParticipationConsentParticipationWaiverRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverRequired");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsentRequiredId");
          final int _cursorIndexOfParticipationConsentPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequired");
          final int _cursorIndexOfParticipationConsentPersonalInformationRequiredFields = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequiredFields");
          // The list is pre-sized to the row count so that adding rows never needs to grow it. An
          // empty result returns an empty list, never null.
          final List<EventWithStatusItemModel> _result = new ArrayList<EventWithStatusItemModel>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one. An
          // empty result skips the loop.
          while (_cursor.moveToNext()) {
            final EventModel _tmpEvent;
            // The event is null only when every one of its columns is null. If even one column has
            // a value, the model is built, and any other null primitive column is read by getLong
            // or getInt as 0. Because of the inner join, a matched event row normally carries its
            // id, so this branch is expected to produce a model.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfGcStatus) && _cursor.isNull(_cursorIndexOfObjectScope) && _cursor.isNull(_cursorIndexOfUpdated) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfAbout) && _cursor.isNull(_cursorIndexOfAllowPayOnDoor) && _cursor.isNull(_cursorIndexOfBillingCurrency) && _cursor.isNull(_cursorIndexOfBillingCurrencySymbol) && _cursor.isNull(_cursorIndexOfBookingCap) && _cursor.isNull(_cursorIndexOfBookingsOpenAt) && _cursor.isNull(_cursorIndexOfBookingsCloseAt) && _cursor.isNull(_cursorIndexOfCancellationPolicy) && _cursor.isNull(_cursorIndexOfCancellationPolicyDetailId) && _cursor.isNull(_cursorIndexOfCacpacityText) && _cursor.isNull(_cursorIndexOfCapacity) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfConsolidateRecurringSeries) && _cursor.isNull(_cursorIndexOfConsolidationHash) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfDefaultPicture) && _cursor.isNull(_cursorIndexOfDificulty) && _cursor.isNull(_cursorIndexOfDisplayEndTime) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfEventStatus) && _cursor.isNull(_cursorIndexOfRecurringSeries) && _cursor.isNull(_cursorIndexOfRecurringSeriesId) && _cursor.isNull(_cursorIndexOfEventSubType) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfHostId) && _cursor.isNull(_cursorIndexOfJoiningInstructions) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfProviderId) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfSuitabilityText) && _cursor.isNull(_cursorIndexOfTicketPrice) && _cursor.isNull(_cursorIndexOfTicketPriceMax) && _cursor.isNull(_cursorIndexOfTicketPriceMin) && _cursor.isNull(_cursorIndexOfTicketPriceType) && _cursor.isNull(_cursorIndexOfShowSuggestedTicketPrice) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfWindowSessionGap) && _cursor.isNull(_cursorIndexOfWindowSessionLength) && _cursor.isNull(_cursorIndexOfWindowStep) && _cursor.isNull(_cursorIndexOfWindowTravelTime) && _cursor.isNull(_cursorIndexOfExternalBookingUrl) && _cursor.isNull(_cursorIndexOfAvailableOnline) && _cursor.isNull(_cursorIndexOfHasPhysicalLocation) && _cursor.isNull(_cursorIndexOfAllowLegacyMultiBook) && _cursor.isNull(_cursorIndexOfTypeClassification)) {
              _tmpEvent = null;
            } else {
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
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAllowPayOnDoor);
              // Booleans are stored as integers, and any non-zero value reads as true. A null in
              // this non-null column reads as false.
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
              // The open and close times are nullable, so null is kept instead of being read as 0.
              // Only a present value is read with getLong.
              final Long _tmpBookingsOpenAt;
              if (_cursor.isNull(_cursorIndexOfBookingsOpenAt)) {
                _tmpBookingsOpenAt = null;
              } else {
                _tmpBookingsOpenAt = _cursor.getLong(_cursorIndexOfBookingsOpenAt);
              }
              final Date _tmpBookingsOpenAt_1;
              // The converter receives the nullable Long as read. Whatever it returns for null is
              // what EventModel gets.
              _tmpBookingsOpenAt_1 = __dateConverter.fromTimestamp(_tmpBookingsOpenAt);
              final Long _tmpBookingsCloseAt;
              if (_cursor.isNull(_cursorIndexOfBookingsCloseAt)) {
                _tmpBookingsCloseAt = null;
              } else {
                _tmpBookingsCloseAt = _cursor.getLong(_cursorIndexOfBookingsCloseAt);
              }
              final Date _tmpBookingsCloseAt_1;
              _tmpBookingsCloseAt_1 = __dateConverter.fromTimestamp(_tmpBookingsCloseAt);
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
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfConsolidateRecurringSeries);
              _tmpConsolidateRecurringSeries = _tmp_1 != 0;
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
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayEndTime);
              _tmpDisplayEndTime = _tmp_2 != 0;
              final long _tmpEndTimestamp;
              _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
              final int _tmpEventStatus;
              _tmpEventStatus = _cursor.getInt(_cursorIndexOfEventStatus);
              final boolean _tmpRecurringSeries;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRecurringSeries);
              _tmpRecurringSeries = _tmp_3 != 0;
              // The recurring series id is nullable and separate from the recurringSeries flag
              // above. A series flag of true does not guarantee an id here.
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
              // The minimum and maximum prices are nullable, unlike ticketPrice, which reads 0
              // when null. Null here means no bound was stored, which stays distinct from a bound
              // of zero.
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
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfShowSuggestedTicketPrice);
              _tmpShowSuggestedTicketPrice = _tmp_4 != 0;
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
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfAvailableOnline);
              _tmpAvailableOnline = _tmp_5 != 0;
              final boolean _tmpHasPhysicalLocation;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasPhysicalLocation);
              _tmpHasPhysicalLocation = _tmp_6 != 0;
              final boolean _tmpAllowLegacyMultiBook;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfAllowLegacyMultiBook);
              _tmpAllowLegacyMultiBook = _tmp_7 != 0;
              final String _tmpTypeClassification;
              if (_cursor.isNull(_cursorIndexOfTypeClassification)) {
                _tmpTypeClassification = null;
              } else {
                _tmpTypeClassification = _cursor.getString(_cursorIndexOfTypeClassification);
              }
              // The arguments are positional. Their order must match the EventModel constructor
              // exactly, and several neighbours share a type, such as the many int and long
              // fields. A swap would still compile but would put values into the wrong fields.
              _tmpEvent = new EventModel(_tmpId,_tmpCreated,_tmpGcStatus,_tmpObjectScope,_tmpUpdated,_tmpVisibility,_tmpAbout,_tmpAllowPayOnDoor,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpBookingCap,_tmpBookingsOpenAt_1,_tmpBookingsCloseAt_1,_tmpCancellationPolicy,_tmpCancellationPolicyDetailId,_tmpCacpacityText,_tmpCapacity,_tmpCategoryId,_tmpConsolidateRecurringSeries,_tmpConsolidationHash,_tmpCourseId,_tmpDefaultPicture,_tmpDificulty,_tmpDisplayEndTime,_tmpEndTimestamp,_tmpEventStatus,_tmpRecurringSeries,_tmpRecurringSeriesId,_tmpEventSubType,_tmpEventType,_tmpGender,_tmpHostId,_tmpJoiningInstructions,_tmpLocale,_tmpProviderId,_tmpStartTimestamp,_tmpSuitabilityText,_tmpTicketPrice,_tmpTicketPriceMax,_tmpTicketPriceMin,_tmpTicketPriceType,_tmpShowSuggestedTicketPrice,_tmpTimezone,_tmpTitle,_tmpWindowSessionGap,_tmpWindowSessionLength,_tmpWindowStep,_tmpWindowTravelTime,_tmpExternalBookingUrl,_tmpAvailableOnline,_tmpHasPhysicalLocation,_tmpAllowLegacyMultiBook,_tmpTypeClassification);
            }
            final EventStatusModel _tmpEventStatusModel;
            // The status is null only when all of its columns, including the ten embedded
            // participation-consent columns, are null. Otherwise the primitive fields read as 0 or
            // false where the stored value is null.
            if (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfCanBook) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanCancel) && _cursor.isNull(_cursorIndexOfUserCheckedIn) && _cursor.isNull(_cursorIndexOfCapacityText) && _cursor.isNull(_cursorIndexOfEventUpdated) && _cursor.isNull(_cursorIndexOfPlacesAvailable) && _cursor.isNull(_cursorIndexOfStatusText) && _cursor.isNull(_cursorIndexOfTotalPlacesBooked) && _cursor.isNull(_cursorIndexOfUserAttendanceStatus) && _cursor.isNull(_cursorIndexOfPaymentOptions) && _cursor.isNull(_cursorIndexOfUserPlacesBooked) && _cursor.isNull(_cursorIndexOfWaitListAvailable) && _cursor.isNull(_cursorIndexOfExternalBookingAvailable) && _cursor.isNull(_cursorIndexOfOnlineUrl) && _cursor.isNull(_cursorIndexOfOnlineUrlLoginText) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields)) {
              _tmpEventStatusModel = null;
            } else {
              final long _tmpEventId;
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final boolean _tmpCanBook;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfCanBook);
              _tmpCanBook = _tmp_8 != 0;
              final boolean _tmpCanShare;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfCanShare);
              _tmpCanShare = _tmp_9 != 0;
              final boolean _tmpCanCancel;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfCanCancel);
              _tmpCanCancel = _tmp_10 != 0;
              final boolean _tmpUserCheckedIn;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfUserCheckedIn);
              _tmpUserCheckedIn = _tmp_11 != 0;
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
              final String _tmpPaymentOptions;
              if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
                _tmpPaymentOptions = null;
              } else {
                _tmpPaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions);
              }
              final EncodedArray<String> _tmpPaymentOptions_1;
              // The stored string is handed to the converter even when null. The EncodedArray the
              // status receives for a null column depends on that converter.
              _tmpPaymentOptions_1 = __encodedArrayConverter.toEncodedArrayString(_tmpPaymentOptions);
              final int _tmpUserPlacesBooked;
              _tmpUserPlacesBooked = _cursor.getInt(_cursorIndexOfUserPlacesBooked);
              final boolean _tmpWaitListAvailable;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfWaitListAvailable);
              _tmpWaitListAvailable = _tmp_12 != 0;
              final boolean _tmpExternalBookingAvailable;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfExternalBookingAvailable);
              _tmpExternalBookingAvailable = _tmp_13 != 0;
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
              // The embedded consent object is null only when all ten prefixed columns are null. A
              // row with, for example, only a questionnaire URL set still yields a consent model,
              // with participationConsentRequired read as false.
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields)) {
                _tmpParticipationConsent = null;
              } else {
                final boolean _tmpParticipationConsentRequired;
                final int _tmp_14;
                // This flag is a primitive boolean, so a null stored value becomes false here. The
                // other consent flags below are nullable and keep null distinct from false.
                _tmp_14 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationConsentRequired);
                _tmpParticipationConsentRequired = _tmp_14 != 0;
                final Boolean _tmpParticipationQuestionnaireRequired;
                final Integer _tmp_15;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired);
                }
                // The value is a three-state Boolean: a null column stays null, 0 is false, and
                // any other integer is true.
                _tmpParticipationQuestionnaireRequired = _tmp_15 == null ? null : _tmp_15 != 0;
                final String _tmpParticipationQuestionnaireExternalFormUrl;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl)) {
                  _tmpParticipationQuestionnaireExternalFormUrl = null;
                } else {
                  _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
                }
                final String _tmpParticipationQuestionnaireDownloadUri;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI)) {
                  _tmpParticipationQuestionnaireDownloadUri = null;
                } else {
                  _tmpParticipationQuestionnaireDownloadUri = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
                }
                final Boolean _tmpParticipationWaiverAdditionalInformation;
                final Integer _tmp_16;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
                }
                _tmpParticipationWaiverAdditionalInformation = _tmp_16 == null ? null : _tmp_16 != 0;
                final String _tmpParticipationWaiverAdditionalInformationTitle;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
                  _tmpParticipationWaiverAdditionalInformationTitle = null;
                } else {
                  _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
                }
                final Boolean _tmpParticipationWaiverRequired;
                final Integer _tmp_17;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverRequired);
                }
                _tmpParticipationWaiverRequired = _tmp_17 == null ? null : _tmp_17 != 0;
                final Long _tmpParticipationWaiverConsentRequiredId;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
                  _tmpParticipationWaiverConsentRequiredId = null;
                } else {
                  _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
                }
                final Boolean _tmpPersonalInformationRequired;
                final Integer _tmp_18;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
                }
                _tmpPersonalInformationRequired = _tmp_18 == null ? null : _tmp_18 != 0;
                final String _tmpPersonalInformationRequiredFields;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields)) {
                  _tmpPersonalInformationRequiredFields = null;
                } else {
                  _tmpPersonalInformationRequiredFields = _cursor.getString(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields);
                }
                final EncodedArray<String> _tmpPersonalInformationRequiredFields_1;
                // Like the payment options, the required-fields string goes through the same
                // converter, including when the column is null.
                _tmpPersonalInformationRequiredFields_1 = __encodedArrayConverter.toEncodedArrayString(_tmpPersonalInformationRequiredFields);
                _tmpParticipationConsent = new ParticipationConsentModel(_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadUri,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields_1);
              }
              // The arguments are positional. The consent model comes after
              // externalBookingAvailable and before onlineUrl, so this order must follow the
              // EventStatusModel constructor and not the column order.
              _tmpEventStatusModel = new EventStatusModel(_tmpEventId,_tmpUserId,_tmpCanBook,_tmpCanShare,_tmpCanCancel,_tmpUserCheckedIn,_tmpCapacityText,_tmpEventUpdated,_tmpPlacesAvailable,_tmpStatusText,_tmpTotalPlacesBooked,_tmpUserAttendanceStatus,_tmpPaymentOptions_1,_tmpUserPlacesBooked,_tmpWaitListAvailable,_tmpExternalBookingAvailable,_tmpParticipationConsent,_tmpOnlineUrl,_tmpOnlineUrlLoginText);
            }
            // A row is added even if the event or status mapped to null. Collectors must therefore
            // handle either side of EventWithStatusItemModel being null.
            _result.add(new EventWithStatusItemModel(_tmpEvent,_tmpEventStatusModel));
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, such as when a named column is missing.
          // Each emission opens and closes its own cursor, so none stays open between emissions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by every re-query the flow runs, so it cannot be released after
        // the first call. It goes back to Room's pool only when this callable is finalized.
        _statement.release();
      }
    });
  }
}
