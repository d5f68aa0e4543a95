/*
 * Turns a date into a request for one provider's events across that date's month. On success it
 * passes the list, with the range bounds in milliseconds, to GymMonthEventsConsumer for saving.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.utils.copy
import com.talbebex.android.base.utils.millisWithTimezone
import com.talbebex.android.base.utils.setZeroTime
import com.talbebex.android.data.api.dto.EventDto
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Calendar

internal class GymMonthEventsFunction(
    private val impl: EventSubDataManagerImpl,
    private val providerId: Long
) : Function<Calendar, SingleSource<out List<EventDto>>> {

    override fun apply(calendar: Calendar): SingleSource<out List<EventDto>> {
        val calStartFrom = calendar.copy().apply {
            set(Calendar.DATE, 1)
        }
        val startFrom = calStartFrom.setZeroTime().millisWithTimezone()
        // For example, a calendar on 17 March gives startFrom on the first of March and endFrom on
        // the first of April, so the range covers the whole month.
        calStartFrom.add(Calendar.MONTH, 1)
        val endFrom = calStartFrom.millisWithTimezone()
        // The API expects the month range in seconds
        return impl.apiHelper.getProviderEvents(providerId, startFrom / 1000L, endFrom / 1000L)
            .doOnSuccess(GymMonthEventsConsumer(impl, providerId, startFrom, endFrom))
    }
}
