/*
 * Builds the live list for a profile picker by combining the user's own profile (nulls dropped)
 * with that user's active sub-profiles, optionally putting the user first, and wrapping each in
 * UserProfileDataModel exposed as LiveData. Picking an entry records its id in selectedSubProfile
 * and also posts it wrapped in an Event. The nested Factory carries the constructor arguments so a
 * ViewModelProvider can build this view model.
 */
package com.talbebex.android.ui.screens.sub_profiles.picker

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class SubProfilePickerViewModel(
    val userId: Long,
    val includeSelf: Boolean,
    val selectedUserId: Long? = null,
    application: Application
) : BaseViewModel(application) {
    private val dataManager = App.appComponent.dataManager

    /**
     * combine emits only once both flows have emitted at least once, then again whenever either
     * changes, so nothing appears until the user's own profile is non-null.
     */
    val subProfiles =
        dataManager.getUserProfileFlow(userId).filterNotNull()
            .combine(
                dataManager.getUserSubProfilesFlow(
                    userId,
                    UserProfileModel.ParentStatus.Active
                )
            ) { currentProfile, profiles ->
                val result: MutableList<UserProfileModel> = mutableListOf()
                // With includeSelf and two sub-profiles the result is [self, sub1, sub2]; without
                // it, only [sub1, sub2].
                if (includeSelf) result.add(currentProfile)
                result.addAll(profiles)
                return@combine result
            }
            .map { value -> value.map { UserProfileDataModel(it) } }.asLiveData()

    val selectedSubProfile = MutableLiveData(selectedUserId)
    val selectSubProfileEvent = MutableLiveData<Event<Long>>()
    /**
     * Updates both the kept selection and the event with the same id, so observers of either see
     * the new choice.
     */
    fun selectSubProfile(userProfileDataModel: UserProfileDataModel) {
        selectedSubProfile.value = userProfileDataModel.id
        selectSubProfileEvent.value = Event(userProfileDataModel.id)
    }

    class Factory(
        val userId: Long,
        val includeSelf: Boolean,
        val selectedUserId: Long? = null,
        private val application: Application
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds this view model whatever modelClass is asked for; the cast to T cannot
            // be checked, hence the suppression.
            return SubProfilePickerViewModel(userId, includeSelf, selectedUserId, application) as T
        }

    }
}
