/*
 * Suspending version of the gym month fetch: it builds the month range around the given date,
 * fetches that provider's events and saves them.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.utils.convertToTimestamp
import com.talbebex.android.base.utils.copy
import com.talbebex.android.base.utils.setZeroTime
import java.util.Calendar

internal suspend fun EventSubDataManagerImpl.saveGymMonthEvents(calendar: Calendar, providerId: Long): List<Long>? {
    val copiedCal = calendar.copy().apply {
        set(Calendar.DATE, 1)
    }

    val startFrom = copiedCal.setZeroTime().convertToTimestamp()
    copiedCal.add(Calendar.MONTH, 1)
    val endFrom = copiedCal.convertToTimestamp()

    val list = apiCall(errorMapper, true) {
        apiHelper.getProviderEventsSuspend(providerId, startFrom, endFrom)
    }
    // A null result from apiCall skips saving and returns null. Otherwise the save gets the bounds
    // divided by 1000, so 5000 becomes 5, and its result is returned.
    return list?.let {
        saveEntityHelper.saveProviderEvents(providerId, startFrom / 1000, endFrom / 1000, it)
    }
}
