package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.CourseBookingDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

// Saves through the manager's own helper, not the lambda receiver.
private class UserCourseBookingSaver(private val manager: CoursesDataManagerImpl) :
    (SaveEntityHelper, CourseBookingDto) -> Long {
    /**
     * The receiver argument is ignored, so the result does not depend on which helper the caller
     * passes.
     */
    override fun invoke(receiver: SaveEntityHelper, it: CourseBookingDto): Long {
        return manager.saveEntityHelper.saveCourseBooking(it)
    }
}
