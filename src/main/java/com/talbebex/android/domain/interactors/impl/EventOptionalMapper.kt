/*
 * Converts an optional event-with-status model into an optional EventDataModel for an Rx map step.
 * The actual conversion is delegated to EventSubDataManagerImpl, so its rules are kept in one
 * place.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import io.reactivex.functions.Function

/**
 * Maps the event model to event data model
 */
internal class EventOptionalMapper(private val impl: EventSubDataManagerImpl)
    : Function<Optional<EventWithStatusItemModel>, Optional<EventDataModel>> {
    @Throws(Exception::class)
    override fun apply(it: Optional<EventWithStatusItemModel>): Optional<EventDataModel> {
        return it.map {
            // The lambda receives the wrapped model, not the Optional, and passes it to the
            // manager.
            impl.mapEventModelToDataModel(it)
        }
    }
}
