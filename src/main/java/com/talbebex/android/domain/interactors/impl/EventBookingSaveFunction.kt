/*
 * Singleton function value that saves one booking DTO through the given helper and returns the
 * helper's Long result.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventBookingDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal object EventBookingSaveFunction : (SaveEntityHelper, EventBookingDto) -> Long {

  override fun invoke(helper: SaveEntityHelper, booking: EventBookingDto): Long {
    return helper.saveEventBooking(booking)
  }
}
