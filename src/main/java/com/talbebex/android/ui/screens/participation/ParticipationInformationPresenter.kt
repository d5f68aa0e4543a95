/*
 * Drives the participation information screen. On construction it requests the consent
 * requirements for the provider. On each attach it subscribes to the provider profile and to the
 * user's customer record and pushes them into the view state. Clicks from the fragment come back
 * here and become navigation calls that carry the same launcher.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.mvp.BasePresenter
import moxy.InjectViewState

@InjectViewState
class ParticipationInformationPresenter(
    val launcher: ParticipationInformationLauncher
) : BasePresenter<ParticipationInformationView>() {

    /**
     * Both handlers are empty, so this request's result and any error are dropped here.
     */
    init {
        dataManager.requestParticipationConsentRequirements(launcher.providerId)
            .subscribe({}, {})
    }

    override fun attachView(view: ParticipationInformationView) {
        super.attachView(view)
        dataManager.observeProviderProfile(launcher.providerId)
            .doIfPresent { viewState.showProvider(it) }
            .bindAttachedSubscribe()
        dataManager.observeUserCustomerRecordData(launcher.providerId, launcher.userId)
            .doIfPresent { customerRecord ->
                viewState.showParticipationWaiver(customerRecord.participationConsent?.showParticipationWaiver ?: false)
                viewState.showParticipationQuestionnaire(customerRecord.participationConsent?.showParticipationQuestionnaire ?: false)
            }
            .bindAttachedSubscribe()
    }

    fun onContactInformationClick() {
        viewState.showContactInformationScreen(launcher)
    }

    fun onParticipationWaiverClick() {
        viewState.showParticipationWaiverScreen(launcher)
    }

    fun onParticipationQuestionnaireClick() {
        viewState.showParticipationQuestionnaireScreen(launcher)
    }
}
