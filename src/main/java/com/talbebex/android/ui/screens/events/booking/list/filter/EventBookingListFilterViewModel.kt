/*
 * Holds a pending profile choice for the booking list filter, separate from the list's own
 * selection until it is applied. The choice starts from the list view model's selected id. It
 * drives a profile stream that reloads whenever the id changes. apply copies the choice into the
 * shared list view model and then signals close. reset puts back the user's own id. The UI
 * observes the picker and close events to react.
 */
package com.talbebex.android.ui.screens.events.booking.list.filter

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.booking.list.EventBookingListViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class EventBookingListFilterViewModel(
    val listViewModel: EventBookingListViewModel,
    application: Application
) : BaseViewModel(application) {

    /**
     * Hands the same list view model to every filter instance it creates, so that apply writes
     * into the list that opened the filter.
     */
    class Factory(
        val listViewModel: EventBookingListViewModel,
        private val application: Application
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EventBookingListFilterViewModel(
                listViewModel,
                application
            ) as T
        }
    }

    private val dataManager: DataManager = App.appComponent.dataManager
    val userId = listViewModel.userId

    val selectedUserId = MutableLiveData<Long>(listViewModel.selectedUserProfileId.value)
    /**
     * flatMapLatest drops the previous id's profile stream when the id changes, and nulls are
     * filtered out, so the LiveData only holds loaded profiles and tracks the pending choice
     * rather than the applied one.
     */
    val currentUserProfile: LiveData<UserProfileDataModel> =
        selectedUserId.asFlow()
            .flatMapLatest { userId ->
                dataManager
                    .getUserProfileFlow(userId)
                    .filterNotNull()
                    .map { UserProfileDataModel(it) }
            }
            .asLiveData()
    val showProfilePickerEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val closeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    fun presentProfilePicker() {
        showProfilePickerEvent.value = Event(Unit)
    }

    fun apply() {
        // Only here does the pending id reach the list, so closing without apply discards the
        // choice.
        listViewModel.selectedUserProfileId.value = selectedUserId.value
        close()
    }

    fun reset() {
        // Goes back to the user's own id, not to the id that was active when the filter opened,
        // and nothing changes in the list until apply.
        selectedUserId.value = userId
    }

    fun close() {
        closeEvent.value = Event(Unit)
    }
}
