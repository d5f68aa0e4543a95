/*
 * Holds the settings for a new event at one gym as a plain value holder. Core fields such as
 * title, category, times and type are non-null, while optional settings are nullable.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.data.api.dto.LocationDto

/**
 * Only defaultPicture is var, so it can be replaced after construction. As this is not a data
 * class, equality is by identity, including the recurringDays array.
 */
class CreateEventRequest(
    val gymId: Long,
    val about: String?,
    val allowPayOnDoor: Boolean?,
    val bookingCap: Int?,
    val cancellationPolicy: String?,
    val capacity: Int?,
    val categoryId: Long,
    var defaultPicture: String,
    val difficulty: Int,
    val endTimestamp: Long,
    val eventDuration: Int,
    val eventType: Int,
    val gender: Int,
    val hostId: Long?,
    val joiningInstructions: String?,
    val location: LocationDto?,
    val packageBand: Long?,
    val recurringDays: Array<Int>?,
    val recurring: Boolean?,
    val startTimestamp: Long,
    val ticketPrice: Long?,
    val title: String,
    val visibility: Int,
    val windowSessionGap: Int?,
    val windowSessionLength: Int?,
    val windowTravelTime: Int?
)
