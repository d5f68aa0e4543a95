package com.talbebex.android.domain.models.event

/**
 * This is not a data class, so equality is by reference. id defaults to 0 when not supplied.
 */
class UserEventModel (
                val userId: Long,
                val eventId: Long,
                val id: Long = 0
)
