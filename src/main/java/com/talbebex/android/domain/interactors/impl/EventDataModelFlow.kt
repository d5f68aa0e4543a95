/*
 * Flow that maps each upstream event-with-status item to an EventDataModel; every collect starts a
 * fresh collection of upstream and routes its items through EventDataModelMapCollector.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventDataModelFlow(private val upstream: Flow<EventWithStatusItemModel>) :
    Flow<EventDataModel> {

    override suspend fun collect(collector: FlowCollector<EventDataModel>) {
        upstream.collect(EventDataModelMapCollector(collector))
    }
}
