/*
 * Groups a full event with its optional interest data and alternative events with status;
 * hasPackages defaults to false.
 */
package com.talbebex.android.domain.models.event

import com.talbebex.android.domain.data_models.InterestDataModel

class EventDetailsModel(
    val event: FullEventItemModel,
    val interest: InterestDataModel?,
    val alternativeEvents: List<EventWithStatusItemModel>,
    val hasPackages: Boolean = false
)
