/*
 * Extension functions that wrap event domain models in their data-model types; toEventDataModel
 * passes the item and status separately, while the other two pass the whole receiver.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.EventStatusDataModel
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.event.EventStatusModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel

/**
 * The stored models as the data models EventDetailsViewModel shows.
 */
internal fun EventWithStatusItemModel.toEventDataModel() = EventDataModel(eventItemModel, eventStatus)

/**
 * Builds the same wrapper that EventBookingListDataFlow and EventBookingsDataFlow create for each
 * list element.
 */
internal fun EventBookingModel.toEventBookingDataModel() = EventBookingDataModel(this)

/**
 * Wraps the whole status model, giving the type from which OnlineUrlLoginTextFlow reads onlineUrl
 * and onlineUrlLoginText.
 */
internal fun EventStatusModel.toEventStatusDataModel() = EventStatusDataModel(this)
