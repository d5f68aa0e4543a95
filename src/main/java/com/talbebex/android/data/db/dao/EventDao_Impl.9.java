package com.talbebex.android.data.db.dao;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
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
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads events a user attends or hosts, each paired with its shared status row. Queries run only
 * when the returned Single is subscribed, and once more for each further subscription.
 */
public final class EventDao_Impl implements EventDao {
    private final RoomDatabase __db;

    /**
     * One converter instance per DAO, shared by every row this DAO reads.
     */
    private final DateConverter __dateConverter = new DateConverter();

    /**
     * Shared by both encoded-array columns, payment options and consent required fields.
     */
    private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

    @Override
    public Single<List<EventWithStatusItemModel>> getAllUserAttendingEvents(final long userId, final int offset,
            final int limit) {
        // Only status rows stored with userId 0 are joined, so this status is the shared one, not
        // the caller's own. The inner join drops any event that has no such row. The left join
        // plus the where clause keeps events where the user has a UserEventModel row, or events
        // the user hosts.
        final String _sql = "\n"
                + "        select EventModel.*, EventStatusModel.*\n"
                + "        from EventModel\n"
                + "        left join UserEventModel on UserEventModel.eventId = EventModel.id\n"
                + "        inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0\n"
                + "        where UserEventModel.userId = ?\n"
                + "            or EventModel.hostId = ?\n"
                + "        order by EventModel.startTimestamp, EventModel.title\n"
                + "        LIMIT ?,?\n"
                + "    ";
        // The argument count must equal the number of placeholders in _sql. Binding past it fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // The same userId fills both placeholders: one for attendance, one for hosting.
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 3;
        // The offset is bound third and the limit fourth to match "LIMIT ?,?". Swapping them
        // silently returns the wrong page.
        _statement.bindLong(_argIndex, offset);
        _argIndex = 4;
        _statement.bindLong(_argIndex, limit);
        // The method only binds arguments. Reading happens when the Single is subscribed.
        return RxRoom.createSingle(new Callable<List<EventWithStatusItemModel>>() {
            @Override
            public List<EventWithStatusItemModel> call() throws Exception {
                // Runs inside call(), so the query executes on the thread that subscribes unless
                // the caller moves it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column index is resolved once by name before the loop. A renamed or
                    // missing column throws here on the first run instead of reading the wrong
                    // data.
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
                    // "cacpacityText" is read from EventModel and "capacityText" at the status
                    // columns. The lookup string must match the stored column name exactly.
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
                    // eventId and userId are EventStatusModel's columns. They do not clash with
                    // EventModel's id or hostId.
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfCanBook = CursorUtil.getColumnIndexOrThrow(_cursor, "canBook");
                    final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "canShare");
                    final int _cursorIndexOfCanCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "canCancel");
                    final int _cursorIndexOfUserCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "userCheckedIn");
                    final int _cursorIndexOfCapacityText = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityText");
                    // Looked up under its own name so it does not collide with EventModel's
                    // "updated".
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
                    // Consent columns carry the participationConsent_ prefix because they are
                    // stored flattened inside EventStatusModel's row.
                    final int _cursorIndexOfParticipationConsentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationConsentRequired");
                    final int _cursorIndexOfParticipationQuestionnaireRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireRequired");
                    final int _cursorIndexOfParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireExternalFormUrl");
                    final int _cursorIndexOfParticipationQuestionnaireDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireDownloadURI");
                    final int _cursorIndexOfParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformation");
                    final int _cursorIndexOfParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformationTitle");
                    final int _cursorIndexOfParticipationWaiverRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverRequired");
                    final int _cursorIndexOfParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsentRequiredId");
                    final int _cursorIndexOfPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequired");
                    final int _cursorIndexOfPersonalInformationRequiredFields = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequiredFields");
                    // Sized from the cursor's row count. An empty result gives an empty list, not
                    // an error, unlike the count query.
                    final List<EventWithStatusItemModel> _result = new ArrayList<EventWithStatusItemModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        // Any column of EventModel being non-null is enough to build the model.
                        // Columns that are NULL in that case are then read by type below.
                        final EventModel _item;
                        // An embedded model is null when all of its columns are null
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreated)
                                && _cursor.isNull(_cursorIndexOfGcStatus) && _cursor.isNull(_cursorIndexOfObjectScope)
                                && _cursor.isNull(_cursorIndexOfUpdated) && _cursor.isNull(_cursorIndexOfVisibility)
                                && _cursor.isNull(_cursorIndexOfAbout) && _cursor.isNull(_cursorIndexOfAllowPayOnDoor)
                                && _cursor.isNull(_cursorIndexOfBillingCurrency) && _cursor.isNull(_cursorIndexOfBillingCurrencySymbol)
                                && _cursor.isNull(_cursorIndexOfBookingCap) && _cursor.isNull(_cursorIndexOfBookingsOpenAt)
                                && _cursor.isNull(_cursorIndexOfBookingsCloseAt) && _cursor.isNull(_cursorIndexOfCancellationPolicy)
                                && _cursor.isNull(_cursorIndexOfCancellationPolicyDetailId) && _cursor.isNull(_cursorIndexOfCacpacityText)
                                && _cursor.isNull(_cursorIndexOfCapacity) && _cursor.isNull(_cursorIndexOfCategoryId)
                                && _cursor.isNull(_cursorIndexOfConsolidateRecurringSeries) && _cursor.isNull(_cursorIndexOfConsolidationHash)
                                && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfDefaultPicture)
                                && _cursor.isNull(_cursorIndexOfDificulty) && _cursor.isNull(_cursorIndexOfDisplayEndTime)
                                && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfEventStatus)
                                && _cursor.isNull(_cursorIndexOfRecurringSeries) && _cursor.isNull(_cursorIndexOfRecurringSeriesId)
                                && _cursor.isNull(_cursorIndexOfEventSubType) && _cursor.isNull(_cursorIndexOfEventType)
                                && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfHostId)
                                && _cursor.isNull(_cursorIndexOfJoiningInstructions) && _cursor.isNull(_cursorIndexOfLocale)
                                && _cursor.isNull(_cursorIndexOfProviderId) && _cursor.isNull(_cursorIndexOfStartTimestamp)
                                && _cursor.isNull(_cursorIndexOfSuitabilityText) && _cursor.isNull(_cursorIndexOfTicketPrice)
                                && _cursor.isNull(_cursorIndexOfTicketPriceMax) && _cursor.isNull(_cursorIndexOfTicketPriceMin)
                                && _cursor.isNull(_cursorIndexOfTicketPriceType) && _cursor.isNull(_cursorIndexOfShowSuggestedTicketPrice)
                                && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfTitle)
                                && _cursor.isNull(_cursorIndexOfWindowSessionGap) && _cursor.isNull(_cursorIndexOfWindowSessionLength)
                                && _cursor.isNull(_cursorIndexOfWindowStep) && _cursor.isNull(_cursorIndexOfWindowTravelTime)
                                && _cursor.isNull(_cursorIndexOfExternalBookingUrl) && _cursor.isNull(_cursorIndexOfAvailableOnline)
                                && _cursor.isNull(_cursorIndexOfHasPhysicalLocation) && _cursor.isNull(_cursorIndexOfAllowLegacyMultiBook)
                                && _cursor.isNull(_cursorIndexOfTypeClassification)) {
                            // Every row here has a non-null EventModel.id, because the inner join
                            // compares it with equality and NULL never matches. So this branch is
                            // not taken for this query, and each pair gets an event.
                            _item = null;
                        } else {
                            // Columns mapped to primitives are read without an isNull check, so a
                            // stored NULL reaches the model as whatever the cursor returns for it.
                            // Nullable fields are checked first.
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
                            // Booleans are stored as integers. Any nonzero value is true, so 1 and
                            // 2 both read as true.
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfAllowPayOnDoor);
                            // Same integer-to-boolean rule applies to every flag read this way
                            // below.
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
                            // The booking cap is a primitive int, so a NULL column is not
                            // distinguished from a stored value.
                            _tmpBookingCap = _cursor.getInt(_cursorIndexOfBookingCap);
                            // Boxed so that a NULL column reaches the converter as null rather
                            // than 0.
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfBookingsOpenAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfBookingsOpenAt);
                            }
                            final Date _tmpBookingsOpenAt;
                            // Dates come only from the converter. Changing how it maps a timestamp
                            // changes both booking window fields.
                            _tmpBookingsOpenAt = __dateConverter.fromTimestamp(_tmp_1);
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfBookingsCloseAt)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfBookingsCloseAt);
                            }
                            final Date _tmpBookingsCloseAt;
                            _tmpBookingsCloseAt = __dateConverter.fromTimestamp(_tmp_2);
                            final String _tmpCancellationPolicy;
                            if (_cursor.isNull(_cursorIndexOfCancellationPolicy)) {
                                _tmpCancellationPolicy = null;
                            } else {
                                _tmpCancellationPolicy = _cursor.getString(_cursorIndexOfCancellationPolicy);
                            }
                            final long _tmpCancellationPolicyDetailId;
                            // Read as a primitive long with no null check, like the other id
                            // columns of EventModel.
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
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfRecurringSeries);
                            _tmpRecurringSeries = _tmp_7 != 0;
                            // Kept as a boxed Long so a missing series id stays null instead of
                            // becoming 0.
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
                            // Max and min prices are nullable, while ticketPrice is a primitive
                            // read without a null check.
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
                            // The constructor is positional. Argument order must match
                            // EventModel's parameter order, and adding a column means inserting it
                            // here in the same place.
                            _item = new EventModel(_tmpId,_tmpCreated,_tmpGcStatus,_tmpObjectScope,_tmpUpdated,_tmpVisibility,_tmpAbout,_tmpAllowPayOnDoor,_tmpBillingCurrency,_tmpBillingCurrencySymbol,_tmpBookingCap,_tmpBookingsOpenAt,_tmpBookingsCloseAt,_tmpCancellationPolicy,_tmpCancellationPolicyDetailId,_tmpCacpacityText,_tmpCapacity,_tmpCategoryId,_tmpConsolidateRecurringSeries,_tmpConsolidationHash,_tmpCourseId,_tmpDefaultPicture,_tmpDificulty,_tmpDisplayEndTime,_tmpEndTimestamp,_tmpEventStatus,_tmpRecurringSeries,_tmpRecurringSeriesId,_tmpEventSubType,_tmpEventType,_tmpGender,_tmpHostId,_tmpJoiningInstructions,_tmpLocale,_tmpProviderId,_tmpStartTimestamp,_tmpSuitabilityText,_tmpTicketPrice,_tmpTicketPriceMax,_tmpTicketPriceMin,_tmpTicketPriceType,_tmpShowSuggestedTicketPrice,_tmpTimezone,_tmpTitle,_tmpWindowSessionGap,_tmpWindowSessionLength,_tmpWindowStep,_tmpWindowTravelTime,_tmpExternalBookingUrl,_tmpAvailableOnline,_tmpHasPhysicalLocation,_tmpAllowLegacyMultiBook,_tmpTypeClassification);
                        }
                        final EventStatusModel _item_1;
                        if (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfUserId)
                                && _cursor.isNull(_cursorIndexOfCanBook) && _cursor.isNull(_cursorIndexOfCanShare)
                                && _cursor.isNull(_cursorIndexOfCanCancel) && _cursor.isNull(_cursorIndexOfUserCheckedIn)
                                && _cursor.isNull(_cursorIndexOfCapacityText) && _cursor.isNull(_cursorIndexOfEventUpdated)
                                && _cursor.isNull(_cursorIndexOfPlacesAvailable) && _cursor.isNull(_cursorIndexOfStatusText)
                                && _cursor.isNull(_cursorIndexOfTotalPlacesBooked) && _cursor.isNull(_cursorIndexOfUserAttendanceStatus)
                                && _cursor.isNull(_cursorIndexOfPaymentOptions) && _cursor.isNull(_cursorIndexOfUserPlacesBooked)
                                && _cursor.isNull(_cursorIndexOfWaitListAvailable) && _cursor.isNull(_cursorIndexOfExternalBookingAvailable)
                                && _cursor.isNull(_cursorIndexOfOnlineUrl) && _cursor.isNull(_cursorIndexOfOnlineUrlLoginText)
                                && _cursor.isNull(_cursorIndexOfParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired)
                                && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadUri)
                                && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle)
                                && _cursor.isNull(_cursorIndexOfParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId)
                                && _cursor.isNull(_cursorIndexOfPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields)) {
                            // eventId always equals a real EventModel.id and userId is always 0
                            // through the join condition, so for this query the status half is
                            // never null.
                            _item_1 = null;
                        } else {
                            final long _tmpEventId;
                            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                            final long _tmpUserId;
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                            final boolean _tmpCanBook;
                            final int _tmp_17;
                            _tmp_17 = _cursor.getInt(_cursorIndexOfCanBook);
                            _tmpCanBook = _tmp_17 != 0;
                            final boolean _tmpCanShare;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(_cursorIndexOfCanShare);
                            _tmpCanShare = _tmp_18 != 0;
                            final boolean _tmpCanCancel;
                            final int _tmp_19;
                            _tmp_19 = _cursor.getInt(_cursorIndexOfCanCancel);
                            _tmpCanCancel = _tmp_19 != 0;
                            final boolean _tmpUserCheckedIn;
                            final int _tmp_20;
                            _tmp_20 = _cursor.getInt(_cursorIndexOfUserCheckedIn);
                            _tmpUserCheckedIn = _tmp_20 != 0;
                            final String _tmpCapacityText;
                            if (_cursor.isNull(_cursorIndexOfCapacityText)) {
                                _tmpCapacityText = null;
                            } else {
                                _tmpCapacityText = _cursor.getString(_cursorIndexOfCapacityText);
                            }
                            final long _tmpEventUpdated;
                            // eventUpdated belongs to the status row and is read separately from
                            // EventModel's updated column.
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
                            // Place counts are primitives, read without a null check.
                            _tmpTotalPlacesBooked = _cursor.getInt(_cursorIndexOfTotalPlacesBooked);
                            final String _tmpUserAttendanceStatus;
                            if (_cursor.isNull(_cursorIndexOfUserAttendanceStatus)) {
                                _tmpUserAttendanceStatus = null;
                            } else {
                                _tmpUserAttendanceStatus = _cursor.getString(_cursorIndexOfUserAttendanceStatus);
                            }
                            // Payment options are stored as one text column and turned back into
                            // an EncodedArray. A NULL column is passed to the converter as null.
                            final EncodedArray<String> _tmpPaymentOptions;
                            final String _tmp_22;
                            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
                                _tmp_22 = null;
                            } else {
                                _tmp_22 = _cursor.getString(_cursorIndexOfPaymentOptions);
                            }
                            // Any change to how the converter encodes arrays must be matched by
                            // this read. Otherwise stored rows will no longer decode.
                            _tmpPaymentOptions = __encodedArrayConverter.toEncodedArrayString(_tmp_22);
                            final int _tmpUserPlacesBooked;
                            // The user's own places are a primitive int, read like the totals
                            // above.
                            _tmpUserPlacesBooked = _cursor.getInt(_cursorIndexOfUserPlacesBooked);
                            final boolean _tmpWaitListAvailable;
                            final int _tmp_23;
                            _tmp_23 = _cursor.getInt(_cursorIndexOfWaitListAvailable);
                            _tmpWaitListAvailable = _tmp_23 != 0;
                            final boolean _tmpExternalBookingAvailable;
                            final int _tmp_24;
                            _tmp_24 = _cursor.getInt(_cursorIndexOfExternalBookingAvailable);
                            _tmpExternalBookingAvailable = _tmp_24 != 0;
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
                            // The nested consent model is null only when all ten of its columns
                            // are NULL. One non-null column is enough to build it, with the others
                            // read as they are.
                            if (_cursor.isNull(_cursorIndexOfParticipationConsentRequired) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadUri) && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle) && _cursor.isNull(_cursorIndexOfParticipationWaiverRequired) && _cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields)) {
                                _tmpParticipationConsent = null;
                            } else {
                                final boolean _tmpParticipationConsentRequired;
                                // Unlike the other consent flags, this one is a primitive boolean
                                // read without a null check. It cannot keep a NULL apart from a
                                // stored value.
                                _tmpParticipationConsentRequired = _cursor.getInt(_cursorIndexOfParticipationConsentRequired) != 0;
                                final Boolean _tmpParticipationQuestionnaireRequired;
                                final Integer _tmp_25;
                                if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired)) {
                                    _tmp_25 = null;
                                } else {
                                    _tmp_25 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaireRequired);
                                }
                                // A three-state flag: NULL stays null, 0 is false, any other value
                                // is true.
                                _tmpParticipationQuestionnaireRequired = _tmp_25 == null ? null : _tmp_25 != 0;
                                final String _tmpParticipationQuestionnaireExternalFormUrl;
                                if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl)) {
                                    _tmpParticipationQuestionnaireExternalFormUrl = null;
                                } else {
                                    _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationQuestionnaireExternalFormUrl);
                                }
                                final String _tmpParticipationQuestionnaireDownloadURI;
                                if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadUri)) {
                                    _tmpParticipationQuestionnaireDownloadURI = null;
                                } else {
                                    _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationQuestionnaireDownloadUri);
                                }
                                final Boolean _tmpParticipationWaiverAdditionalInformation;
                                final Integer _tmp_26;
                                if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation)) {
                                    _tmp_26 = null;
                                } else {
                                    _tmp_26 = _cursor.getInt(_cursorIndexOfParticipationWaiverAdditionalInformation);
                                }
                                // Same three-state mapping: a missing value stays null and is
                                // never taken as false.
                                _tmpParticipationWaiverAdditionalInformation = _tmp_26 == null ? null : _tmp_26 != 0;
                                final String _tmpParticipationWaiverAdditionalInformationTitle;
                                if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle)) {
                                    _tmpParticipationWaiverAdditionalInformationTitle = null;
                                } else {
                                    _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationWaiverAdditionalInformationTitle);
                                }
                                final Boolean _tmpParticipationWaiverRequired;
                                final Integer _tmp_27;
                                if (_cursor.isNull(_cursorIndexOfParticipationWaiverRequired)) {
                                    _tmp_27 = null;
                                } else {
                                    _tmp_27 = _cursor.getInt(_cursorIndexOfParticipationWaiverRequired);
                                }
                                // Same three-state mapping as the other optional consent flags.
                                _tmpParticipationWaiverRequired = _tmp_27 == null ? null : _tmp_27 != 0;
                                final Long _tmpParticipationWaiverConsentRequiredId;
                                if (_cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId)) {
                                    _tmpParticipationWaiverConsentRequiredId = null;
                                } else {
                                    // Kept boxed so that no waiver id stays null rather than 0.
                                    _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationWaiverConsentRequiredId);
                                }
                                final Boolean _tmpPersonalInformationRequired;
                                final Integer _tmp_28;
                                if (_cursor.isNull(_cursorIndexOfPersonalInformationRequired)) {
                                    _tmp_28 = null;
                                } else {
                                    _tmp_28 = _cursor.getInt(_cursorIndexOfPersonalInformationRequired);
                                }
                                // Same three-state mapping: a NULL column yields null.
                                _tmpPersonalInformationRequired = _tmp_28 == null ? null : _tmp_28 != 0;
                                final EncodedArray<String> _tmpPersonalInformationRequiredFields;
                                final String _tmp_29;
                                if (_cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields)) {
                                    _tmp_29 = null;
                                } else {
                                    _tmp_29 = _cursor.getString(_cursorIndexOfPersonalInformationRequiredFields);
                                }
                                // Required fields use the same text encoding as payment options
                                // and go through the same converter.
                                _tmpPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmp_29);
                                // Positional. The order must match ParticipationConsentModel's
                                // parameters.
                                _tmpParticipationConsent = new ParticipationConsentModel(_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields);
                            }
                            // Positional. The consent model goes before onlineUrl and
                            // onlineUrlLoginText even though it is read after them. Follow the
                            // constructor's order, not the column order.
                            _item_1 = new EventStatusModel(_tmpEventId,_tmpUserId,_tmpCanBook,_tmpCanShare,_tmpCanCancel,_tmpUserCheckedIn,_tmpCapacityText,_tmpEventUpdated,_tmpPlacesAvailable,_tmpStatusText,_tmpTotalPlacesBooked,_tmpUserAttendanceStatus,_tmpPaymentOptions,_tmpUserPlacesBooked,_tmpWaitListAvailable,_tmpExternalBookingAvailable,_tmpParticipationConsent,_tmpOnlineUrl,_tmpOnlineUrlLoginText);
                        }
                        // One pair per joined row. The result keeps the SQL order, so a page's
                        // order is the query's order.
                        _result.add(new EventWithStatusItemModel(_item, _item_1));
                    }
                    return _result;
                } finally {
                    // Closed in finally, so a failed column lookup or conversion still frees the
                    // cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is released only when this callable is garbage collected,
                // not at the end of call(). A later subscription to the same Single runs call()
                // again and still needs the statement with its bound arguments.
                _statement.release();
            }
        });
    }

    /**
     * Returns the total for the list query, for paging. The from, join and where parts must stay
     * identical to getAllUserAttendingEvents, or the count will disagree with the rows the pages
     * return.
     */
    @Override
    public Single<Integer> getAllUserAttendingEventsCount(final long userId) {
        final String _sql = "\n"
                + "        select count(EventModel.id)\n"
                + "        from EventModel\n"
                + "        left join UserEventModel on UserEventModel.eventId = EventModel.id\n"
                + "        inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0\n"
                + "        where UserEventModel.userId = ?\n"
                + "            or EventModel.hostId = ?\n"
                + "    ";
        // Two placeholders, both filled with the same userId below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        // As with the list, nothing is read until subscription.
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // count() always yields exactly one non-null row, even when nothing matches.
                    // Zero matches therefore give 0, not the exception below.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // Guarded by isNull for form's sake. count() never returns NULL, so _tmp
                        // is always set from getInt.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // The exception is delivered through the Single's error channel, not
                        // thrown to the caller of this method.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closed even when the exception above is thrown.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released on collection rather than after call(), for the same reason:
                // resubscribing reruns call() on this statement.
                _statement.release();
            }
        });
    }
}
