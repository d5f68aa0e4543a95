/*
 * Links an event to one alternative event as a Room row whose id Room generates on insert.
 */
package com.talbebex.android.domain.models.event

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class EventAlternativeModel(
    val eventId: Long,
    val alternativeEventId: Long,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
)
