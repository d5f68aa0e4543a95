/*
 * Builds a per-profile list of customer records for one user and exposes it, with loading flags
 * and a selection event, as LiveData. The parent profile and its active sub-profiles are combined
 * into one list, and each profile's records flow is then merged into profile–records pairs. On
 * creation a refresh is requested for every profile in parallel, and showProgress is true while it
 * runs. While showProgress is true, only the first merged value reaches observers.
 */
package com.talbebex.android.ui.screens.main.my_profile.participation.list

import android.app.Application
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
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class UserParticipationInformationListViewModel(val userId: Long, application: Application) : BaseViewModel(application) {
    /**
     * Goes from -1 to 0 on the first merged emission and stays at 1 after that, so a value with
     * showProgress true passes the filter only when it is the first one.
     */
    private var presenterCounter = -1

    internal val dataManager = App.appComponent.dataManager

    val showCustomerRecordEvent = MutableLiveData<Event<CustomerRecordDataModel>>()

    val showProgress = MutableLiveData(false)

    /**
     * The parent comes first, then the sub-profiles; nothing is emitted until the parent profile
     * is non-null.
     */
    val userProfilesFlow: Flow<List<UserProfileModel>> =
        combine(dataManager.getUserSubProfilesFlow(userId, UserProfileModel.ParentStatus.Active),
            dataManager.getUserProfileFlow(userId).filterNotNull()
        ) { sub, parent -> mutableListOf(parent).apply { addAll(sub) } }

    /**
     * transformLatest drops the previous records subscription whenever the profile list changes.
     */
    val customerRecordsByUserProfile = userProfilesFlow.transformLatest { userProfiles ->

        val customerRecords = userProfiles.map { userProfile ->
            dataManager.getUserCustomerRecordsFlow(userProfile.id ).map { Pair(UserProfileDataModel(userProfile), it.map { CustomerRecordDataModel(it)}) }
        }

        // While loading, only the first combined value is passed on
        emitAll(combine(showProgress.asFlow(), combine(customerRecords) { it.toList() }) { boolean, value ->
            if (presenterCounter < 1) presenterCounter++
            Pair(boolean, value)
        }.filter { (showLoading, _) -> !showLoading || presenterCounter == 0 }
            .map { (_, userProfiles) -> userProfiles }
        )
    }.asLiveData()

    init {
        viewModelScope.launch(errorHandler) {
            requestCustomerRecords(this)
        }
    }

    /**
     * True only while loading and while the latest grouped list is empty.
     */
    val showProgressInline = combine(showProgress.asFlow(), customerRecordsByUserProfile.asFlow()) { b, customerRecords -> b && customerRecords.isEmpty() }.asLiveData()

    fun select(customerRecordDataModel: CustomerRecordDataModel) {
        showCustomerRecordEvent.value = Event(customerRecordDataModel)
    }

    /**
     * The parameter shadows the viewModelScope property, so the async requests run in the launched
     * coroutine's scope; awaitAll rethrows the first failure to errorHandler.
     */
    private suspend fun requestCustomerRecords(viewModelScope: CoroutineScope) {
        showProgress.value = true
        val userProfiles = userProfilesFlow.first()
        try {
            userProfiles.map { userProfile ->  viewModelScope.async { dataManager.requestUserCustomerRecordsSuspend(userProfile.id) } }.awaitAll()
        } finally {
            showProgress.value = false
        }
    }

    class Factory(val userId: Long, private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            //noinspection unchecked
            return UserParticipationInformationListViewModel(userId, application) as T
        }
    }
}
