/*
 * Suspending call that returns the API's course bookings for a user without storing them.
 */
package com.talbebex.android.domain.interactors.impl

private suspend fun CoursesDataManagerImpl.getUserCourseBookingsResponse(userId: Long) =
    apiHelper.getUserCourseBookingsSuspend(userId)
