/*
 * Keeps a draft profile choice for filtering the course booking list, starting from the parent
 * list view model's selected profile id. The draft id feeds a flow that switches to the newest
 * profile lookup and emits only non-null profiles, wrapped as UserProfileDataModel. Opening the
 * picker and closing are signalled through one-shot Event LiveData. apply copies the draft back to
 * the parent and then closes, while close by itself leaves the parent unchanged.
 */
package com.talbebex.android.ui.screens.courses.booking.list.filter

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
import com.talbebex.android.ui.screens.courses.booking.list.CourseBookingListViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class CourseBookingListFilterViewModel(
    val listViewModel: CourseBookingListViewModel,
    application: Application
) : BaseViewModel(application) {

    private val dataManager: DataManager = App.appComponent.dataManager
    val userId: Long = listViewModel.userId

    /**
     * The parent's value is read once at construction, so later changes in the parent do not reach
     * this draft.
     */
    val selectedUserId = MutableLiveData<Long>(listViewModel.selectedUserProfileId.value)

    // region -------- Current User -----------


    val currentUserProfile: LiveData<UserProfileDataModel?> = selectedUserId
        .asFlow()
        .flatMapLatest { userId ->
            dataManager.getUserProfileFlow(userId).filterNotNull().map { UserProfileDataModel(it) }
        }
        .asLiveData()

    // endregion

    // region -------- Events -----------

    val showProfilePickerEvent = MutableLiveData<Event<Unit>>()

    val closeEvent = MutableLiveData<Event<Unit>>()

    // endregion

    fun presentProfilePicker() {
        showProfilePickerEvent.value = Event(Unit)
    }

    fun apply() {
        // Only at this point does the draft reach the list view model; until then, edits stay
        // inside this filter.
        listViewModel.selectedUserProfileId.value = selectedUserId.value
        close()
    }

    fun reset() {
        // Reset goes back to userId taken from the list view model, and it is not applied until
        // apply runs.
        selectedUserId.value = userId
    }

    fun close() {
        closeEvent.value = Event(Unit)
    }

    class Factory(val listViewModel: CourseBookingListViewModel, private val application: Application) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so every requested class receives this view model.
            return CourseBookingListFilterViewModel(listViewModel, application) as T
        }
    }
}
