/*
 * Bundles an event with its user status and optional host and provider profiles, and derives how
 * many places the user may take.
 */
package com.talbebex.android.domain.models.event

import com.talbebex.android.domain.models.provider.ProviderModel
import com.talbebex.android.domain.models.user.UserProfileModel
import kotlin.math.min

class FullEventItemModel(
        val event: EventModel,
        val eventStatus: EventStatusModel,
        val hostProfile: UserProfileModel?,
        val gymProfile: ProviderModel?,
) {

    // With -1 places available and a booking cap above 1, the cap is the limit
    fun getMaxAvailablePlaces(): Int {
        // For example, placesAvailable -1 with bookingCap 4 gives 4.
        return if (this.eventStatus.placesAvailable == -1 && this.event.bookingCap > 1) {
            this.event.bookingCap
        } else {
            // For example, 5 places with cap 3 gives 3. A value of -1 with cap 1 falls through
            // here and yields -1.
            min(this.eventStatus.placesAvailable, this.event.bookingCap)
        }
    }

    /**
     * Every instance of this class reports false.
     */
    val isUserCalendarEvent: Boolean
        get() = false
}
