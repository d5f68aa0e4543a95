/*
 * Sends a request to reserve a number of places on a provider's course, and saves nothing locally.
 */
package com.talbebex.android.domain.interactors.impl

suspend fun CoursesDataManagerImpl.reserveCourseBookingSuspend(
    providerId: Long,
    courseId: Long,
    placesToReserve: Int
): Void? =
    apiCall<Void>(errorMapper, true) {
        apiHelper.reserveCourseBookingSuspend(providerId, courseId, placesToReserve)
    }
