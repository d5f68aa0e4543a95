/*
 * Feeds the waiver history screen from the data manager, using the provider id in the launcher.
 * Each attach subscribes to the provider profile and the user's customer record for that provider.
 * The profile is forwarded to the view as is. From the record, the consent list is pushed to the
 * view. The presenter also turns row clicks into detail-screen launchers and exposes per-waiver
 * streams for the list adapter.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverConsentModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import com.talbebex.android.ui.screens.participation.waiver.history.detail.ParticipationWaiverHistoryDetailLauncher
import io.reactivex.Observable
import moxy.InjectViewState

@InjectViewState
class ParticipationWaiverHistoryPresenter(val launcher: ParticipationInformationLauncher) :
    BasePresenter<ParticipationWaiverHistoryView>() {

    /**
     * Latest customer record received, replaced on every emission.
     */
    var customerRecord: CustomerRecordModel? = null

    override fun attachView(view: ParticipationWaiverHistoryView?) {
        super.attachView(view)

        dataManager.observeProviderProfile(launcher.providerId)
            .doIfPresent { viewState.showProvider(it) }
            .bindAttachedSubscribe()

        dataManager.observeUserCustomerRecord(launcher.providerId)
            .doIfPresent {
                customerRecord = it
                val listParticipationWaiverHistoryConsentModel =
                    it.participationConsent?.participationWaiverConsent?.list.orEmpty()
                viewState.showParticipationWaiverHistory(listParticipationWaiverHistoryConsentModel)
            }
            .bindAttachedSubscribe()
    }

    /**
     * The clicked consent must carry an accepted date; `!!` throws if `getAcceptedAtDate()`
     * returns null.
     */
    fun onWaiverClick(participationWaiverConsentModel: ParticipationWaiverConsentModel) {
        viewState.showParticipationWaiverHistoryDetailScreen(
            ParticipationWaiverHistoryDetailLauncher(
                launcher.providerId,
                participationWaiverConsentModel.participationWaiverId,
                participationWaiverConsentModel.getAcceptedAtDate()!!
            )
        )
    }

    /**
     * Returns the data manager's stream unchanged, so each adapter row can subscribe to its own
     * waiver.
     */
    fun observerParticipationWaiver(waiverId: Long): Observable<Optional<ParticipationWaiverModel>> {
        return dataManager.observeParticipationWaiver(waiverId)
    }
}
