/*
 * Drives the business create/edit event form. On construction it loads the event being edited, if
 * any, and the provider profile, builds a mutable CreateBusinessEvent draft in createEvent, and
 * pushes it to the view. Click handlers open picker screens with the draft and a request code, and
 * onActivityResult routes each result by that code back into the draft and refreshes the matching
 * label. onNextClicked checks category and title before handing the draft to the next step.
 */
package com.talbebex.android.ui.screens.events.create.business

import android.app.Activity
import android.content.Intent

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.LocationModel
import com.talbebex.android.ui.screens.events.create.CreateEventDateTime
import com.talbebex.android.ui.screens.events.create.additionals.preview.CreateEventBehaviour
import com.talbebex.android.ui.screens.interests_picker.PickedInterestsResult
import com.talbebex.android.ui.screens.location_picker.PickedPlaceResult
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import io.reactivex.Single

import moxy.InjectViewState

@InjectViewState
class CreateEventBussinessPresenter(val previewLauncher: CreateEventBusinessPreviewLauncher) : BasePresenter<CreateEventBussinessView>() {
    /**
     * Shared draft for every handler; it stays null until the initial load finishes, and the
     * picker handlers do nothing while it is null.
     */
    var createEvent: CreateBusinessEvent? = null

    init {
        // The progress indicator stays visible until prepareAndShowCreateEventData hides it after
        // the draft is built.
        viewState.showFeatchProgress(true)
        // An editEventId of 0 means a new event; any other value shows the edit title.
        viewState.showTitle(application.getString(if (previewLauncher.editEventId != 0L) R.string.edit else R.string.create))
        // Zips the first emission of the event Optional with the first provider profile, so
        // nothing renders until both arrive; firstOrError makes the chain error if either stream
        // completes without emitting.
        bindSubscribe(Single.zip(
            dataManager.observeEvent(previewLauncher.editEventId).firstOrError(),
            dataManager.observeProviderProfile(previewLauncher.providerId).filterOutOptional().firstOrError(),
            { event, gym -> Pair(event, gym) }
        ).flatMap { pair ->
            return@flatMap if (pair.first.isPresent) {
                // When editing, the event's first location, category and host profile are loaded
                // together; location.first(emptyList()) turns a completed empty stream into no
                // location instead of an error.
                Single.zip(
                    pair.first.get().location.first(emptyList()).map { it.firstOptional() },
                    pair.first.get().category.firstOptional(),
                    pair.first.get().hostProfile.firstOptional(),
                    { location: Optional<LocationDataModel>,
                      category: Optional<InterestDataModel>,
                      hostProfile: Optional<UserProfileDataModel> ->
                        prepareAndShowCreateEventData(
                            pair.first,
                            pair.second,
                            location.ifNull,
                            category.ifNull,
                            hostProfile.ifNull
                        )
                        // The boolean only marks completion; the real work is the draft-building
                        // side effect above.
                        return@zip true
                    }
                )
            } else {
                // For a new event there is no related data, so the draft is filled from defaults
                // and the last selected date.
                prepareAndShowCreateEventData(
                    pair.first,
                    pair.second,
                    null,
                    null,
                    null
                )
                return@flatMap true.toSingle()
            }
        })
    }

    fun onCategoryClicked() {
        createEvent?.let {
            viewState.showCategoryPickerScreen(it, REQUEST_CATEGORY)
        }
    }

    /**
     * Unlike the other handlers this never touches the draft; it only shows an informational
     * popup.
     */
    fun onAvailabilityClicked() {
        viewState.showSimplePopup(
            DefaultPopupPreviewLauncher(
                title = application.getString(R.string.create_event_appointment_title),
                message = application.getString(R.string.create_event_appointment_message),
                positive = application.getString(R.string.ok)
            )
        )
    }

    fun onDescriptionClicked() {
        createEvent?.let {
            viewState.showDescriptionInputScreen(it, REQUEST_DESCRIPTION)
        }
    }

