/*
 * Function object that passes a possibly null booking DTO to SaveEntityHelper.saveEventBooking and
 * returns its Long.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventBookingDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal object SaveEventBookingFunction: Function2<SaveEntityHelper, EventBookingDto?, Long>
{
	override fun invoke(p1: SaveEntityHelper, p2: EventBookingDto?)
		= p1.saveEventBooking(p2)
}
