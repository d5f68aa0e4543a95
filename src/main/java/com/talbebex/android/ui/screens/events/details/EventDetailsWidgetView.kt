/*
 * Fills an inflated event-details layout from an EventDataModel and forwards each tap to a
 * callback property that the host screen assigns. onFinishInflate sets up the horizontal date
 * strip. showEvent then fills the header, location, travel and attendee sections, while the other
 * public show* methods toggle single rows or supply alternative dates, provider data and host
 * data. Values that arrive as RxJava Observables (time text, location, provider profile, mutual
 * counts) are subscribed through bindSubscribe from the delegated CustomViewBinder, each under its
 * own name. Child views are either looked up lazily once or found again on every call.
 */
package com.talbebex.android.ui.screens.events.details

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.android.CustomViewBinder
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.base.images.requests.DefaultGlide
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.base.utils.month
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.base.utils.simpleFormat
import com.talbebex.android.base.utils.startOfDay
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.ui.wigets.fonts.RobotoButton

import io.reactivex.Observable

import java.io.FileNotFoundException
import java.util.Calendar

class EventDetailsWidgetView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), CustomViewBinder by CustomViewBinder.Simple() {

    /**
     * Every callback defaults to a no-op, so taps before the host assigns one do nothing.
     * Listeners read the property when the click happens, so a later assignment still takes
     * effect.
     */
    var onAddPhoto: () -> Unit = {}
    var onEditEventClicked: () -> Unit = {}
    var onAttendeesClicked: (isHost: Boolean) -> Unit = {}
    var onPackagesClicked: () -> Unit = {}
    var onGymClicked: (ProviderProfileDataModel) -> Unit = {}
    var onHostProfileClicked: (UserProfileDataModel) -> Unit = {}
    var onMapClicked: (location: LocationDataModel, eventTitle: String) -> Unit = { _, _ -> }
    var onTravelClicked: () -> Unit = {}
    var onPrivacySettingsBtn: () -> Unit = {}

    /**
     * Called by the date strip adapter with the id of the tapped day item.
     */
    var onEventClicked: (eventId: Long) -> Unit = {}

    /**
     * These lookups run on first access and cache the result. They must not be touched before
     * inflation has added the children.
     */
    val vPrivacySettingsBtn by lazy { findViewById<RelativeLayout>(R.id.privacy_settings_row) }
    val rvDates by lazy { findViewById<RecyclerView>(R.id.event_details_rv_dates) }
    val vAddPhoto by lazy { findViewById<ImageView>(R.id.event_details_add_photo) }
    val vEditEvent by lazy { findViewById<RobotoButton>(R.id.event_details_edit_event) }
    val containerDates by lazy { findViewById<LinearLayout>(R.id.event_details_dates_container) }
    val vDatesProgress by lazy { findViewById<ProgressBar>(R.id.event_details_rv_progress) }
    val vEventImage by lazy { findViewById<ImageView>(R.id.event_details_img_background) }

    /**
     * Assigned in onFinishInflate. Calling showAlternativeEvents before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: EventDayAdapter

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only items with an eventId are forwarded. Month headers are built with a null id in
        // mapToEventDayAdapterItem, so tapping them does nothing.
        adapter = EventDayAdapter {
            it.eventId?.let { eventId -> onEventClicked.invoke(eventId) }
        }
        rvDates.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvDates.adapter = adapter
    }

    /**
     * The order is header, then location, then travel and attendee wiring. In create mode the
     * travel section is skipped, so its container keeps whatever visibility it already had.
     */
    fun showEvent(eventDataModel: EventDataModel, isCreateEventMode: Boolean, showConsolidatedEvents: Boolean = false) {

        initHeaderSection(eventDataModel, isCreateEventMode, showConsolidatedEvents)

        initLocation(eventDataModel)

        if (!isCreateEventMode) {
            initTravelSection(eventDataModel)
        }

        // This reads the booking button's tag at this moment. The tag must already hold its state
        // before showEvent runs, or the attendees row stays unwired.
        initAttendingRowClickable()
    }

