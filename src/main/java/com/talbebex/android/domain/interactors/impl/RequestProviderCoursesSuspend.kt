/*
 * Fetches a provider's courses through a suspending API call and stores any returned list the same
 * way ProviderCoursesConsumer does.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.CourseDto

private suspend fun CoursesDataManagerImpl.requestProviderCoursesSuspend(providerId: Long): List<Long>? {
    // If apiCall yields null, nothing is deleted or saved, and the function returns null.
    return apiCall(errorMapper, true) {
        apiHelper.getProviderCoursesSuspend(providerId)
    }?.let { providerCourses ->
        saveEntityHelper.saveListInTransaction(
            providerCourses,
            saveSingle = { item: CourseDto -> saveCourse(item) },
            beforeSaving = { _, _ -> this@requestProviderCoursesSuspend.databaseHelper.deleteProviderCourses(providerId) }
        )
    }
}