    fun onLocationClicked() {
        createEvent?.let {
            viewState.showLocationPickerScreen(it, REQUEST_LOCATION)
        }

    }

    fun onHostClicked() {
        createEvent?.let {
            viewState.showHostPickerScreen(it, REQUEST_HOST)
        }
    }

    fun onDateClicked() {
        createEvent?.let {
            viewState.showDatePickerScreen(it, REQUEST_DATE_TIME)
        }
    }

    /**
     * Both checks always run, so the category and title error states are refreshed in one pass
     * before deciding whether to move on.
     */
    fun onNextClicked() {
        var isValid: Boolean = true;
        if(createEvent?.category == null) {
            viewState.showCategoryError(true)
            isValid = false
        } else
            viewState.showCategoryError(false)

        createEvent?.let {
            // The title is required only for non-availability events; availability events always
            // clear the title error.
            if(!it.isAvailability) {
                // Only an empty name fails, so a name of spaces passes.
                if (it.name.length == 0) {
                    viewState.showTitleTextError(true)
                    isValid = false
                } else
                    viewState.showTitleTextError(false)
            } else
                viewState.showTitleTextError(false)
        } ?: run {
            // With no draft yet, the title error is shown and navigation is blocked, alongside the
            // category error set above.
            viewState.showTitleTextError(true)
            isValid = false
        }

        if(createEvent != null && isValid) {
            viewState.showNextStep(createEvent!!)
        }
    }

