package com.talbebex.android.domain.models.event

/**
 * id defaults to 0, so an instance can be built from the two event ids alone.
 */
class EventAlternativeModel(
    val eventId: Long,
    val alternativeEventId: Long,
    val id: Long = 0,
)
