/*
 * Loads a course's status from the V2 API through apiCall and saves it for that course, returning
 * the save result.
 */
package com.talbebex.android.domain.interactors.impl

class CourseStatusSuspendRequest(
        private val impl: CoursesDataManagerImpl,
        private val providerId: Long,
        private val courseId: Long
) {
    suspend operator fun invoke(): Long? {
        return impl.apiCall(impl.errorMapper, true) {
            impl.apiHelper.getCourseStatusV2Suspend(providerId, courseId)
        }?.let {
            impl.saveEntityHelper.saveCourseStatus(courseId, it)
        }
    }
}