    fun showPrivacySettingButton(show: Boolean) {
        vPrivacySettingsBtn.visible(show)
    }

    /**
     * An empty path is thrown into the catch on purpose, so the fallback to eventImage is reused.
     * initHeaderSection passes "" to force the default image.
     */
    fun showNewPhoto(path: String, eventImage: Image) {
        try {
            if (path.isEmpty()) {
                throw FileNotFoundException()
            }
            DefaultGlide.with(this)
                .load(Uri.parse(path))
                .centerCrop()
                .into(vEventImage)

        } catch (e: FileNotFoundException) {
            eventImage.prepare().into(vEventImage)
        }
    }

    /**
     * The click listener is attached whether or not the button is shown.
     */
    fun showEventMenu(show: Boolean) {
        vEditEvent.visible(show)
        vEditEvent.setOnClickListener { onEditEventClicked.invoke() }
    }

    fun showAddPhoto(show: Boolean) {
        vAddPhoto.visible(show)
        vAddPhoto.setOnClickListener { onAddPhoto.invoke() }
    }

    fun showAlternativeEventsRow(show: Boolean) {
        containerDates.visible(show)
    }

    /**
     * While loading, the date list is hidden with View.INVISIBLE rather than removed. The row
     * therefore keeps its height behind the progress bar.
     */
    fun showAlternativeEventsProgress(show: Boolean) {
        vDatesProgress.visible(show)
        rvDates.visible(!show, View.INVISIBLE)
    }

    /**
     * currentEventId is set before items, so the adapter knows the selected event when the new
     * list binds.
     */
    fun showAlternativeEvents(currentEventId: Long, alternativeEvents: List<EventDataModel>) {
        adapter.currentEventId = currentEventId
        adapter.items = mapToEventDayAdapterItem(alternativeEvents)

        if (alternativeEvents.isNotEmpty()) {
            // The scroll is posted so it runs after the RecyclerView has laid out the new items.
            // It is skipped for an empty list because there is no position to reach.
            rvDates.post {
                rvDates.scrollToPosition(adapter.getEventPosition(currentEventId))
            }
        }
    }

    /**
     * The views are looked up again on every call. A null profile hides the gym container and the
     * business header, then returns before anything is subscribed.
     */
    fun showProviderDetails(profileDataModel: ProviderProfileDataModel?, mutualFollowersProvider: () -> Observable<Int>) {
        val ivGym = findViewById<ImageView>(R.id.event_details_iv_gym)
        val tvName = findViewById<TextView>(R.id.event_details_tv_gym_name)
        val tvBusinessName = findViewById<TextView>(R.id.event_details_tv_header_business)
        val tvLocation = findViewById<TextView>(R.id.event_details_tv_location)
        val tvFollowing = findViewById<TextView>(R.id.event_details_tv_following)
        val vGymContainer = findViewById<View>(R.id.event_details_gym_container)
        // Inside apply, visibility and setOnClickListener refer to vGymContainer. Because apply is
        // inline, the return exits showProviderDetails itself.
        vGymContainer.apply {
            // This runs before the null check, so the business header is hidden on the null path
            // as well.
            tvBusinessName.visible(profileDataModel != null)

            if (profileDataModel == null) {
                visibility = GONE
                return
            }
            visibility = VISIBLE

            tvBusinessName.text = profileDataModel.name
            profileDataModel.logoImage.prepare().into(ivGym)
            tvName.text = profileDataModel.name
            tvLocation.text = profileDataModel.branch
            tvLocation.visible(profileDataModel.branch.isNotEmpty())

            // The follower text depends on the count. 0 hides the text. 1 uses the singular
            // string. Any other count fills the plural string: 4 becomes
            // event_many_friends_following with "4".
            mutualFollowersProvider.invoke()
                .doOnNext {
                    if (it == 0) {
                        tvFollowing.visibility = GONE
                        return@doOnNext
                    } else {
                        tvFollowing.visibility = VISIBLE
                    }
                    tvFollowing.text = if (it == 1) {
                        context.getString(R.string.event_one_friend_follow)
                    } else {
                        context.getString(R.string.event_many_friends_following, it.toString())
                    }
                }
                .bindSubscribe(bindName = "mutualFollowersProvider")

            setOnClickListener {
                onGymClicked.invoke(profileDataModel)
            }
        }
    }

