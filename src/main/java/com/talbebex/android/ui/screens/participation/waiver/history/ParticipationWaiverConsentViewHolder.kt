/*
 * Binds one accepted waiver consent to a list row. It looks up the waiver through the supplied
 * provider and shows its version name with the regionally formatted acceptance date. Clicking a
 * filled row passes the consent model to onWaiverClickListener.
 */
package com.talbebex.android.ui.screens.participation.waiver.history

import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverConsentModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel

import io.reactivex.Observable

class ParticipationWaiverConsentViewHolder(
    val viewGroup: ViewGroup,
    val participationWaiverProvider: (id: Long) -> Observable<Optional<ParticipationWaiverModel>>,
    val onWaiverClickListener: (category: ParticipationWaiverConsentModel) -> Unit,
    @LayoutRes layoutId: Int = R.layout.participation_waiver_consent_item) :
    CoreAdapter.ViewHolder<ParticipationWaiverConsentModel>(layoutId, viewGroup) {

    /**
     * Looked up on first access, then reused each time show runs for this holder.
     */
    val vText: TextView by lazy { itemView.findViewById<TextView>(R.id.item_text) }

    override fun show(data: ParticipationWaiverConsentModel, position: Int, totalSize: Int) {
        // Text and click listener are set only when the provider emits a present waiver. An empty
        // Optional leaves the row blank and without a click listener.
        vText.text = ""
        // Resetting the text and listener first keeps the row from showing an earlier item's
        // values when this holder gets new data.
        itemView.setOnClickListener(null)
        val observable = participationWaiverProvider(data.participationWaiverId).doIfPresent {
            itemView.setOnClickListener { onWaiverClickListener(data) }
            vText.text = viewGroup.context.getString(
                R.string.participation_information_waiver_consent_item,
                it.versionName,
                data.getAcceptedAtDate()!!.regionalFormat(viewGroup.context)
            )
        }

        // The waiver reaches the row only through this subscription, so the text and listener set
        // above depend on it.
        observable.bindSubscribe()
    }
}
