/*
 * Holds the editable state of a business event being created or edited, and turns it into either a
 * preview EventDataModel or a CreateEventRequest to submit. The constructor fields and the
 * overridden interface properties are set by the screens that share this object. Both generator
 * methods read them when called, so each call reflects the latest values. Times are kept in
 * milliseconds and sent as seconds, and edit mode is fixed at construction from whether eventId is
 * nonzero.
 */
package com.talbebex.android.ui.screens.events.create.business

import com.talbebex.android.R
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.data.api.dto.LocationDto
import com.talbebex.android.data.api.request.CreateEventRequest
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.event.EventStatusModel
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.events.create.CreateEventDateTime
import com.talbebex.android.ui.screens.events.create.additionals.preview.CreateEventBehaviour
import com.talbebex.android.ui.screens.events.create.additionals.privacy.ICreateEventPrivacySkill

import io.reactivex.Observable

import java.util.Calendar

class CreateBusinessEvent(
    val gym: ProviderProfileDataModel,

    var eventDateTime: CreateEventDateTime,
    var hostId: Long? = null,

    var isAvailability: Boolean = false,
    var prepereToTravelToClient: Boolean = false,
    var minutesToTravel: Int = 0,
    var name: String = "",
    var description: String = "",
    var category: InterestDataModel? = null,
    var location: LocationDataModel? = null,
    var price: Long = 0,
    var payOnDoor: Boolean = false,
    var remindHost: Boolean = false,
    var status: Int = 0,
    val eventId: Long = 0,

    ): ICreateEventPrivacySkill, CreateEventBehaviour {
    override var capacity = 0
    override var gender = 0
    override var skill = 0
    /**
     * Computed once when the object is built: the default eventId 0 means a new event. In edit
     * mode the request never marks the event as recurring.
     */
    override var isEditMode: Boolean = eventId != 0L
    override var joining = ""
    /**
     * Only the second element of this pair is sent, as cancellationPolicy. The first element is
     * not used in this class.
     */
    override var cancellation = 0L to ""
    override var band = 0L to ""
    override var privacy = 1
    override var image = CreateEventBehaviour.Image()
    /**
     * Explicitly uses ICreateEventPrivacySkill's implementation of this text rather than one from
     * CreateEventBehaviour.
     */
    override val cancellationFormatted: String get() = super<ICreateEventPrivacySkill>.cancellationFormatted


    override val gymName: String get() = gym.name

    /**
     * The first element decides whether a band is set. For example, 0L to anything gives "No
     * band", 3L to "" gives "Band 3", and 3L to "Gold" gives "Gold".
     */
    override val bandFormatted: String get() {
        return if (band.first == 0L) "No band" else if (band.second.isEmpty()) "Band ${band.first}" else band.second
    }

    /**
     * Divides by 100, so 1250 shows as "12.5". Zero shows as an empty string rather than "0.0".
     */
    val formattedPrice: String get() = if (price == 0L) "" else (price / 100.0f).toString()

    /**
     * Builds the preview from positional arguments, so their order must match EventModel's
     * constructor. The end time is start plus durationMin, in seconds. The capacity label is the
     * count followed by the plural resource chosen for that count. Session lengths are filled only
     * for availability events and are 0 otherwise.
     */
    override fun generateEventDataModelBasedOnStoredData(): EventDataModel {
        return object :EventDataModel(
            eventModel = EventModel(
                eventId,
                0L,
                0,
                0,
                0L,
                privacy,
                description,
                payOnDoor,
                gym.billingCurrency,
                gym.billingCurrencySymbol,
                capacity,
                null,
                null,
                "",
                0L,
                capacity.toString() + " " + getInjector().app.resources.getQuantityString(R.plurals.event_details_capacity, capacity),
                capacity,
                category?.id ?: 0L,
                false,
                null,
                0L,
                image.oldPictureId,
                skill,
                true,
                DateUtils.createFrom(eventDateTime.start)
                    .apply { add(Calendar.MINUTE , eventDateTime.durationMin.toInt()) }
                    .timeInMillis / 1000,
                0,
                false,
                null,
                0,
                if (isAvailability) 1 else 0,
                gender,
                hostId ?: 0L,
                joining,
                gym.locale.language,
                gym.id,
                eventDateTime.start / 1000,
                "",
                price,
                null,
                null,
                "fixed",
                false,
                gym.timezone.id,
                name,
                if (isAvailability) eventDateTime.betweenSessionLengthMin else 0,
                if (isAvailability) eventDateTime.sessionLengthMin else 0,
                0,
                minutesToTravel,
                null,
                false,
                false,
                false,
                null
            ) ,
            eventStatusModel = EventStatusModel(
                eventId,
                0L,
                false,
                false,
                false,
                false,
                capacity.toString() + " " + getInjector().app.resources.getQuantityString(R.plurals.event_details_capacity, capacity),
                0L,
                capacity,
                "",
                0,
                "notAttending",
                EncodedArray("[]" , Array<String>::class),
                0,
                false,
                false,
                null,
                null,
                null
            )
        ) {
            // Reads the outer class's location each time the getter is called. It emits a
            // one-element list, or an empty list if no location has been chosen.
            override val location: Observable<List<LocationDataModel>> get() {
                return Observable.just(this@CreateBusinessEvent.location?.let { listOf(it) } ?: emptyList())
            }

        }
    }

    /**
     * A category must be set before this is called, because category!! throws a
     * NullPointerException when it is null. Start and end timestamps are sent in seconds, and the
     * end is taken from generateLastDateTime.
     */
    override fun generateCreateEventModel(): CreateEventRequest {
        // Each selected day is shifted down by one, so selected days 1 and 3 are sent as 0 and 2.
        // Recurring is forced to false for availability events and in edit mode. Travel time is
        // sent only for availability events and is null otherwise.
        return CreateEventRequest(
            gymId = gym.id,
            about =  description ,
            allowPayOnDoor =  payOnDoor ,
            bookingCap =  1 ,
            cancellationPolicy =  cancellation.second ,
            capacity =  capacity ,
            categoryId =  category!!.id ,
            defaultPicture =  image.oldPictureId,
            difficulty =  skill ,
            endTimestamp = generateLastDateTime() / 1000,
            eventDuration = eventDateTime.durationMin,
            eventType = if (isAvailability) 1 else 0,
            gender = gender ,
            hostId = hostId,
            joiningInstructions = joining ,
            location =  location?.run {
                // Inside run, names such as description refer to the LocationDataModel's fields,
                // not the event's. Coordinates are included only when isGeo is true.
                LocationDto(
                    description,
                    address1,
                    address2,
                    address3,
                    state,
                    zip,
                    country,
                    countryCode,
                    if (isGeo) LocationDto.Geo(latitude, longitude) else null
                )

            },
            packageBand =  band.first ,
             recurringDays =  eventDateTime.selectedDate.map{it-1}.toTypedArray() ,
            recurring = if (isAvailability || isEditMode) false else eventDateTime.isRepeating,
            startTimestamp =  eventDateTime.start / 1000 ,
            ticketPrice =  price ,
            title =  name ,
            visibility =  privacy ,
            windowSessionGap = eventDateTime.betweenSessionLengthMin,
            windowSessionLength =  eventDateTime.sessionLengthMin,
            windowTravelTime =  if (isAvailability) minutesToTravel else null
        )
    }

    // End of the last occurrence: start plus duration, plus all repeated weeks when repeating.
    private fun generateLastDateTime() : Long {
        return DateUtils.createFrom(eventDateTime.start)
            .also { endDate ->
                endDate.add(Calendar.MINUTE, eventDateTime.durationMin.toInt())
                // Weeks are added as days, so weeks = 4 adds 28 days after the duration. Calendar
                // handles month and year rollover.
                if (eventDateTime.isRepeating) endDate.add(Calendar.DAY_OF_MONTH, eventDateTime.weeks * 7)
            }
            .timeInMillis

    }
}
