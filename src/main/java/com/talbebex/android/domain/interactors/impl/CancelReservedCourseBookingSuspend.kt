/*
 * Cancels a reserved course booking by running the API request through apiCall with the shared
 * error mapper, returning apiCall's result.
 */
package com.talbebex.android.domain.interactors.impl

internal suspend fun CoursesDataManagerImpl.cancelReservedCourseBookingSuspend(
    providerId: Long,
    courseId: Long
) = apiCall(errorMapper, showAppExceptionMessage = true) {
    apiHelper.cancelReservedCourseBookingSuspend(
        providerId = providerId,
        courseId = courseId
    )
}
