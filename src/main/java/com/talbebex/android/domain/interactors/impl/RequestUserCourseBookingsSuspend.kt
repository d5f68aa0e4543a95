package com.talbebex.android.domain.interactors.impl

suspend fun CoursesDataManagerImpl.requestUserCourseBookingsSuspend(userId: Long): List<Long>? =
    apiCall(errorMapper, true) {
        apiHelper.requestUserCourseBookingsSuspend(userId)
    }?.let { courseBookings ->
        saveEntityHelper.saveListInTransaction(courseBookings) {
            // Saves each booking with its course and yields the saved ids.
            saveCourseBooking(it)
        }
    }