    /**
     * A null host hides the "with" header and the user container and returns early. Otherwise the
     * header shows the host's first name, and the row shows the photo, full name and an instructor
     * badge.
     */
    fun showHostDetails(userProfileDataModel: UserProfileDataModel?, mutualFriendsProvider: () -> Observable<Int>) {
        val vUserContainer = findViewById<View>(R.id.event_details_user_container)
        val ivFriendPhoto = findViewById<ImageView>(com.talbebex.android.prod.R.id.friend_item_iv_photo)
        val tvName = findViewById<TextView>(R.id.friend_item_tv_friends_name)
        val tvPro = findViewById<TextView>(R.id.friend_item_tv_host_pro)
        val tvMutual = findViewById<TextView>(R.id.friend_item_tv_host_mutual)
        val ivArrowIcon = findViewById<View>(R.id.friend_item_tv_mutual)

        val tvHost = findViewById<TextView>(R.id.event_details_tv_header_host)
        tvHost.visible(userProfileDataModel != null)

        if (userProfileDataModel == null) {
            vUserContainer.visibility = GONE
            return
        }
        tvHost.text = context.getString(R.string.with, userProfileDataModel.firstName)
        vUserContainer.visibility = VISIBLE

        userProfileDataModel.image.prepare().into(ivFriendPhoto)
        tvName.text = userProfileDataModel.fullName
        tvPro.visible(userProfileDataModel.isInstructor)
        // The mutual label is reset to GONE before subscribing, so a count from an earlier call is
        // not left showing. It stays hidden for a count of 0 or for the current user's own
        // profile. For example, 1 gives network_one_mutual and 5 gives network_mutuals with "5".
        tvMutual.visibility = GONE

        mutualFriendsProvider.invoke().doOnNext {
            if (it == 0 || userProfileDataModel.amI) {
                return@doOnNext
            }
            tvMutual.text = if (it == 1) {
                context.getString(R.string.network_one_mutual)
            } else {
                context.getString(R.string.network_mutuals, it.toString())
            }
            tvMutual.visibility = VISIBLE
        }.bindSubscribe(bindName = "mutualFriendsProvider")

        // Only someone else's profile gets the arrow and the tap through to onHostProfileClicked.
        if (!userProfileDataModel.amI) {
            ivArrowIcon.visibility = VISIBLE
            vUserContainer.setOnClickListener { onHostProfileClicked.invoke(userProfileDataModel) }
        } else {
            ivArrowIcon.visibility = GONE
        }
    }

    /**
     * The listener and the fixed label are applied whether or not the row is shown.
     */
    fun showAvailablePackage(show: Boolean) {
        with(findViewById<RelativeLayout>(com.talbebex.android.prod.R.id.purchased_package)) {
            visible(show)
            setOnClickListener {
                onPackagesClicked.invoke()
            }
            // The call is qualified with this@EventDetailsWidgetView, so the search runs over the
            // whole widget rather than only inside the package row that with() made the receiver.
            this@EventDetailsWidgetView.findViewById<TextView>(com.talbebex.android.prod.R.id.purchased_package_text).apply {
                setText(R.string.package_available_package)
            }
        }
    }

    fun showCanBookWithPackage(show: Boolean) {
        val vBookWithPackageText = findViewById<TextView>(R.id.event_details_book_with_package)
        vBookWithPackageText.visible(show)
    }

