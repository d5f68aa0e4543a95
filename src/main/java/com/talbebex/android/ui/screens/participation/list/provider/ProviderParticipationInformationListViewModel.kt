/*
 * Shows the customer records a provider holds for the logged-in user and that user's active
 * sub-profiles. A combined profile list feeds a records stream that is exposed to the UI as
 * LiveData. Creating the view model starts one parallel refresh of records for each profile, while
 * showProgress tracks that work. Selecting a record emits a one-shot event.
 */
package com.talbebex.android.ui.screens.participation.list.provider

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.data_models.CustomerRecordDataModel
import com.talbebex.android.domain.models.user.UserProfileModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ProviderParticipationInformationListViewModel(
    val providerId: Long,
    application: Application
) : BaseViewModel(application) {
    private val dataManager = App.appComponent.dataManager

    val showProgress = MutableLiveData(false)

    /**
     * The main profile comes first, then the active sub-profiles, so a user with two sub-profiles
     * yields three entries. filterNotNull holds back any list until the main profile exists.
     */
    val userProfilesFlow: Flow<List<UserProfileModel>> = combine(
        dataManager.getUserSubProfilesFlow(
            dataManager.getCurrentLoginUserId(),
            UserProfileModel.ParentStatus.Active
        ),
        dataManager.getUserProfileFlow(dataManager.getCurrentLoginUserId()).filterNotNull()
    ) { subProfiles, userProfile ->
        mutableListOf<UserProfileModel>().apply {
            add(userProfile)
            addAll(subProfiles)
        }
    }

    val customerRecords: LiveData<List<CustomerRecordDataModel>> =
        userProfilesFlow.transformLatest { userProfiles ->
            val profileIds = userProfiles.map { it.id }
            emitAll(
                dataManager.getProviderCustomerRecordsFlow(providerId, profileIds)
                    .distinctUntilChanged()
                    .map { customerRecords ->
                        customerRecords.map { CustomerRecordDataModel(it) }
                    }
            )
        }.asLiveData()

    val showCustomerRecordEvent = MutableLiveData<Event<CustomerRecordDataModel>>()

    /**
     * This is true only while loading with an empty list, so during a refresh that already has
     * three records it is false and the rows stay visible.
     */
    val showProgressInline: LiveData<Boolean> =
        combine(
            showProgress.asFlow(),
            customerRecords.asFlow()
        ) { showProgress, customerRecords ->
            showProgress && customerRecords.isEmpty()
        }.asLiveData()

    init {
        viewModelScope.launch(errorHandler) {
            requestCustomerRecords(this)
        }
    }

    fun select(customerRecordDataModel: CustomerRecordDataModel) {
        showCustomerRecordEvent.value = Event(customerRecordDataModel)
    }

    /**
     * Progress turns on before the first profile list arrives, so it stays true until profiles
     * exist. awaitAll rethrows the first failed request, and finally still clears progress.
     */
    private suspend fun requestCustomerRecords(coroutineScope: CoroutineScope) {
        showProgress.value = true
        // This takes a one-time snapshot, so profiles added later get no refresh request here.
        val userProfiles = userProfilesFlow.first()
        try {
            userProfiles.map { userProfile ->
                coroutineScope.async {
                    dataManager.requestUserCustomerRecordsSuspend(userProfile.id)
                }
            }.awaitAll()
        } finally {
            showProgress.value = false
        }
    }

    class Factory(val providerId: Long, private val application: Application) :
        ViewModelProvider.Factory {
        /**
         * modelClass is ignored, and this view model is always built with the given provider id.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProviderParticipationInformationListViewModel(
                providerId,
                application
            ) as T
    }
}
