/*
 * ViewModel behind a form that creates a customer for one provider. Two-way bound LiveData fields
 * feed mapped and MediatorLiveData validity values, which combine into formValid. create() sends
 * the request through DataManager in viewModelScope, loads the new record, optionally sends a
 * claim invite, and emits the new id as a one-shot Event. The coroutine and its exception handler
 * share _showProgress, so the spinner clears on every outcome.
 */
package com.talbebex.android.ui.screens.customers.create

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.utils.EmailValidator
import com.talbebex.android.base.utils.Event
import com.talbebex.android.data.api.request.CreateProviderCustomerRequest
import com.talbebex.android.domain.DataManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CustomerCreateViewModel(
    application: Application,
    private val providerId: Long,
) : BaseViewModel(application) {

    private val dataManager: DataManager = App.appComponent.dataManager

    val firstName = MutableLiveData<String>("")

    val lastName = MutableLiveData<String>("")

    val emailAddress = MutableLiveData<String>("")

    val invite = MutableLiveData<Boolean>(false)

    val firstNameValid: LiveData<Boolean> = Transformations.map(firstName) { it.isNotBlank() }

    val lastNameValid: LiveData<Boolean> = Transformations.map(lastName) { it.isNotBlank() }

    /**
     * Recomputed when either the email or the invite flag changes, because invite decides whether
     * blank is allowed. For example, a blank email is valid while invite is false and becomes
     * invalid once invite turns true. The value is also seeded directly, so it holds a value
     * before any observer attaches.
     */
    val emailAddressValid: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = isEmailAddressValid()
        addSource(emailAddress) { value = isEmailAddressValid() }
        addSource(invite) { value = isEmailAddressValid() }
    }

    val emailAddressHint: LiveData<String> = Transformations.map(invite) { invite ->
        if (invite) {
            application.getString(R.string.customer_email)
        } else {
            application.getString(R.string.customer_email_optional)
        }
    }

    /**
     * Each source callback combines its new value with the other two current values. A null value
     * counts as invalid, so the form stays false until every mapped source has emitted true.
     */
    val formValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = firstNameValid.value == true &&
            lastNameValid.value == true &&
            emailAddressValid.value == true
        addSource(firstNameValid) { value =
            (it
                && lastNameValid.value == true
                && emailAddressValid.value == true) }
        addSource(lastNameValid) { value =
            (it
                && firstNameValid.value == true
                && emailAddressValid.value == true) }
        addSource(emailAddressValid) { value =
            (it
                && firstNameValid.value == true
                && lastNameValid.value == true) }
    }

    // The email address is required when an invite is sent, otherwise it may be left blank.
    private fun isEmailAddressValid(): Boolean {
        return if (invite.value == true) {
            !emailAddress.value.isNullOrBlank() &&
                EmailValidator.isValid(emailAddress.value)
        } else {
            emailAddress.value.isNullOrBlank() || EmailValidator.isValid(emailAddress.value)
        }
    }

    private val _showProgress = MutableLiveData(false)
    val showProgress: LiveData<Boolean> = _showProgress

    /**
     * Handles exceptions thrown in create()'s coroutine. It hides progress first, so the spinner
     * is not left showing after a failure, then hands the exception to handleError.
     */
    private val customErrorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _showProgress.postValue(false)
            handleError(exception)
        }
    }

    private val _createdCustomerIdEvent = MutableLiveData<Event<Long>>()
    val createdCustomerIdEvent: LiveData<Event<Long>> = _createdCustomerIdEvent

    fun toggleInvite() {
        // invite starts as false and is only ever set here, so the non-null assertion holds.
        invite.postValue(!invite.value!!)
    }

    fun create() {
        // The names start as "" and are never set to null here, so the assertions pass. The email
        // is passed even when it is blank.
        val request = CreateProviderCustomerRequest(
            firstName = firstName.value!!,
            lastName = lastName.value!!,
            emailAddress = emailAddress.value,
        )

        viewModelScope.launch(customErrorHandler) {
            _showProgress.postValue(true)

            val customerId = dataManager.createProviderCustomer(providerId, request)
            // A null id from creation, or a record flow that ends without emitting, both make
            // customer null.
            val customer = customerId?.let {
                dataManager.getCustomerRecordFlow(it).firstOrNull()
            }
            // On that null path, progress is hidden and no event is emitted.
            if (customer == null) {
                _showProgress.postValue(false)
                return@launch
            }

            if (invite.value == true) {
                // The invite uses the customerId from the fetched record, so it is sent only after
                // the record exists.
                dataManager.sendInviteToClaimProviderCustomer(providerId, customer.customerId, true)
            }

            // Wrapped in Event so that observers can consume the new id once rather than on every
            // re-observation.
            _createdCustomerIdEvent.postValue(Event(customer.customerId))
            _showProgress.postValue(false)
        }
    }

    class Factory(
        private val application: Application,
        private val providerId: Long,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory always builds a CustomerCreateViewModel
            // whatever class is requested.
            return CustomerCreateViewModel(application, providerId) as T
        }
    }
}