    /**
     * The section is hidden when there is no travel window or when the host is the logged-in user.
     * A hostId of 0 skips the host comparison.
     */
    private fun initTravelSection(event: EventDataModel) {
        val vTravelContainer = findViewById<View>(R.id.event_details_travel_container)

        if (event.windowTravelTime == 0 || (event.hostId != 0L && event.hostId == event.dataManager().currentLoginUserId)) {
            vTravelContainer.visibility = View.GONE
            return
        }
        val vTravelSecondaryText = findViewById<TextView>(R.id.event_details_travel_secondary_text)
        val vTravelPrimaryText = findViewById<TextView>(R.id.event_details_travel_primary_text)

        vTravelContainer.setOnClickListener {
            onTravelClicked.invoke()
        }
        // The secondary line is cleared first and then filled only if the provider profile emits a
        // present value. It is visible only for events with a non-zero providerId.
        vTravelSecondaryText.text = ""
        vTravelSecondaryText.visible(event.providerId != 0L)
        // The travel minutes go in as text: a windowTravelTime of 15 fills
        // event_travel_primary_text with "15".
        vTravelPrimaryText.text = context.getString(R.string.event_travel_primary_text, event.windowTravelTime.toString() + "")
        vTravelContainer.visibility = VISIBLE

        event.providerProfile.filterOutOptional()
            .doOnNext {
                vTravelSecondaryText.text = context.getString(R.string.event_travel_secondary_text, it.name)
            }
            .bindSubscribe(bindName = "initTravelSection")
    }

