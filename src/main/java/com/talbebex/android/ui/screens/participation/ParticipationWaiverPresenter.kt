/*
 * Drives the participation waiver screen by subscribing, on view attach, to the provider profile
 * and to the user's customer record. Each customer record emission starts waiver lookups whose
 * results feed the view. The latest record is cached so agreeAndSave can find the waiver that
 * still needs consent. A generation counter shared across emissions drops waiver results that
 * belong to a superseded record. Agreeing first records the waiver agreement and then updates the
 * record's additional information, with progress shown until both calls complete.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import moxy.InjectViewState

@InjectViewState
class ParticipationWaiverPresenter(val launcher: ParticipationInformationLauncher) :
    BasePresenter<ParticipationWaiverView>() {

    override fun attachView(view: ParticipationWaiverView?) {
        super.attachView(view)
        doIfPresent(dataManager.observeProviderProfile(launcher.providerId)) {
            viewState.showProvider(it)
        }.run(::bindAttachedSubscribe)
        doIfPresent(
            dataManager.observeUserCustomerRecord(
                launcher.providerId,
                launcher.userId
            )
        ) { customerRecord ->
            this.customerRecord = customerRecord
            // Incrementing before the lookups start lets stale callbacks be detected: if emission
            // 2 arrives while emission 1's waiver lookup is pending, emission 1's callback
            // compares 1 against 2 and returns.
            val generation = ++waiverGeneration
            val participationWaiverConsent =
                customerRecord.participationConsent?.participationWaiverConsent?.list?.lastOrNull()

            // Show the waiver that still needs consent, otherwise the one accepted last
            (customerRecord.participationConsent?.participationWaiverConsentRequiredId
                ?: participationWaiverConsent?.participationWaiverId)?.let {
                doIfPresent(dataManager.observeParticipationWaiver(it)) waiver@{ participationWaiver ->
                    if (generation != waiverGeneration) return@waiver
                    viewState.showParticipationWaiver(participationWaiver)
                    // The agree button starts hidden and is shown only when the displayed waiver
                    // is not the last accepted one; otherwise the acceptance date is shown
                    // instead.
                    viewState.showAgreeButton(false)

                    if (participationWaiver.id == participationWaiverConsent?.participationWaiverId)
                        viewState.showParticipationWaiverAcceptedDate(participationWaiverConsent.getAcceptedAtDate()!!)
                    else
                        viewState.showAgreeButton(true)
                }.run(::bindAttachedSubscribe)
            }

            // History always uses the last accepted consent's waiver, whichever waiver is
            // displayed above.
            participationWaiverConsent?.let {
                doIfPresent(dataManager.observeParticipationWaiver(it.participationWaiverId)) history@{ participationWaiver ->
                    if (generation != waiverGeneration) return@history
                    viewState.showParticipationWaiverHistory(participationWaiver)
                }.run(::bindAttachedSubscribe)
            }

            customerRecord.participationConsent?.apply {
                // Additional information is shown only when a title exists.
                participationWaiverAdditionalInformationTitle?.let {
                    viewState.showAdditionalInformation(
                        it,
                        participationWaiverAdditionalInformation
                    )
                }
            }
        }.run(::bindAttachedSubscribe)
    }

    /**
     * Null until the first record emission, and while it is null agreeAndSave does nothing.
     */
    var customerRecord: CustomerRecordModel? = null

    // Counts customer record emissions; waiver callbacks from an older emission are ignored.
    private var waiverGeneration = 0

    fun onWaiverHistoryClick() {
        viewState.showParticipationWaiverHistoryScreen(launcher)
    }

    fun agreeAndSave(additionalInformation: String) {
        // Does nothing unless a waiver still requires consent; inside run, this is that required
        // waiver id.
        customerRecord?.participationConsent?.participationWaiverConsentRequiredId?.run {
            val customerRecordRequest = UpdateCustomerRecordRequest(
                    participationWaiverAdditionalInformation = additionalInformation)
            viewState.showProgress(true)
            // andThen starts the record update only after the agreement call completes.
            dataManager.updateUserCustomerRecordParticipationWaiverAgreement(
                launcher.providerId,
                launcher.userId,
                this
            ).andThen(
                dataManager.updateUserCustomerRecord(
                    launcher.providerId,
                    launcher.userId,
                    customerRecordRequest
                )).doOnComplete {
                viewState.showProgress(false)
            }.run(::bindSubscribe)
        }
    }
}
