package com.talbebex.android.domain.interactors.impl

/**
 * The reservation answers with no body.
 */
typealias ReserveCourseBookingRequestResponse = Void

/**
 * Returns whatever apiCall yields, null included; the response is not saved locally.
 */
suspend fun CoursesDataManagerImpl.reserveCourseBookingSuspend(
    providerId: Long,
    courseId: Long,
    placesToReserve: Int
): ReserveCourseBookingRequestResponse? =
    apiCall<ReserveCourseBookingRequestResponse>(errorMapper, true) {
        apiHelper.reserveCourseBookingSuspend(providerId, courseId, placesToReserve)
    }