    /**
     * When showConsolidatedEvents is true, the time, booking-open date, status and places rows are
     * hidden. Create mode also hides places.
     */
    private fun initHeaderSection(eventDataModel: EventDataModel, isCreateEventMode: Boolean, showConsolidatedEvents: Boolean) {
        val tvEventName = findViewById<TextView>(R.id.event_details_tv_event_name)
        val tvType = findViewById<TextView>(R.id.event_details_tv_event_type)
        val tvDate = findViewById<TextView>(R.id.event_details_tv_date)
        val tvTime = findViewById<TextView>(R.id.event_details_tv_time)
        val tvTimeContainer = findViewById<View>(R.id.event_details_tv_time_container)
        val tvTimeSession = findViewById<TextView>(R.id.event_details_tv_time_session)
        val tvPlaces = findViewById<TextView>(R.id.event_details_tv_places)

        val vTypeSection = findViewById<View>(R.id.event_details_type_container)
        val vPlacesContainer = findViewById<View>(R.id.event_details_places)
        val vPlacesSection = findViewById<View>(R.id.event_details_places_section)
        val vPriceContainer = findViewById<View>(R.id.event_details_price_container)
        val vPrice = findViewById<TextView>(R.id.event_details_price)
        val vBookingOpenDateContainer = findViewById<View>(R.id.event_details_booking_open_date_container)
        val vBookingOpenDate = findViewById<TextView>(R.id.event_details_booking_open_date)
        val vStatusContainer = findViewById<View>(R.id.event_details_status_container)
        val vStatus = findViewById<TextView>(R.id.event_details_status)

        vPrivacySettingsBtn.setOnClickListener {
            onPrivacySettingsBtn.invoke()
        }

        showNewPhoto("", eventDataModel.image)
        tvEventName.text = eventDataModel.title
        tvEventName.visible(eventDataModel.title.isNotEmpty())
        tvType.text = eventDataModel.suitabilityText
        vTypeSection.visible(eventDataModel.suitabilityText.isNotEmpty())
        val startDateTime = eventDataModel.startDateTime
        eventDataModel.endDateTime
        // The date is formatted in the event's own locale and timezone rather than the device's.
        tvDate.text = startDateTime.regionalFormat(
            context,
            locale = eventDataModel.locale,
            timeZone = eventDataModel.timezone
        )
        tvTimeContainer.visible(!showConsolidatedEvents)
        // The time text arrives asynchronously from the model's Observable.
        eventDataModel.getTimeDisplayObservable(context).doOnNext { tvTime.text = it }
            .bindSubscribe(bindName = "eventTime")

        // The booking-open row is handled only when a provider profile is present. Its text is
        // null when bookingsOpenDate is null.
        eventDataModel.providerProfile.doIfPresent { providerUserDataModel ->
            val showOpenDate = eventDataModel.showBookingsOpenDate && !showConsolidatedEvents
            vBookingOpenDateContainer.visible(showOpenDate)
            vBookingOpenDate.text = eventDataModel.bookingsOpenDate?.let {
                val dateFormat =
                    it.regionalFormat(context, locale = eventDataModel.locale, timeZone = eventDataModel.timezone)
                // The time part uses App.PHONE_TIME_FORMAT and the provider's timezoneDisplayType.
                // It is then joined to the date with a space inside event_booking_opens.
                val timeFormat = it.regionalFormat(
                    context,
                    App.PHONE_TIME_FORMAT,
                    eventDataModel.locale,
                    eventDataModel.timezone,
                    providerUserDataModel.timezoneDisplayType
                )
                return@let context.getString(R.string.event_booking_opens, "$dateFormat $timeFormat")
            }
        }.bindSubscribe(bindName = "providerProfile")

        // A session length of 45 gives "45 minute session". A length of 0 hides the line.
        tvTimeSession.text = eventDataModel.windowSessionLength.toString() + " minute session"
        tvTimeSession.visible(eventDataModel.windowSessionLength != 0)

        vPrice.text = eventDataModel.getTicketPriceDisplay()
        vPriceContainer.visible(eventDataModel.showPrice)

        vStatus.text = eventDataModel.eventStatus.statusText
        // A null or empty statusText counts as false through ifNullSetFalse, so the row is hidden.
        // It is also hidden in consolidated mode.
        vStatusContainer.visible((eventDataModel.eventStatus.statusText?.isNotEmpty()).ifNullSetFalse() && !showConsolidatedEvents)

        // The section is shown first and hidden below whenever the places container ends up GONE.
        // The section's visibility therefore always follows the container's.
        vPlacesSection.visibility = VISIBLE
        // Capacity text is shown only outside consolidated and create modes, only for unfinished
        // events, and only when the text is non-empty.
        if (!(showConsolidatedEvents || isCreateEventMode) && !eventDataModel.isFinished) {
            if (eventDataModel.eventStatus.displayCapacityText?.isNotEmpty() == true) {
                tvPlaces.text = eventDataModel.eventStatus.displayCapacityText
                vPlacesContainer.visibility = View.VISIBLE
            } else {
                vPlacesContainer.visibility = View.GONE
            }
        } else {
            vPlacesContainer.visibility = View.GONE
        }

        if (vPlacesContainer.visibility == View.GONE) {
            vPlacesSection.visibility = View.GONE
        }
    }

    /**
     * The tag is read as a nullable Int. A tag of another type makes the cast throw, and a null
     * tag gives null; both fall back to BUTTON_ELSE. Only BUTTON_MANAGE_ATTENDEES wires the
     * persons row, and it passes true as isHost.
     */
    private fun initAttendingRowClickable() {
        val tvPersons = findViewById<TextView>(R.id.event_details_tv_persons)
        val btnBook = findViewById<View>(com.talbebex.android.prod.R.id.event_details_book)

        // The booking button keeps its current state in its tag
        val state = try {
            btnBook.tag as Int?
        } catch (e: Exception) {
            BookingButtonStateUtils.BUTTON_ELSE
        } ?: BookingButtonStateUtils.BUTTON_ELSE

        if (state == BookingButtonStateUtils.BUTTON_MANAGE_ATTENDEES) {
            tvPersons.setOnClickListener {
                onAttendeesClicked.invoke(true)
            }
        }

    }

