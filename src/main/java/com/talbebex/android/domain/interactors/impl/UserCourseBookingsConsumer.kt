/*
 * RxJava consumer that stores a fetched list of a user's course bookings through
 * saveListInTransaction. Its beforeSaving hook clears that user's stored bookings.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.CourseBookingDto
import io.reactivex.functions.Consumer

internal class UserCourseBookingsConsumer(
    private val manager: CoursesDataManagerImpl,
    private val userId: Long
) : Consumer<List<CourseBookingDto>> {
    override fun accept(list: List<CourseBookingDto>) {
        manager.saveEntityHelper.saveListInTransaction(
            list,
            saveSingle = { item: CourseBookingDto -> saveCourseBooking(item) },
            beforeSaving = { _, _ ->
                manager.databaseHelper.deleteUserCourseBookings(userId, 1)
            }
        )
    }
}