    private fun prepareAndShowCreateEventData(
        initEvent: Optional<EventDataModel>,
        provider: ProviderProfileDataModel,
        eventLocation: LocationDataModel?,
        eventCategory: InterestDataModel?,
        hostProfile: UserProfileDataModel?
    ) {
        // Editing copies values from the event; otherwise defaults apply. The travel flag is true
        // only for a nonzero windowTravelTime, e.g. 30 gives prepereToTravelToClient true and
        // minutesToTravel 30, while 0 gives false and 0. payOnDoor is true only when the event
        // status has the "onDoor" payment method.
        createEvent = CreateBusinessEvent(
            gym = provider,
            eventDateTime = initEvent.ifNull?.let {
                CreateEventDateTime.createFromEvent(
                    event = it
                )
            }
                ?: run {
                    CreateEventDateTime.create(
                        time = previewLauncher.lastSelectedDate
                    )
                },
            hostId = initEvent.ifNull?.hostId,
            isAvailability = initEvent.ifNull?.isOneToOneEvent ?: false,
            prepereToTravelToClient = initEvent.ifNull?.let { it.windowTravelTime != 0 } ?: false,
            minutesToTravel = initEvent.ifNull?.windowTravelTime ?: 0,
            name = initEvent.ifNull?.title ?: "",
            description = initEvent.ifNull?.about ?: "",
            category = eventCategory,
            location = eventLocation,
            price = initEvent.ifNull?.ticketPrice ?: 0,
            payOnDoor = initEvent.ifNull?.eventStatus?.hasPaymentMethod("onDoor") ?: false,
            false,
            0,
            eventId = previewLauncher.editEventId
        )
        // These fields are set after construction; a new event gets capacity 0, skill 0,
        // cancellation (0L, ""), gender 0, privacy 1 and an image with an empty id.
        createEvent!!.capacity = initEvent.ifNull?.bookingCap ?: 0
        createEvent!!.skill = initEvent.ifNull?.dificulty ?: 0
        createEvent!!.joining = initEvent.ifNull?.joiningInstructions ?: ""
        createEvent!!.cancellation = initEvent.ifNull?.let { p -> Pair(p.cancellationPolicyDetailId, p.cancellationPolicy) }
            ?: run { Pair(0L, "") }
        createEvent!!.gender = initEvent.ifNull?.gender ?: 0
        createEvent!!.privacy = initEvent.ifNull?.visibility ?: 1
        createEvent!!.image = CreateEventBehaviour.Image(initEvent.ifNull?.pictureId?: "")
        // The progress indicator is hidden only once the draft exists, then the whole form and the
        // host name are rendered.
        viewState.showFeatchProgress(false)
        viewState.showCreateEventBusiness(createEvent!!)
        viewState.showHostName(hostProfile?.fullName ?: "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branch runs for any result code, so a cancelled pick or missing data sets the
        // location to null and clears the label.
        if (REQUEST_LOCATION == requestCode) {
            val place = if (resultCode == Activity.RESULT_OK && data != null)
                data.getParcelableExtra<PickedPlaceResult?>("EXTRA_PLACE")
            else
                null
            // The picked place is mapped into a new LocationModel; address fields the result lacks
            // stay empty, and latitude and longitude are null when the place has no location.
            createEvent?.location = place?.let { singlePlace ->
                LocationDataModel(
                    LocationModel(
                        0L,
                        4,
                        description = singlePlace.placePrimary,
                        address1 = singlePlace.placeName,
                        address2 = singlePlace.placeSecondary,
                        address3 = "",
                        state = "",
                        country = "",
                        countryCode = "",
                        zip = "",
                        latitude = singlePlace.location?.latitude,
                        longitude = singlePlace.location?.longitude
                    )
                )
            }
            viewState.showLocationText(createEvent?.location?.description ?: "")
        } else if (REQUEST_DESCRIPTION == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            createEvent?.description = data.getStringExtra("EXTRA_DESCRIPTION") ?: ""
            viewState.showDescriptionText(createEvent?.description ?: "")
        } else if (REQUEST_DATE_TIME == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            // The !! throws if the result has no "EXTRA_DATE_TIME_PICKER" extra.
            createEvent?.let { event ->
                event.eventDateTime = data.getParcelableExtra<CreateEventDateTime>(
                    "EXTRA_DATE_TIME_PICKER"
                )!!
            }
            // The label is built from the start time and durationMin.
            createEvent?.let { event ->
                event.eventDateTime?.let { eventTime ->
                    val date = DateUtils.createFrom(eventTime.start)
                    viewState.showDateText(createFrom = date, durationMin = eventTime.durationMin)
                }
            }
        } else if (REQUEST_HOST == requestCode) {
            // This branch also ignores the result code; with no data the id is 0, and that id is
            // still looked up.
            val host: Long = data?.getLongExtra("EXTRA_HOSTS",0) ?: 0L
            // hostId comes from the loaded profile, so when no profile is found hostId becomes
            // null and the host name is cleared.
            bindSubscribe(dataManager.observeUserProfile(host).firstOptional().doOnSuccess {
                createEvent?.hostId = it.ifNull?.id
                viewState.showHostName(it.ifNull?.fullName ?: "")
            })
        } else if (REQUEST_CATEGORY == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            val pick = data.getParcelableExtra<PickedInterestsResult>("EXTRA_INTERESTS")
            val interestsId = pick?.interests ?: emptyList()
            // The category is the first interest in the full interest list whose id was picked, so
            // the list's order decides. For picked ids [7, 3] with 3 listed before 7, the category
            // is 3. With no match it becomes null and the category error is shown.
            bindSubscribe(dataManager.observableInterests().first(emptyList()).doOnSuccess { interests ->
                createEvent?.category = interests.firstOrNull {
                    interestsId.contains(it.id)
                }
                viewState.showCategoryText(createEvent?.category?.title ?: "")
                viewState.showCategoryError(createEvent?.category == null)
            })
        }
    }

    /**
     * These codes are the only way onActivityResult tells the pickers' results apart, so each
     * value must stay unique.
     */
    companion object {
        private const val REQUEST_CATEGORY = 1
        private const val REQUEST_DESCRIPTION = 2
        private const val REQUEST_LOCATION = 3
        private const val REQUEST_DATE_TIME = 4
        private const val REQUEST_HOST = 5
    }
}
