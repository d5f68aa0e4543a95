/*
 * Renders one EventDataModel as a time-slot row. Every row except the first shows a divider, and
 * the time text is disabled once the event is finished. The text itself is filled from an
 * observable of display strings obtained with the parent's context.
 */
package com.talbebex.android.ui.screens.events.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.EventDataModel

class EventDetailsTimeSlotViewHolder(private val viewGroup: ViewGroup) : CoreAdapter.ViewHolder<EventDataModel>(R.layout.event_time_slot_item, viewGroup) {

    val vTime: TextView by lazy {
        itemView.findViewById<TextView>(R.id.event_item_time)
    }

    val vDivider: View by lazy {
        itemView.findViewById<View>(R.id.event_item_underline)
    }

    override fun show(data: EventDataModel, position: Int, totalSize: Int) {
        // Position 0 hides the divider; positions 1, 2 and so on show it.
        vDivider.visible(position != 0)
        vTime.isEnabled = data.isFinished.not()

        // Each emission overwrites the time text. The subscription is handed to bindSubscribe
        // under the name providerProfile.
        data.getTimeDisplayObservable(viewGroup.context)
            .doOnNext {
                vTime.text = it
            }
            .bindSubscribe(bindName = "providerProfile")
    }
}
