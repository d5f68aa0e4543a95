/*
 * Represents one user profile as a row in a booking profile selection list. Its selected, valid
 * and disabled state, and its consent requirement, come from flows and LiveData held by the shared
 * BookingProfileSelectViewModel. The profile's consent requirements for the provider come from the
 * data manager as a flow. They are mapped to RequiredInformation and combined with selection,
 * validity, the feature flag and progress to decide whether the button shows. Selection runs
 * through selectSuspend, which asks the parent to toggle the profile, requests consent
 * requirements and keeps one reconciling collector.
 */
package com.talbebex.android.ui.screens.profile.booking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.data.api.request.ConsentFormNewRequest
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BookingProfileViewModel(
    val userProfileModel: UserProfileModel,
    val bookingProfileSelectViewModel: BookingProfileSelectViewModel,
    val isBooked: Boolean = false,
    application: Application,
) : BaseViewModel(application = application), BookingProfileSelectAdapterItem {
    override val typeBookingProfileSelectAdapterItem = BookingProfileSelectAdapterItem.ITEM

    private val dataManager = App.appComponent.dataManager

    enum class RequiredInformation {
        UNDEFINED,
        REQUIRED,
        NOT_REQUIRED,
        PROVIDED,
    }

    /**
     * A null requirement object and a null flag both give UNDEFINED. distinctUntilChanged stops
     * repeated equal values from re-running the collectors in init and selectSuspend.
     */
    val requiredInformationFlow =
        dataManager.getParticipationConsentRequirementsFlow(
            userProfileModel.id,
            bookingProfileSelectViewModel.providerId
        ).map {
            when (it?.participationConsentRequired) {
                null -> RequiredInformation.UNDEFINED
                true -> RequiredInformation.REQUIRED
                false -> RequiredInformation.NOT_REQUIRED
            }
        }.distinctUntilChanged()

    /**
     * The contains check uses the id-based equals below, so any row with the same profile id
     * counts as this one.
     */
    val isSelectedFlow =
        bookingProfileSelectViewModel.selectedBookingProfiles.asFlow()
            .map { it.contains(this) }
            .distinctUntilChanged()

    private val isValidFlow =
        bookingProfileSelectViewModel.validBookingProfiles.asFlow()
            .map { it.contains(this) }
            .distinctUntilChanged()

    var requiredInformationRequested = false
    private var requiredInformationJob: Job? = null
    val showProgress = MutableLiveData(false)
    /**
     * Shows only for REQUIRED, selected, not yet valid, flag off and no request in progress. For
     * example, REQUIRED, true, false, false, false gives true. combine emits nothing until every
     * source has emitted once.
     */
    val showRequiredInformationButton =
        combine(
            requiredInformationFlow,
            isSelectedFlow,
            isValidFlow,
            bookingProfileSelectViewModel.featureFlag.asFlow(),
            showProgress.asFlow(),
        ) { requiredInformation, selected, valid, featureFlag, progress ->
            requiredInformation == RequiredInformation.REQUIRED
                    && selected
                    && !valid
                    && !featureFlag
                    && !progress
        }.asLiveData()

    val isSelected =
        isSelectedFlow.asLiveData()

    /**
     * A booked profile is always disabled. Otherwise the row is disabled only when no places
     * remain and it is not selected, so a selected profile can still be deselected at 0 places.
     * For example, placesAvailable 0 and selected false gives true.
     */
    val isDisabled =
        combine(
            isSelectedFlow,
            bookingProfileSelectViewModel.placesAvailableFlow
        ) { selected, placesAvailable ->
            isBooked || (placesAvailable == 0 && !selected)
        }.asLiveData()

    val statusText =
        MutableLiveData(if (isBooked) application.getString(R.string.booking_profile_is_attended) else "")

    var userConsentInformationRequest: ConsentFormNewRequest? = null

    init {
        // Marks the profile as provided when the updated booking flow is enabled or no consent is required
        viewModelScope.launch(errorHandler) {
            // For each distinct requirement value, the feature flag is read once through take(1).
            // With the flag on, the profile is marked valid whatever the requirement. With it off,
            // it is marked valid only for NOT_REQUIRED.
            requiredInformationFlow.collect {
                dataManager.observeFeatureFlagEnabled(FeatureFlag.EVENT_UPDATE_BOOKING_FLOW)
                    .take(1)
                    .doOnNext { featureFlag ->
                        if (featureFlag) {
                            markAsProvided()
                        } else if (it == RequiredInformation.NOT_REQUIRED) {
                            markAsProvided()
                        }
                    }.subscribe()
            }
        }
    }

    val userProfileDataModel: UserProfileDataModel get() {
        return UserProfileDataModel(userProfileModel)
    }

    /**
     * equals and hashCode both use only the profile id, so they stay consistent for hashed
     * collections and list lookups in the parent.
     */
    override fun equals(other: Any?): Boolean {
        return other is BookingProfileViewModel && other.userProfileModel.id == userProfileModel.id
    }

    override fun hashCode(): Int {
        return userProfileModel.id.hashCode()
    }

    fun presentParticipationConsent() {
        bookingProfileSelectViewModel.showParticipationConsent(this)
    }

    fun select() {
        viewModelScope.launch(errorHandler) {
            selectSuspend()
        }
    }

    suspend fun selectSuspend() {
        bookingProfileSelectViewModel.selectProfile(this)
        // Requirements are requested only when the toggle left the profile selected, not when it
        // deselected it.
        if (isSelectedFlow.first()) {
            requestParticipationConsent()
        }
        // Only the latest selection keeps a collector. On REQUIRED, `selectRequiredProfile` toggles
        // the profile only where its place in the consent-required list differs from its selection.
        requiredInformationJob?.cancel()
        requiredInformationJob = viewModelScope.launch(errorHandler) {
            requiredInformationFlow.collect { requiredInformation ->
                if (requiredInformation == RequiredInformation.REQUIRED && isSelectedFlow.first() !=
                    (bookingProfileSelectViewModel.consentRequiredBookingProfiles.value?.contains(this@BookingProfileViewModel) == true)) {
                    bookingProfileSelectViewModel.selectRequiredProfile(this@BookingProfileViewModel)
                }
            }
        }
    }

    fun markAsProvided() {
        bookingProfileSelectViewModel.markAsValid(this)
    }

    suspend fun requestParticipationConsent() {
        // After one successful request, later calls return at once. A failed request throws before
        // the flag is set, so a later selection retries it. The finally block always clears
        // progress, which lets the button show again.
        if (requiredInformationRequested) {
            return
        }

        showProgress.value = true
        try {
            dataManager.requestParticipationConsentRequirementsSuspend(
                userProfileModel.id,
                bookingProfileSelectViewModel.providerId
            )
            requiredInformationRequested = true
        } finally {
            showProgress.value = false
        }
    }
}