    /**
     * Only the optional first location decides whether the container is shown. The secondary line
     * joins address1, address2, address3, state and zip with ", " and skips empty parts. For
     * example, an empty address1, address2 "B" and zip "Z" give "B, Z".
     */
    private fun initLocation(event: EventDataModel) {
        val locationContainer = findViewById<View>(R.id.event_details_location_container)
        val locationDisclosure = findViewById<View>(R.id.event_details_location_disclosure)
        val tvLocation = findViewById<TextView>(R.id.event_details_tv_address)
        val tvSecondaryLocation = findViewById<TextView>(R.id.event_details_tv_address_secondary)

        event.location.map { it.firstOptional() }.doOnNext {
            locationContainer.visible(it.isPresent)

            if (it.isNotPresent()) return@doOnNext

            val eventLocation = it.get()

            val sb = StringBuilder()
            if (eventLocation.address1.isNotEmpty())
                sb.append(eventLocation.address1)
            if (eventLocation.address2.isNotEmpty()) {
                if (sb.isNotEmpty())
                    sb.append(", ")
                sb.append(eventLocation.address2)
            }
            if (eventLocation.address3.isNotEmpty()) {
                if (sb.isNotEmpty())
                    sb.append(", ")
                sb.append(eventLocation.address3)
            }

            if (eventLocation.state.isNotEmpty()) {
                if (sb.isNotEmpty())
                    sb.append(", ")
                sb.append(eventLocation.state)
            }
            if (eventLocation.zip.isNotEmpty()) {
                if (sb.isNotEmpty())
                    sb.append(", ")
                sb.append(eventLocation.zip)
            }

            val secondaryLocationText = sb.toString()
            if (secondaryLocationText.isNotEmpty()) {
                tvSecondaryLocation.visibility = VISIBLE

                tvSecondaryLocation.text = secondaryLocationText
            } else {
                tvSecondaryLocation.visibility = GONE
            }
            tvLocation.visible(eventLocation.description.isNotEmpty())
            tvLocation.text = eventLocation.description
            locationDisclosure.visible(eventLocation.isGeo)

            // The container's final visibility is set again here. It stays shown only if the
            // description or the secondary line is visible.
            locationContainer.visible(tvLocation.visibility != GONE || tvSecondaryLocation.visibility != GONE)

            // Only geo locations open the map. For any other location the listener is cleared, so
            // a tap handler from an earlier geo emission does not stay attached.
            if (eventLocation.isGeo) {
                locationContainer.setOnClickListener {
                    onMapClicked.invoke(eventLocation, event.title)
                }
            } else {
                locationContainer.setOnClickListener(null)
            }
        }.bindSubscribe(bindName = "initLocation")
    }

    // Builds a month header item whenever the month changes, followed by one item per distinct day
    private fun mapToEventDayAdapterItem(list: List<EventDataModel>): List<EventDayAdapterItem> {
        if (list.isEmpty()) {
            return emptyList()
        }

        // Items are sorted by start time, so month headers and days come out in chronological
        // order whatever order the input list has.
        val sortedList = list.sortedBy { it.startDateTime.timeInMillis }

        val result = mutableListOf<EventDayAdapterItem>()
        val firstEvent = sortedList[0].startDateTime
        val dateFormat = firstEvent.regionalFormat(context, "MMM")
        result.add(EventDayAdapterItem(null, dateFormat, firstEvent))
        var currentMonthOfYear = firstEvent.month()
        // This starts as null, so the first event always produces a day item. When several events
        // share a day, only the earliest one's id is used for that day.
        var currentDayOfMonth: Calendar? = null
        for (i in sortedList.indices) {
            val event = sortedList[i]
            val date = event.startDateTime
            // For example, two events on one day and a third in the next month give: first month
            // header, one day item, second month header, day item.
            if (currentMonthOfYear != date.month()) {
                result.add(EventDayAdapterItem(null, date.regionalFormat(context, "MMM"), date))
                currentMonthOfYear = date.month()
            }
            if (currentDayOfMonth != date.startOfDay()) {
                // "EE'\n'd" puts the abbreviated weekday above the day number, split by a newline.
                result.add(EventDayAdapterItem(event.id, date.simpleFormat("EE'\n'd"), date))
                currentDayOfMonth = date.startOfDay()
            }
        }
        return result
    }

}
