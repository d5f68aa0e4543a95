/*
 * Holds the state for cancelling the account: the entered password, a progress flag and two
 * one-shot result events that the fragment reads. adminProviderExists maps the data manager's
 * admin-provider flow to whether that list is non-empty. Each emission of it also clears the
 * progress flag raised at construction. cancel() sends the password through the data manager,
 * turns completion or failure into an event and resets progress in both cases.
 */
package com.talbebex.android.ui.screens.settings.cancel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.exceptions.AppMessageException
import com.talbebex.android.domain.exceptions.UserNotAuthorizedException
import kotlinx.coroutines.flow.map

class SettingsCancelViewModel(
    application: Application, val providerId: Long
) : AndroidViewModel(application) {

    val password = MutableLiveData<String>()
    var showProgress = MediatorLiveData<Boolean>()
    private val dataManager: DataManager = App.appComponent.dataManager

    val adminProviderExists: LiveData<Boolean> =
        dataManager.getAdminProvidersFlow(providerId).map { it.isNotEmpty() }.asLiveData()

    private val _showSuccessResultEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val _showErrorResultEvent: MutableLiveData<Event<String>> = MutableLiveData()

    init {
        showProgress.postValue(true)

        // MediatorLiveData forwards its sources only while it has an active observer, so progress
        // stays true until showProgress is observed and the flow emits.
        showProgress.addSource(adminProviderExists) {
            showProgress.postValue(false)
        }
    }

    val showSuccessResultEvent: LiveData<Event<Boolean>>
        get() = _showSuccessResultEvent

    val showErrorResultEvent: LiveData<Event<String>>
        get() = _showErrorResultEvent

    fun cancel() {
        // Does nothing when the password is null or empty, so no progress change or event is
        // produced.
        if (!password.value.isNullOrEmpty()) {
            showProgress.postValue(true)
            dataManager.cancelAccount(password.value!!, true)
                .doFinally {
                    showProgress.postValue(false)
                }
                .doOnComplete {
                    _showSuccessResultEvent.postValue(Event(true))
                }
                .doOnError {
                    if (it is UserNotAuthorizedException) {
                        _showErrorResultEvent.postValue(
                            Event(
                                getApplication<Application>().getString(
                                    R.string.settings_cancel_account_failed
                                )
                            )
                        )
                    } else if (it is AppMessageException) {
                        _showErrorResultEvent.postValue(Event(it.title))
                    } else {
                        // Falls back to the exception's message; a null message posts the text
                        // "null".
                        _showErrorResultEvent.postValue(Event(it.message.toString()))
                    }
                }
                .subscribe()
        }
    }
}
