/*
 * Holds the state of a screen that lists the current user's sub profiles, filtered by an Active or
 * Archived status. Changing parentStatus drives three things: subProfiles switches to that
 * status's flow from the data manager, noSubProfiles picks the empty-list text, and the init
 * collector asks the data manager to refresh that status while isLoading is true. showProgress
 * combines the loading flag with the list. Navigation is requested through one-shot Event values
 * that carry the logged-in user id.
 */
package com.talbebex.android.ui.screens.sub_profiles.list

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel.ParentStatus
import com.talbebex.android.domain.models.user.UserProfileModel.ParentStatus.Active
import com.talbebex.android.domain.models.user.UserProfileModel.ParentStatus.Archived
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SubProfileListViewModel(application: Application) : BaseViewModel(application) {
    private val dataManager = App.appComponent.dataManager

    val isLoading = MutableLiveData<Boolean>()

    val parentStatus = MutableLiveData(Active)
    /**
     * switchMap drops the previous status's LiveData, so only the list for the latest status is
     * emitted.
     */
    val subProfiles = parentStatus.switchMap { parentStatus ->
        dataManager.getUserSubProfilesFlow(dataManager.currentLoginUserId, parentStatus)
            .map { list -> list.map { UserProfileDataModel(it) } }
            .asLiveData()
    }
    /**
     * Any status other than Active or Archived gives a null message.
     */
    val noSubProfiles = parentStatus.map { parentStatus ->
        when (parentStatus) {
            Active -> getApplication<Application>().getString(R.string.sub_profiles_no_active)
            Archived -> getApplication<Application>().getString(R.string.sub_profiles_no_archived)
            else -> null
        }
    }

    // Progress is shown only while loading and the list is still empty
    val showProgress: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // A list that has not been emitted yet is null, which does not count as empty, so no
        // progress shows before the first list arrives.
        fun inProgress() =
            isLoading.value == true && subProfiles.value?.isEmpty() == true

        // isLoading has no value yet at this point, so this starts as false.
        value = inProgress()
        addSource(isLoading) { value = inProgress() }
        addSource(subProfiles) { value = inProgress() }
    }

    val createEvent = MutableLiveData<Event<Long>>()
    val detailsEvent = MutableLiveData<Event<Pair<Long, Long>>>()

    init {
        // Requests the sub profiles again each time the selected status changes
        viewModelScope.launch(errorHandler) {
            parentStatus.asFlow().collect { status ->
                isLoading.postValue(true)
                // The caller waits on join, so isLoading turns false only after the request
                // finishes, and statuses are handled one at a time. join also returns if that
                // request fails, so the flag is reset either way.
                viewModelScope.launch(errorHandler) {
                    dataManager.requestSubProfiles(dataManager.currentLoginUserId, status)
                }.join()
                isLoading.postValue(false)
            }
        }
    }

    fun changeStatus(status: ParentStatus?) {
        // A null status leaves the current filter unchanged.
        status?.let { parentStatus.value = it }
    }

    fun showCreatingScreen() {
        createEvent.value = Event(dataManager.currentLoginUserId)
    }

    fun showDetailsScreen(userProfileDataModel: UserProfileDataModel) {
        // The pair holds the logged-in user id first, then the chosen sub profile id.
        detailsEvent.value = Event(
            Pair(dataManager.currentLoginUserId, userProfileDataModel.id)
        )
    }

    class Factory(private val application: Application) :
        ViewModelProvider.Factory {
        /**
         * The cast is unchecked because this factory builds this view model whatever modelClass
         * asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            SubProfileListViewModel(application) as T
    }
}
