/*
 * Runs a step-by-step participation consent flow for one user and provider, skipping any step the
 * requirements don't ask for. start loads the requirements once and picks the first step. Screens
 * then call saveCustomerRecord or saveParticipationWaiver, which store the entered data and
 * advance. Reaching SAVE uploads the stored record and waiver agreement, then advances to
 * FINISHED. start must complete before next is called, because getNextStep reads the lateinit
 * requirements.
 */
package com.talbebex.android.ui.screens.participation.consent

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.utils.Event
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.ParticipationConsentRequirementsDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class ParticipationConsentViewModel(
        val providerId: Long,
        val userId: Long,
        application: Application
) : BaseViewModel(application) {
    private val dataManager = App.appComponent.dataManager

    /**
     * Assigned only in start. Reading it before the first requirements arrive throws.
     */
    lateinit var participationConsentData: ParticipationConsentRequirementsDataModel

    val currentStep = MutableLiveData<Step>()

    /**
     * Built up across steps. It stays null if neither the contacts step nor extra waiver
     * information supplied data, and then saveData skips the record update.
     */
    private var customerRecordRequest: UpdateCustomerRecordRequest? = null
    private var waiverId: Long? = null

    val showProgress = MutableLiveData(false)
    val closeEvent = MutableLiveData<Event<Unit>>()

    /**
     * Null emissions are dropped, so start waits for the first non-null requirements.
     */
    val participationConsentFlow: Flow<ParticipationConsentRequirementsDataModel> = dataManager.getParticipationConsentRequirementsFlow(userId, providerId).filterNotNull().map { ParticipationConsentRequirementsDataModel(it) }

    fun start() {
        viewModelScope.launch {
            // take(1) means later requirement updates never change participationConsentData or
            // reset the current step.
            participationConsentFlow.take(1).collect {
                participationConsentData = it
                currentStep.value = getNextStep(null)
            }
        }
    }

    fun next() {
        currentStep.value = getNextStep(currentStep.value)

        // Entering SAVE starts the upload at once. Observers see SAVE until saveData calls next
        // again.
        if (currentStep.value == Step.SAVE) {
            saveData()
        }
    }

    fun saveCustomerRecord(updateCustomerRecordRequest: UpdateCustomerRecordRequest) {
        this.customerRecordRequest = updateCustomerRecordRequest
        next()
    }

    fun saveParticipationWaiver(waiverId: Long, additionalInformation: String?) {
        this.waiverId = waiverId

        if (additionalInformation != null) {
            // Adds the text to the request from the contacts step, or creates a request holding
            // only that field when there is none.
            customerRecordRequest =
                    customerRecordRequest?.apply { participationWaiverAdditionalInformation = additionalInformation }
                            ?: UpdateCustomerRecordRequest(
                                    participationWaiverAdditionalInformation = additionalInformation
                            )
        }

        next()
    }

    fun cancel() {
        closeEvent.value = Event(Unit)
    }

    // Skips steps that the requirements don't ask for
    private fun getNextStep(currentStep: Step?): Step {
        var result: Step? = null
        var step: Step? = currentStep
        // Each pass either sets a required step as the result or moves the candidate forward. For
        // example, from null with personal information not required but the waiver required, the
        // first pass sets the candidate to CONTACTS and the second sets the result to WAIVER.
        while (result == null) {
            step =
                    when (step) {
                        null -> {
                            if (participationConsentData.personalInformationRequired) {
                                result = Step.CONTACTS
                                continue
                            }
                            Step.CONTACTS
                        }
                        Step.CONTACTS -> {
                            if (participationConsentData.participationWaiverRequired) {
                                result = Step.WAIVER
                                continue
                            }
                            Step.WAIVER
                        }
                        Step.WAIVER -> {
                            if (participationConsentData.participationQuestionnaireRequired) {
                                result = Step.QUESTIONNAIRE
                                continue
                            }
                            Step.QUESTIONNAIRE
                        }
                        Step.QUESTIONNAIRE -> {
                            // SAVE always follows QUESTIONNAIRE, with no requirement check.
                            result = Step.SAVE
                            continue
                        }
                        Step.SAVE -> {
                            result = Step.FINISHED
                            continue
                        }
                        else -> {
                            // Reached from FINISHED, so FINISHED stays FINISHED.
                            result = Step.FINISHED
                            continue
                        }
                    }
        }

        return result
    }

    private fun saveData() {
        viewModelScope.launch(errorHandler) {
            showProgress.value = true

            // The finally block clears the progress flag even when a call throws. The exception
            // then goes to errorHandler, next is skipped, and the step stays at SAVE.
            try {
                customerRecordRequest?.let {
                    dataManager.updateUserCustomerRecordSuspend(
                            userId = userId,
                            providerId = providerId,
                            customerRecordUpdateModel = it
                    )
                }

                waiverId?.let {
                    // Runs after the record update and only if a waiver was chosen.
                    dataManager.updateUserCustomerRecordParticipationWaiverAgreementSuspend(
                            userId = userId,
                            providerId = providerId,
                            waiverId = it
                    )
                }
            } finally {
                showProgress.value = false
            }

            // Called from SAVE, this moves the step to FINISHED.
            next()
        }
    }

    enum class Step {
        CONTACTS,
        WAIVER,
        QUESTIONNAIRE,
        SAVE,
        FINISHED
    }

    class Factory(
            val providerId: Long,
            val userId: Long,
            private val application: Application
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory always builds this view model.
            return ParticipationConsentViewModel(providerId, userId, application) as T
        }
    }
}
