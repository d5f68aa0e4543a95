/*
 * Backs a provider profile dialog by turning data-manager flows keyed by providerId into LiveData
 * that the dialog observes: provider details, active status, location, feature-flag-gated entries
 * and external links. User actions post Event-wrapped values for closing, the map preview,
 * outgoing intents and the participation screens. One location flow feeds three derived streams:
 * whether coordinates exist, the formatted address text, and whether to show the location at all.
 * The click handlers read the current LiveData or flow values, so calls made before data arrives
 * fall back to defaults.
 */
package com.talbebex.android.ui.screens.providers.profile

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.models.user.LocationModel
import com.talbebex.android.ui.screens.map.SimpleMapActivity
import com.talbebex.android.ui.screens.participation.ParticipationInformationLauncher
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentLauncher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ProviderProfileDialogViewModel(
    application: Application,
    val providerId: Long
) : AndroidViewModel(application) {

    var showProgress = MediatorLiveData<Boolean>()

    private val dataManager = App.appComponent.dataManager
    /**
     * Each asLiveData property here calls getProviderFlow again, so provider and
     * providerProfileActive collect separately.
     */
    var provider = dataManager.getProviderFlow(providerId).asLiveData()

    var providerProfileActive =
        dataManager.getProviderFlow(providerId).map {
            // The profile counts as active only when gcStatus equals 0; any other value makes it
            // inactive.
            it.gcStatus == 0
        }.asLiveData()

    private val _close = MutableLiveData<Event<Boolean>>()
    val close: LiveData<Event<Boolean>> get() = _close

    var userCustomerRecordExists =
        dataManager.getUserCustomerRecordFlow(providerId).map {
            // True when the data manager holds a user customer record for this provider.
            it != null
        }.asLiveData()

    /**
     * Shared source for the existence and text streams below and for showMap.
     */
    internal var providerLocationFlow = dataManager.getLocationFlow(
        providerId,
        LocationModel.TYPE_PROVIDER
    )

    /**
     * Needs both coordinates; a null location yields false.
     */
    private val providerLocationExistsFlow
            = providerLocationFlow.map { it?.latitude != null && it.longitude != null }

    val providerLocationExists
            = providerLocationExistsFlow.asLiveData()

    private val providerLocationTextFlow
            = providerLocationFlow.map { transformLocationString(it) }

    val providerLocationText
            = providerLocationTextFlow.asLiveData()

    /**
     * Visible only when coordinates exist and the formatted address has a non-whitespace
     * character; coordinates with no address parts give "" and hide it.
     */
    val providerLocationShow
            = providerLocationExistsFlow.combine(providerLocationTextFlow) { a, b -> a && !b.isBlank() }.asLiveData()

    private val _showProviderMapEvent = MutableLiveData<Event<SimpleMapActivity.PreviewLauncher>>()
    val showProviderMapEvent: LiveData<Event<SimpleMapActivity.PreviewLauncher>> get() = _showProviderMapEvent


    /**
     * combine waits until all three flows have emitted once. A null requirements value counts as
     * consent not required, so the entry stays hidden.
     */
    val showParticipationInformationOpenEntry = combine(
        dataManager.getFeatureFlagStateFlow(FeatureFlag.PARTICIPATION_INFORMATION_OPEN_ENTRY),
        dataManager.getUserCustomerRecordFlow(providerId),
        dataManager.getParticipationConsentRequirementsFlow(providerId)
    ) { a, b, c ->
        a && (b == null) && (c?.participationConsentRequired ?: false)
    }.asLiveData()

    /**
     * With the flag off, the list is empty whatever the links flow holds.
     */
    val providerExternalLinks = dataManager.getFeatureFlagStateFlow(FeatureFlag.PROVIDER_EXTERNAL_LINKS).combine(
        dataManager.getProviderExternalLinksFlow(providerId)
    ) { a, b ->
        if (!a) emptyList()
        else b
    }.asLiveData()

    private val _openIntentEvent = MutableLiveData<Event<Intent>>()
    val openIntentEvent: LiveData<Event<Intent>> get() = _openIntentEvent

    private val _openParticipationInformationEvent = MutableLiveData<Event<ParticipationInformationLauncher>>()
    val openParticipationInformationEvent: LiveData<Event<ParticipationInformationLauncher>> get() = _openParticipationInformationEvent

    private val _openParticipationInformationOpenEntryEvent = MutableLiveData<Event<ProviderParticipationConsentLauncher>>()
    val openParticipationInformationOpenEntryEvent: LiveData<Event<ProviderParticipationConsentLauncher>> get() = _openParticipationInformationOpenEntryEvent

    init {
        // Progress starts true at construction.
        showProgress.postValue(true)

        // Any provider emission clears progress, but only while showProgress itself has an active
        // observer, since MediatorLiveData collects its sources only then.
        showProgress.addSource(provider) {
            showProgress.postValue(false)
        }
    }

    fun close() {
        _close.postValue(Event(true))
    }

    fun showMap() {
        viewModelScope.launch {
            // Only the current location is taken, so each tap posts one map event. Before the
            // provider loads, the name is "". A missing coordinate becomes 0.0.
            val location = providerLocationFlow.first()
            _showProviderMapEvent.postValue(
                Event(
                    SimpleMapActivity.PreviewLauncher(
                        provider.value?.name ?: "",
                        location?.latitude ?: 0.0,
                        location?.longitude ?: 0.0)))
        }
    }

    /**
     * A null or empty URL posts nothing.
     */
    fun openLink(stringUrl: String?) {
        if (!stringUrl.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
                if (stringUrl.startsWith("http://") || stringUrl.startsWith("https://"))
                    stringUrl
                else
                    "http://$stringUrl"))

            _openIntentEvent.postValue(Event(intent))
        }
    }

    fun openPhoneNumber() {
        val intent = Intent(Intent.ACTION_DIAL)
        // If the provider has not loaded or has no telephone, String.format writes "null" after
        // "tel:".
        intent.data = Uri.parse(String.format("tel:%1\$s", provider.value?.telephone))
        _openIntentEvent.postValue(Event(intent))
    }

    fun openParticipationInformation() {
        _openParticipationInformationEvent.postValue(
            Event(
                ParticipationInformationLauncher(
                    providerId,
                    dataManager.getCurrentLoginUserId()
                )))
    }

    fun openParticipationInformationOpenEntry() {
        _openParticipationInformationOpenEntryEvent.postValue(
            Event(
                ProviderParticipationConsentLauncher(
                    providerId
                ))
        )
    }

    /**
     * Joins the non-empty address1, address2, address3, state and zip in that order, each followed
     * by ", ".
     */
    internal fun transformLocationString(it: LocationModel?): String {
        val locationStringBuilder = StringBuilder()
        if (it?.address1?.isNotEmpty() == true) {
            locationStringBuilder.append(it.address1).append(", ")
        }
        if (it?.address2?.isNotEmpty() == true) {
            locationStringBuilder.append(it.address2).append(", ")
        }
        if (it?.address3?.isNotEmpty() == true) {
            locationStringBuilder.append(it.address3).append(", ")
        }
        if (it?.state?.isNotEmpty() == true) {
            locationStringBuilder.append(it.state).append(", ")
        }
        if (it?.zip?.isNotEmpty() == true) {
            locationStringBuilder.append(it.zip).append(", ")
        }
        // Each appended part adds at least three characters, so a length above 2 means at least
        // one part was used. For example, address1 "Main St" and zip "123" build "Main St, 123, ";
        // deleting the character at length minus 2 removes the final comma and leaves "Main St,
        // 123 " with a trailing space. With no parts, the method returns "".
        if (locationStringBuilder.length > 2) {
            // drop the comma of the last separator
            locationStringBuilder.deleteCharAt(locationStringBuilder.length - 2)
            return locationStringBuilder.toString()
        }
        return ""
    }

}
