/*
 * Drives the consent flow. On creation it subscribes to the provider's consent requirements, turns
 * them into an ordered step list and shows the first step. Step results (the customer record and
 * the waiver id) are held in fields, and nextParticipationConsentStep advances an index. Past the
 * last step, saveData sends the record and then the waiver, and closes the view with OK or
 * CANCELED. All progress lives in the index, the step list and the pending fields, so screens must
 * call back in step order.
 */
package com.talbebex.android.ui.screens.participation.consent

import android.app.Activity

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.ParticipationConsentRequirementsDataModel

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import moxy.InjectViewState

@InjectViewState
class ProviderParticipationConsentPresenter(
    val launcher: ProviderParticipationConsentLauncher
) : BasePresenter<ProviderParticipationConsentView>() {

    /**
     * The order of these constants does not decide the flow; getProviderParticipationConsentStep
     * builds the order.
     */
    enum class ProviderParticipationConsentStep {
        CONTACTS,
        WAIVER,
        QUESTIONNAIRE
    }

    /**
     * -1 means no step has been shown yet, so the first advance moves to index 0.
     */
    private var currentParticipationConsentStepIndex = -1
    private var participationSteps = ArrayList<ProviderParticipationConsentStep>()
    private var currentParticipationConsentStep: ProviderParticipationConsentStep? = null

    private var customerRecordRequest: UpdateCustomerRecordRequest? = null
    private var participationWaiverId: Long? = null

    init {
        getProviderParticipationConsentSteps()
    }

    /**
     * With steps [WAIVER, QUESTIONNAIRE], the index goes from -1 to 0 and shows the waiver with a
     * header. The next call moves to 1 and shows the questionnaire without a header. The call
     * after that fails the check (1 < 1) and saves. With an empty list, -1 < -1 is false, so
     * saveData runs at once with nothing to send and closes with OK.
     */
    fun nextParticipationConsentStep() {
        if (currentParticipationConsentStepIndex < participationSteps.size - 1) {
            currentParticipationConsentStepIndex++
            currentParticipationConsentStep = participationSteps[currentParticipationConsentStepIndex]

            when (currentParticipationConsentStep) {
                // The contacts screen always uses the launcher's default header flag.
                ProviderParticipationConsentStep.CONTACTS -> viewState.showParticipationInformationScreen(
                    ProviderParticipationConsentLauncher(launcher.providerId))
                // A header is shown only when this step is the first in the list.
                ProviderParticipationConsentStep.WAIVER -> viewState.showParticipationWaiverScreen(
                    ProviderParticipationConsentLauncher(launcher.providerId, currentParticipationConsentStepIndex == 0))
                ProviderParticipationConsentStep.QUESTIONNAIRE -> viewState.showParticipationQuestionnaireScreen(
                    ProviderParticipationConsentLauncher(launcher.providerId, currentParticipationConsentStepIndex == 0))
                else -> { /* ignore */ }
            }
        } else {
            saveData()
        }
    }

    fun saveCustomerRecord(updateCustomerRecordRequest: UpdateCustomerRecordRequest){
        customerRecordRequest = updateCustomerRecordRequest
        nextParticipationConsentStep()
    }

    /**
     * Non-null extra text is merged into the pending customer record. If no record exists yet, a
     * new request carrying only that text is built, so saveData will send it.
     */
    fun saveParticipationWaiver(waiverId: Long, additionalInformation: String?) {
        participationWaiverId = waiverId
        additionalInformation?.let{
            customerRecordRequest = customerRecordRequest?.let {
                UpdateCustomerRecordRequest(it.emailAddress, it.telephone, it.dob,
                    it.emergencyName, it.emergencyRelationship, it.emergencyTelephone, it.emergencyEmailAddress,
                    additionalInformation, it.address)
            } ?: run {
                UpdateCustomerRecordRequest(null, null, null, null, null,
                 null, null, additionalInformation)
            }
        }
        nextParticipationConsentStep()
    }

    fun saveData() {
        viewState.showProgress(true)
        // Missing data becomes an already-completed Completable, so the chain always runs and
        // still reaches the close handlers.
        val customerRecordCompletable = customerRecordRequest?.let { dataManager.updateUserCustomerRecord(launcher.providerId ,it) } ?: Completable.complete()
        val waiverCompletable = participationWaiverId?.let { dataManager.updateUserCustomerRecordParticipationWaiverAgreement(launcher.providerId, it) } ?: Completable.complete()

        viewState.showProgress(true)
        // andThen sends the waiver only after the record update completes. An error in either call
        // skips the rest and closes with RESULT_CANCELED.
        val completable = customerRecordCompletable.andThen(waiverCompletable)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                viewState.showProgress(false)
                viewState.closeWithResult(Activity.RESULT_OK)
            }
            .doOnError {
                viewState.showProgress(false)
                viewState.closeWithResult(Activity.RESULT_CANCELED)
            }

        bindSubscribe(completable)
    }

    private fun getProviderParticipationConsentSteps() {
        // Each emission rebuilds the step list and advances once. The index is not reset, so a
        // later emission continues from the current position.
        val o = dataManager.observeParticipationConsentRequirements(launcher.providerId)
            .filterOutOptional()
            .doOnNext {
                participationSteps = getProviderParticipationConsentStep(it)
                nextParticipationConsentStep()
            }

        bindSubscribe(o)
    }

    /**
     * Steps are always added in the order contacts, waiver, questionnaire. For example, flags for
     * waiver and questionnaire only give [WAIVER, QUESTIONNAIRE].
     */
    private fun getProviderParticipationConsentStep(requirements: ParticipationConsentRequirementsDataModel): ArrayList<ProviderParticipationConsentStep> {
        val steps = ArrayList<ProviderParticipationConsentStep>()

        if (requirements.personalInformationRequired) {
            steps.add(ProviderParticipationConsentStep.CONTACTS)
        }

        if (requirements.participationWaiverRequired) {
            steps.add(ProviderParticipationConsentStep.WAIVER)
        }

        if (requirements.participationQuestionnaireRequired) {
            steps.add(ProviderParticipationConsentStep.QUESTIONNAIRE)
        }
        return steps
    }
}
