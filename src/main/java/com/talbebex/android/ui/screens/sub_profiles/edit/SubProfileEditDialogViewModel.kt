/*
 * Backs a dialog that creates or edits a sub-profile. A nonzero sub-profile id turns on edit mode,
 * and the stored profile from the data manager's flow then fills the form controls. save()
 * validates the controls, uploads a newly picked local image, and then sends an update or a create
 * request. Each field is a FormControl, which pairs a LiveData value with a LiveData error that
 * its validate() sets. The dialog watches the progress flag and the one-shot close event, and the
 * Factory passes the two ids and the application into the constructor.
 */
package com.talbebex.android.ui.screens.sub_profiles.edit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.forms.validators.RequiredValidator
import com.talbebex.android.base.images.LocalImage
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.base.utils.Event
import com.talbebex.android.data.api.request.CreateSubProfileRequest
import com.talbebex.android.data.api.request.UpdateSubProfileRequest
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.data_models.UserProfileDataModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SubProfileEditDialogViewModel(
    val userId: Long,
    val subProfileId: Long,
    application: Application
) : BaseViewModel(application) {

    val firstNameControl = FormControl(
        value = "",
        errorMessage = getApplication<Application>().getString(R.string.sub_profiles_enter_first_name)
    )
    val lastNameControl = FormControl(
        value = "",
        errorMessage = getApplication<Application>().getString(R.string.sub_profiles_enter_last_name)
    )
    /**
     * The image is optional, so its control is built with required set to false and a null value
     * means no picture.
     */
    val imageControl = FormControl<Image?>(value = null, required = false)

    val showProgress = MutableLiveData(false)
    val closeEvent = MutableLiveData<Event<Unit>>()

    private val dataManager: DataManager = App.appComponent.dataManager
    /**
     * Holds the slug of the image loaded from the stored profile, so save() can send it back when
     * the picked image is not a new local file.
     */
    private var originImageSlug: String? = null

    val canRemoveImage: Boolean
        get() = imageControl.value.value != null

    /**
     * An id of zero means a new sub-profile is being created.
     */
    val editMode: Boolean = subProfileId != 0L

    val title: String
        get() = if (!editMode) {
            getApplication<Application>().getString(R.string.sub_profiles_new)
        } else {
            getApplication<Application>().getString(R.string.sub_profiles_edit)
        }

    init {
        if (editMode) {
            viewModelScope.launch(errorHandler) {
                // The collection keeps running, so each later emission of the stored profile
                // rewrites all three fields and the saved slug; postValue allows these writes from
                // any thread.
                dataManager.getUserProfileFlow(subProfileId)
                    .filterNotNull()
                    .map { UserProfileDataModel(it) }
                    .collect { data ->
                        firstNameControl.value.postValue(data.firstName)
                        lastNameControl.value.postValue(data.lastName)
                        imageControl.value.postValue(data.image)
                        originImageSlug = data.imageId
                    }
            }
        }
    }

    fun save() {
        if (!validate()) {
            return
        }

        viewModelScope.launch(errorHandler) {
            showProgress.postValue(true)
            try {

            // A null image yields an empty slug. A LocalImage is uploaded first, and a null upload
            // result also gives an empty slug. Any other image keeps originImageSlug.
            val imageSlug = imageControl.value.value.let { image ->
                when {
                    image == null -> ""
                    image is LocalImage -> dataManager.uploadPicture(userId, image.path) ?: ""
                    else -> originImageSlug ?: ""
                }
            }

            if (editMode) {
                dataManager.updateSubProfile(
                    userId,
                    subProfileId,
                    UpdateSubProfileRequest(
                        firstName = firstNameControl.value.value,
                        lastName = lastNameControl.value.value,
                        imageSlug = imageSlug
                    )
                )
            } else {
                dataManager.createSubProfile(
                    userId,
                    CreateSubProfileRequest(
                        firstName = firstNameControl.value.value!!,
                        lastName = lastNameControl.value.value!!,
                        imageSlug = imageSlug
                    )
                )
            }

            } finally {
                // The finally block hides progress even when a request throws, and in that case
                // the close event below is not reached.
                showProgress.postValue(false)
            }
            closeEvent.value = Event(Unit)
        }
    }

    private fun validate(): Boolean {
        var isValid = true

        // Calling validate() before the && makes every control run and show its error, even after
        // an earlier control has failed.
        isValid = firstNameControl.validate() && isValid
        isValid = lastNameControl.validate() && isValid
        // skip image field since it is not required

        return isValid
    }


    class Factory(
        val userId: Long,
        val subProfileId: Long,
        private val application: Application
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SubProfileEditDialogViewModel(userId, subProfileId, application) as T
        }
    }

    /**
     * Wraps one form field: value holds the current input, and error holds errorMessage after a
     * failed validate() or null after a passing one.
     */
    class FormControl<T>(value: T, val required: Boolean = true, val errorMessage: String? = null) {
        val value = MutableLiveData(value)
        val error = MutableLiveData<String?>(null)
        private val validator = RequiredValidator()

        fun validate(): Boolean {
            // A control that is not required always passes, whatever its value.
            val isValid = !required || validator.isValid(value.value)
            if (isValid) {
                // This uses setValue, so validate() must run on the main thread.
                error.value = null
            } else {
                error.value = errorMessage
            }
            return isValid
        }
    }

}
