package com.talbebex.android.domain.interactors.impl

suspend fun CoursesDataManagerImpl.requestUserCourseBookingsSuspend(userId: Long): List<CourseBooking>? =
    apiCall(errorMapper, true) {
        apiHelper.requestUserCourseBookingsSuspend(userId)
    }?.let { courseBookings ->
        saveEntityHelper.saveListInTransaction(courseBookings) {
            // Keeps only bookings whose isActiveForUser is false; a null value throws.
            filter { !it.isActiveForUser!! }
        }
    }
