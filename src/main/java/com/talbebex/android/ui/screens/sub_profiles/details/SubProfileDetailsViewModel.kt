/*
 * Exposes one sub-profile to a details screen and drives its edit and archive actions. The
 * repository's profile flow has nulls removed and is wrapped in UserProfileDataModel, feeding both
 * the observed LiveData and the one-shot read in archive. Archiving takes two steps: archive()
 * hands the current profile to the screen as an event for confirmation, then confirmArchiving()
 * sends the archived parent status while showProgress is raised.
 */
package com.talbebex.android.ui.screens.sub_profiles.details

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.utils.Event
import com.talbebex.android.data.api.request.UpdateSubProfileRequest
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class SubProfileDetailsViewModel(
    val userId: Long,
    val subProfileId: Long,
    application: Application
) : BaseViewModel(application) {

    private val dataManager: DataManager = App.appComponent.dataManager

    /**
     * Dropping nulls means collectors wait until the profile exists rather than receiving null.
     */
    internal val subProfileFlow: Flow<UserProfileDataModel> = dataManager.getUserProfileFlow(subProfileId).
        filterNotNull()
        .map { it -> UserProfileDataModel(it) }


    val showProgress = MutableLiveData<Boolean>()

    val subProfile: LiveData<UserProfileDataModel> = subProfileFlow.asLiveData()

    val editEvent = MutableLiveData<Event<Pair<Long, Long>>>()

    fun showEditingScreen() {
        editEvent.value = Event(Pair(userId, subProfileId))
    }

    val archiveEvent = MutableLiveData<Event<UserProfileDataModel>>()

    fun archive() {
        viewModelScope.launch(errorHandler) {
            // take(1) reads just the current profile and ends collection, so later profile updates
            // do not fire the archive event again.
            subProfileFlow.take(1).collect { archiveEvent.value = Event(it) }
        }
    }

    fun confirmArchiving() {
        viewModelScope.launch(errorHandler) {
            val request = UpdateSubProfileRequest(
                parentStatus = UserProfileModel.ParentStatus.Archived.value
            )
            showProgress.postValue(true)
            try {
                dataManager.updateSubProfile(userId, subProfileId, request)
            } finally {
                showProgress.postValue(false)
            }
        }
    }


    class Factory(
        val userId: Long,
        val subProfileId: Long,
        private val application: Application
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because this factory builds this view model whatever modelClass is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SubProfileDetailsViewModel(userId, subProfileId, application) as T
    }
}
