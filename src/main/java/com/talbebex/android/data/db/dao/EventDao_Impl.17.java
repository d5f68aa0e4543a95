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
 * Reads events of a package together with their status rows and maps each cursor row into an
 * EventWithStatusItemModel. The converters are held per instance and shared by every query run.
 */
public final class EventDao_Impl implements EventDao {
  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  private final DateConverter __dateConverter = new DateConverter();

  /**
   * This is the database the queries run on. Its invalidation of the listed tables is what makes
   * the Flowable re-emit.
   */
  private final RoomDatabase __db;

  /**
   * Emits the pass-type events of the package as a list, then a new list after each change to the
   * joined tables. A packageId with no links yields an empty list, not an error.
   */
  @Override
  public Flowable<List<EventWithStatusItemModel>> observePassPackageEvents(final long packageId) {
    // Both joins are inner. An event with no pass link to the package, or with no status row for
    // userId 0, is left out of the result rather than returned with a null half. An event linked
    // to the package more than once appears once per link. Rows sort by start time, and title
    // breaks ties between events that start at the same moment.
    final String _sql = "\n"
            + "        select EventModel.*, EventStatusModel.*\n"
            + "        from EventPackageModel\n"
            + "        inner join EventModel on EventPackageModel.eventId = EventModel.id\n"
            + "        inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0\n"
            + "        where EventPackageModel.packageId = ? and packageType = \"pass\"\n"
            + "        order by EventModel.startTimestamp, EventModel.title\n"
            + "    ";
    // The pooled statement is acquired with room for exactly one argument, matching the single ?
    // placeholder. Adding a placeholder to the SQL means raising this count and adding a bind
    // together.
    final RoomSQLiteQuery _statementTemp = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding is 1-based, and index 1 fills the packageId placeholder.
    _statementTemp.bindLong(_argIndex, packageId);
    // The Flowable re-runs call() whenever any of the three listed tables is invalidated, so every
    // write to packages, events or statuses emits a fresh full list. The list must name every
    // table the query reads. A table added to the SQL but not listed here would change results
    // without triggering a new emission. The false flag means the query is not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"EventPackageModel","EventModel","EventStatusModel"}, new Callable<List<EventWithStatusItemModel>>() {
      @Override
      public List<EventWithStatusItemModel> call() throws Exception {
        // Each run opens a new cursor from the same bound statement, and no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statementTemp, false, null);
        try {
          // Indexes are resolved by name once per run, before the loop. getColumnIndexOrThrow
          // throws when a name is missing, so renaming an entity column without updating these
          // names fails on the first emission. Lookup by bare name relies on the two selected
          // tables sharing no column name. A name present in both would resolve to one position,
          // and that value would be read for both fields.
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
          // From here on the indexes belong to EventStatusModel. The participationConsent_
          // prefixed names hold the fields of its embedded ParticipationConsentModel.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCanBook = CursorUtil.getColumnIndexOrThrow(_cursor, "canBook");
          final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "canShare");
          final int _cursorIndexOfCanCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "canCancel");
          final int _cursorIndexOfUserCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "userCheckedIn");
          // capacityText is the status table's column. The event's own column is cacpacityText and
          // is read separately above.
          final int _cursorIndexOfCapacityText = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityText");
          // eventUpdated is the status table's column. The event's own timestamp is read by the
          // bare name updated.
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
          // The list is presized to the row count. An empty result gives an empty list, never
          // null.
          final List<EventWithStatusItemModel> _result = new ArrayList<EventWithStatusItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventModel _tmpEventModel;
            // The event is built unless every one of its columns is NULL. The join condition
            // EventModel.id = EventStatusModel.eventId cannot match a NULL id, so id is never NULL
            // in this result and this branch always builds the event.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfGcStatus) && _cursor.isNull(_cursorIndexOfObjectScope) && _cursor.isNull(_cursorIndexOfUpdated) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfAbout) && _cursor.isNull(_cursorIndexOfAllowPayOnDoor) && _cursor.isNull(_cursorIndexOfBillingCurrency) && _cursor.isNull(_cursorIndexOfBillingCurrencySymbol) && _cursor.isNull(_cursorIndexOfBookingCap) && _cursor.isNull(_cursorIndexOfBookingsOpenAt) && _cursor.isNull(_cursorIndexOfBookingsCloseAt) && _cursor.isNull(_cursorIndexOfCancellationPolicy) && _cursor.isNull(_cursorIndexOfCancellationPolicyDetailId) && _cursor.isNull(_cursorIndexOfCacpacityText) && _cursor.isNull(_cursorIndexOfCapacity) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfConsolidateRecurringSeries) && _cursor.isNull(_cursorIndexOfConsolidationHash) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfDefaultPicture) && _cursor.isNull(_cursorIndexOfDificulty) && _cursor.isNull(_cursorIndexOfDisplayEndTime) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfEventStatus) && _cursor.isNull(_cursorIndexOfRecurringSeries) && _cursor.isNull(_cursorIndexOfRecurringSeriesId) && _cursor.isNull(_cursorIndexOfEventSubType) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfHostId) && _cursor.isNull(_cursorIndexOfJoiningInstructions) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfProviderId) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfSuitabilityText) && _cursor.isNull(_cursorIndexOfTicketPrice) && _cursor.isNull(_cursorIndexOfTicketPriceMax) && _cursor.isNull(_cursorIndexOfTicketPriceMin) && _cursor.isNull(_cursorIndexOfTicketPriceType) && _cursor.isNull(_cursorIndexOfShowSuggestedTicketPrice) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfWindowSessionGap) && _cursor.isNull(_cursorIndexOfWindowSessionLength) && _cursor.isNull(_cursorIndexOfWindowStep) && _cursor.isNull(_cursorIndexOfWindowTravelTime) && _cursor.isNull(_cursorIndexOfExternalBookingUrl) && _cursor.isNull(_cursorIndexOfAvailableOnline) && _cursor.isNull(_cursorIndexOfHasPhysicalLocation) && _cursor.isNull(_cursorIndexOfAllowLegacyMultiBook) && _cursor.isNull(_cursorIndexOfTypeClassification))) {
              final long _tmpId;
              // Columns mapped to primitive fields are read without a null check, so the model
              // never receives null for them. Only reference-typed fields such as String, Long and
              // Boolean carry NULL through as null.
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
              // Booleans are stored as integers. Any non-zero value reads as true, so 1 and 2 both
              // give true and only 0 gives false.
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
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBookingsOpenAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfBookingsOpenAt);
              }
              // A NULL column reaches the converter as a null Long rather than 0, so the converter
              // can tell an absent time from a timestamp of 0.
              _tmpBookingsOpenAt = __dateConverter.fromTimestamp(_tmp_1);
              final Date _tmpBookingsCloseAt;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBookingsCloseAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfBookingsCloseAt);
              }
              // This uses the same null handling as bookingsOpenAt.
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
              // recurringSeriesId is a nullable Long, so NULL comes through as null.
              // recurringSeries is a separate flag read above.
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
              // Unlike ticketPrice, the minimum and maximum prices are nullable and keep NULL as
              // null.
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
              // order. Two adjacent fields of the same type swapped here would compile and
              // silently exchange values.
              _tmpEventModel = new EventModel(_tmpId,_tmpCreated,_tmpGcStatus,_tmpObjectScope,_tmpUpdated,_tmpVisibility,_tmpAbout,_tmpAllowPayOnDoor,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpBookingCap,_tmpBookingsOpenAt,_tmpBookingsCloseAt,_tmpCancellationPolicy,_tmpCancellationPolicyDetailId,_tmpCacpacityText,_tmpCapacity,_tmpCategoryId,_tmpConsolidateRecurringSeries,_tmpConsolidationHash,_tmpCourseId,_tmpDefaultPicture,_tmpDificulty,_tmpDisplayEndTime,_tmpEndTimestamp,_tmpEventStatus,_tmpRecurringSeries,_tmpRecurringSeriesId,_tmpEventSubType,_tmpEventType,_tmpGender,_tmpHostId,_tmpJoiningInstructions,_tmpLocale,_tmpProviderId,_tmpStartTimestamp,_tmpSuitabilityText,_tmpTicketPrice,_tmpTicketPriceMax,_tmpTicketPriceMin,_tmpTicketPriceType,_tmpShowSuggestedTicketPrice,_tmpTimezone,_tmpTitle,_tmpWindowSessionGap,_tmpWindowSessionLength,_tmpWindowStep,_tmpWindowTravelTime,_tmpExternalBookingUrl,_tmpAvailableOnline,_tmpHasPhysicalLocation,_tmpAllowLegacyMultiBook,_tmpTypeClassification);
            } else  {
              _tmpEventModel = null;
            }
            final EventStatusModel _tmpEventStatusModel;
            // The status is built unless all of its columns, including the consent ones, are NULL.
            // The join condition makes eventId and userId non-NULL in every row, so here the
            // status is always built.
            if (! (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfCanBook) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanCancel) && _cursor.isNull(_cursorIndexOfUserCheckedIn) && _cursor.isNull(_cursorIndexOfCapacityText) && _cursor.isNull(_cursorIndexOfEventUpdated) && _cursor.isNull(_cursorIndexOfPlacesAvailable) && _cursor.isNull(_cursorIndexOfStatusText) && _cursor.isNull(_cursorIndexOfTotalPlacesBooked) && _cursor.isNull(_cursorIndexOfUserAttendanceStatus) && _cursor.isNull(_cursorIndexOfPaymentOptions) && _cursor.isNull(_cursorIndexOfUserPlacesBooked) && _cursor.isNull(_cursorIndexOfWaitListAvailable) && _cursor.isNull(_cursorIndexOfExternalBookingAvailable) && _cursor.isNull(_cursorIndexOfOnlineUrl) && _cursor.isNull(_cursorIndexOfOnlineUrlLoginText) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields))) {
              final long _tmpEventId;
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
              final long _tmpUserId;
              // Because of the join condition this is always 0 in this query.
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
              final EncodedArray<String> _tmpPaymentOptions;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfPaymentOptions);
              }
              // The raw text, or null when the column is NULL, goes to the converter. How the text
              // splits into items is decided there.
              _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_14);
              final int _tmpUserPlacesBooked;
              _tmpUserPlacesBooked = _cursor.getInt(_cursorIndexOfUserPlacesBooked);
              final boolean _tmpWaitListAvailable;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfWaitListAvailable);
              _tmpWaitListAvailable = _tmp_15 != 0;
              final boolean _tmpExternalBookingAvailable;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfExternalBookingAvailable);
              _tmpExternalBookingAvailable = _tmp_16 != 0;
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
              // The embedded consent object is null only when all ten prefixed columns are NULL. A
              // single non-NULL column is enough to construct it, and the other fields are then
              // filled from whatever their columns hold.
              if (! (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields))) {
                final boolean _tmpParticipationConsentRequired;
                final int _tmp_17;
                // participationConsentRequired is a primitive, so it has no null state once the
                // object is built. This holds even when only some other consent column was set.
                _tmp_17 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationConsentRequired);
                _tmpParticipationConsentRequired = _tmp_17 != 0;
                final Boolean _tmpParticipationQuestionnaireRequired;
                final Integer _tmp_18;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationQuestionnaireRequired);
                }
                // This is a three-state flag: NULL gives null, 0 gives false and any other value
                // gives true. The waiver and personal information flags below use the same
                // mapping.
                _tmpParticipationQuestionnaireRequired = _tmp_18 == null ? null : _tmp_18 != 0;
                final String _tmpParticipationQuestionnaireExternalFormUrl;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl)) {
                  _tmpParticipationQuestionnaireExternalFormUrl = null;
                } else {
                  _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
                }
                final String _tmpParticipationQuestionnaireDownloadURI;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI)) {
                  _tmpParticipationQuestionnaireDownloadURI = null;
                } else {
                  _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
                }
                final Boolean _tmpParticipationWaiverAdditionalInformation;
                final Integer _tmp_19;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
                }
                _tmpParticipationWaiverAdditionalInformation = _tmp_19 == null ? null : _tmp_19 != 0;
                final String _tmpParticipationWaiverAdditionalInformationTitle;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
                  _tmpParticipationWaiverAdditionalInformationTitle = null;
                } else {
                  _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
                }
                final Boolean _tmpParticipationWaiverRequired;
                final Integer _tmp_20;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverRequired)) {
                  _tmp_20 = null;
                } else {
                  _tmp_20 = _cursor.getInt(_cursorIndexOfParticipationConsentParticipationWaiverRequired);
                }
                _tmpParticipationWaiverRequired = _tmp_20 == null ? null : _tmp_20 != 0;
                final Long _tmpParticipationWaiverConsentRequiredId;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
                  _tmpParticipationWaiverConsentRequiredId = null;
                } else {
                  _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
                }
                final Boolean _tmpPersonalInformationRequired;
                final Integer _tmp_21;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
                  _tmp_21 = null;
                } else {
                  _tmp_21 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
                }
                _tmpPersonalInformationRequired = _tmp_21 == null ? null : _tmp_21 != 0;
                final EncodedArray<String> _tmpPersonalInformationRequiredFields;
                final String _tmp_22;
                if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields)) {
                  _tmp_22 = null;
                } else {
                  _tmp_22 = _cursor.getString(_cursorIndexOfParticipationConsentPersonalInformationRequiredFields);
                }
                // This uses the same conversion as paymentOptions.
                _tmpPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmp_22);
                _tmpParticipationConsent = new ParticipationConsentModel(_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields);
              } else  {
                _tmpParticipationConsent = null;
              }
              // The consent object is passed before onlineUrl and onlineUrlLoginText, which
              // differs from the order they were read. Match the arguments to the constructor's
              // parameter order, not to the read order.
              _tmpEventStatusModel = new EventStatusModel(_tmpEventId,_tmpUserId,_tmpCanBook,_tmpCanShare,_tmpCanCancel,_tmpUserCheckedIn,_tmpCapacityText,_tmpEventUpdated,_tmpPlacesAvailable,_tmpStatusText,_tmpTotalPlacesBooked,_tmpUserAttendanceStatus,_tmpPaymentOptions,_tmpUserPlacesBooked,_tmpWaitListAvailable,_tmpExternalBookingAvailable,_tmpParticipationConsent,_tmpOnlineUrl,_tmpOnlineUrlLoginText);
            } else  {
              _tmpEventStatusModel = null;
            }
            // Each row yields exactly one item. Given the inner joins and the checks above, both
            // halves are non-null for this query.
            final EventWithStatusItemModel _item = new EventWithStatusItemModel(_tmpEventModel,_tmpEventStatusModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a missing column or a failing converter still
          // releases it before the exception leaves call().
          _cursor.close();
        }
      }

      // Finalization happens at garbage collection. When the statement is released therefore
      // depends on the collector, not on unsubscription.
      @Override
      protected void finalize() {
        // The statement goes back to the pool only when the callable is finalized, not after each
        // query. The same bound statement is reused for every re-run while the Flowable is alive.
        _statementTemp.release();
      }
    });
  }
}
