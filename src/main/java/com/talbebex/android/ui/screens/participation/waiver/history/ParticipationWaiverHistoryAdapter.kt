/*
 * Creates a ParticipationWaiverConsentViewHolder for each row of a waiver history list, passing
 * along the waiver lookup and the click callback it was built with. The binding function goes
 * straight to CoreAdapter.
 */
package com.talbebex.android.ui.screens.participation.waiver.history

import android.view.ViewGroup

import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverConsentModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel

import io.reactivex.Observable

class ParticipationWaiverHistoryAdapter(
    val participationWaiverProvider: (id: Long) -> Observable<Optional<ParticipationWaiverModel>>,
    val onWaiverClickListener: (category: ParticipationWaiverConsentModel) -> Unit,
    binding: () -> CompositeDisposable) :
    CoreAdapter<ParticipationWaiverConsentModel>(binding) {

    /**
     * viewType is ignored, so all rows use one holder type and its default layout.
     */
    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ParticipationWaiverConsentModel> =
        ParticipationWaiverConsentViewHolder(parent, participationWaiverProvider, onWaiverClickListener)

}
