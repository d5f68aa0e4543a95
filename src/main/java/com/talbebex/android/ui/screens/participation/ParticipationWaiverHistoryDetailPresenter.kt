/*
 * Loads the provider and the waiver named by the launcher, and pushes them to the view state while
 * a view is attached.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.ui.screens.participation.waiver.history.detail.ParticipationWaiverHistoryDetailLauncher
import moxy.InjectViewState

@InjectViewState
class ParticipationWaiverHistoryDetailPresenter(val launcher: ParticipationWaiverHistoryDetailLauncher) : BasePresenter<ParticipationWaiverHistoryDetailView>() {


    override fun attachView(view: ParticipationWaiverHistoryDetailView) {
        super.attachView(view)
        // The provider stream is keyed by launcher.providerId. Its subscription is tied to the
        // attached view through bindAttachedSubscribe.
        dataManager.observeProviderProfile(launcher.providerId).doIfPresent {
            viewState.showProvider(it)
        }.bindAttachedSubscribe()

        dataManager.observeParticipationWaiver(launcher.waiverId).doIfPresent {
            viewState.showParticipationWaiver(it)
            // The accepted date comes from the launcher, not the stream, and is re-sent with every
            // waiver value delivered.
            viewState.showParticipationWaiverAcceptedDate(launcher.waiverAcceptedDate)
        }.bindAttachedSubscribe()
    }
}
