/*
 * Backs a screen where the signed-in user chooses which of their own profile and active
 * sub-profiles to book with a provider. getBookingProfiles merges the user's profile, sub-profiles
 * and already-booked ids into one BookingProfileViewModel per profile, each built with a reference
 * to this view model. selectProfile, selectRequiredProfile and markAsValid change LiveData lists,
 * and selection validity and remaining-place text are derived from those lists through flows.
 * Every profile model built is kept so that onCleared can cancel its coroutine scope.
 */
package com.talbebex.android.ui.screens.profile.booking

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.ext.toObservable
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.models.user.UserProfileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BookingProfileSelectViewModel(
    val providerId: Long,
    val maxPlacesAvailableToBook: Int = 1,
    val app: Application
) : BaseViewModel(app) {

    /**
     * Read from the application's component at construction, so App.appComponent must already be
     * set up when this view model is created.
     */
    private val dataManager: DataManager = App.appComponent.dataManager

    val selectedBookingProfiles: MutableLiveData<MutableList<BookingProfileViewModel>>
    val consentRequiredBookingProfiles: MutableLiveData<MutableList<BookingProfileViewModel>>
    val validBookingProfiles: MutableLiveData<MutableList<BookingProfileViewModel>>
    val showParticipationConsentEvent: MutableLiveData<Event<BookingProfileViewModel>>
    val showAddingNewSubProfileEvent: MutableLiveData<Event<Unit>>
    val featureFlag: MutableLiveData<Boolean>

    /**
     * True only when at least one profile is selected and every selected profile's user id is also
     * among the valid profiles' ids.
     */
    val selectedBookingProfilesValid: LiveData<Boolean>

    val currentUserId: Long =
        dataManager.getCurrentLoginUserId()

    // number of places still available for the current selection, -1 when there is no limit
    val placesAvailableFlow: Flow<Int>

    // the formatted text representing the amount of available places
    val placesAvailableText: LiveData<String?>

    // subprofiles kept by the screen
    var cachedSubprofiles: MutableList<UserProfileModel> = mutableListOf()

    // every profile model built here; no store clears them, so their scopes end with this one
    private val builtBookingProfiles = mutableListOf<BookingProfileViewModel>()

    /**
     * The LiveData fields are assigned before the derived flows below read them, and the feature
     * flag request starts as soon as the view model is built.
     */
    init {
        selectedBookingProfiles = MutableLiveData(ArrayList())
        consentRequiredBookingProfiles = MutableLiveData(ArrayList())
        validBookingProfiles = MutableLiveData(ArrayList())
        showParticipationConsentEvent = MutableLiveData()
        showAddingNewSubProfileEvent = MutableLiveData()
        featureFlag = MutableLiveData(false)
        getEventBookingFeatureFlag()

        selectedBookingProfilesValid = selectedBookingProfiles.asFlow().combine(validBookingProfiles.asFlow())
        { selectedProfiles, validProfiles ->
            if (selectedProfiles.size > 0) {
                // Ids are compared rather than model instances, so a selected model counts as
                // valid when any valid model carries the same profile id.
                val validUserIds = validProfiles.map { it.userProfileModel.id }
                val selectedUserIds = selectedProfiles.map { it.userProfileModel.id }
                validUserIds.containsAll(selectedUserIds)
            } else {
                false
            }
        }.asLiveData()

        // With a maximum of 3, one selection gives 2, and four selections give 0 rather than going
        // negative and colliding with the -1 marker; any negative maximum always gives -1.
        placesAvailableFlow = selectedBookingProfiles.asFlow().map { selectedProfiles ->
            if (maxPlacesAvailableToBook < 0) {
                // unlimited
                -1
            } else if (selectedProfiles.size > maxPlacesAvailableToBook) {
                0
            } else {
                maxPlacesAvailableToBook - selectedProfiles.size
            }
        }
        // The value 1 uses the singular string, -1 hides the text with null, and 0 or any larger
        // count uses the plural string with the number filled in.
        placesAvailableText = placesAvailableFlow.map { placesAvailable ->
            when (placesAvailable) {
                1 -> app.getString(R.string.booking_place_available)
                -1 -> null
                else -> app.getString(
                    R.string.booking_places_available,
                    placesAvailable.toString()
                )
            }
        }.asLiveData()
    }

    fun selectProfile(bookingProfile: BookingProfileViewModel) {
        // The list is changed in place and then assigned back; setting the value again is what
        // makes observers and the asFlow streams emit. Calling this twice with the same model
        // deselects it, and matching relies on the model's equals.
        val currentList = selectedBookingProfiles.value ?: mutableListOf()
        if (currentList.contains(bookingProfile)) {
            currentList.remove(bookingProfile)
        } else {
            currentList.add(bookingProfile)
        }
        selectedBookingProfiles.value = currentList
    }

    /**
     * Same toggle as selectProfile, but for profiles that need participation consent.
     */
    fun selectRequiredProfile(bookingProfile: BookingProfileViewModel) {
        val currentList = consentRequiredBookingProfiles.value ?: mutableListOf()
        if (currentList.contains(bookingProfile)) {
            currentList.remove(bookingProfile)
        } else {
            currentList.add(bookingProfile)
        }
        consentRequiredBookingProfiles.value = currentList
    }

    /**
     * Profiles are only ever added here, and the value is set only when the list actually changes,
     * so a profile marked valid stays valid for the life of this view model.
     */
    fun markAsValid(bookingProfile: BookingProfileViewModel) {
        val currentList = validBookingProfiles.value ?: mutableListOf()
        if (!currentList.contains(bookingProfile)) {
            currentList.add(bookingProfile)
            validBookingProfiles.value = currentList
        }
    }

    fun showParticipationConsent(bookingProfile: BookingProfileViewModel) {
        showParticipationConsentEvent.value = Event(bookingProfile)
    }

    fun showAddingNewSubProfile() {
        showAddingNewSubProfileEvent.value = Event(Unit)
    }

    fun getBookingProfiles(bookedUserIdsFlow: Flow<List<Long>>): LiveData<List<BookingProfileViewModel>> {
        // Null profile emissions are dropped here so that the non-null assertion inside combine
        // cannot throw.
        val userProfileFlow = dataManager.getUserProfileFlow(dataManager.getCurrentLoginUserId())
            .filter { it != null }
        val subProfilesFlow = dataManager.getUserSubProfilesFlow(
            dataManager.getCurrentLoginUserId(),
            UserProfileModel.ParentStatus.Active
        )

        // combine waits until all three flows have emitted once, then runs again whenever any of
        // them changes; each run builds new models, marking a profile as booked when its id
        // appears in bookedUserIds.
        val profilesFlow: Flow<List<BookingProfileViewModel>> = combine(
            userProfileFlow,
            subProfilesFlow,
            bookedUserIdsFlow
        ) { userProfile: UserProfileModel?, subProfiles: List<UserProfileModel>, bookedUserIds: List<Long> ->
            val merged: MutableList<UserProfileModel> = mutableListOf(userProfile!!)
            // The signed-in user's own profile always comes first, followed by the sub-profiles in
            // the order their flow supplies them.
            merged.addAll(subProfiles)
            // Every run adds its models to builtBookingProfiles, so that list keeps growing for as
            // long as the flows keep emitting.
            merged.map {
                BookingProfileViewModel(
                    it,
                    this,
                    bookedUserIds.contains(it.id),
                    app
                ).also { builtBookingProfiles.add(it) }
            }
        }
        return profilesFlow.asLiveData()
    }

    override fun onCleared() {
        // The child scopes are cancelled before the base class cleanup runs.
        builtBookingProfiles.forEach { it.viewModelScope.cancel() }
        super.onCleared()
    }

    class Factory(
        val providerId: Long,
        val maxPlacesAvailableToBook: Int = 1,
        private val application: Application
    ) : ViewModelProvider.Factory {
        /**
         * The requested modelClass is ignored and this type is always returned, so the unchecked
         * cast is only correct when the factory is asked for BookingProfileSelectViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookingProfileSelectViewModel(
                providerId,
                maxPlacesAvailableToBook,
                application
            ) as T
        }
    }

    private fun getEventBookingFeatureFlag() {
        // Runs on Main so that setting the LiveData in doOnNext happens on the main thread;
        // take(1) keeps only the first flag value, and featureFlag stays false until that value
        // arrives.
        viewModelScope.launch(Dispatchers.Main) {
            dataManager.getFeatureFlagStateSuspend(FeatureFlag.EVENT_UPDATE_BOOKING_FLOW)
                .toObservable()
                .take(1)
                .doOnNext { value -> featureFlag.value = value }
                .subscribe()

        }
    }
}
