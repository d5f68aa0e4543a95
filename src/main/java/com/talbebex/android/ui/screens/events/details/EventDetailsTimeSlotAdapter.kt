/*
 * Lists EventDataModel time slots and creates the same EventDetailsTimeSlotViewHolder for every
 * viewType. The binding lambda is passed straight through to CoreAdapter.
 */
package com.talbebex.android.ui.screens.events.details

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.EventDataModel

class EventDetailsTimeSlotAdapter(binding: () -> CompositeDisposable) : CoreAdapter<EventDataModel>(binding) {
    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<EventDataModel> {
        return EventDetailsTimeSlotViewHolder(parent)
    }
}
