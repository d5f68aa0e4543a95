/*
 * Wraps a course booking response DTO as is in a CourseBookingSuccessDataModel, as an RxJava
 * Function for operators such as map.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.CourseBookingResponseDto
import com.talbebex.android.domain.data_models.CourseBookingSuccessDataModel

import io.reactivex.functions.Function

internal object BookCourseSuccessMapper : Function<CourseBookingResponseDto, CourseBookingSuccessDataModel> {
    override fun apply(it: CourseBookingResponseDto): CourseBookingSuccessDataModel {
        return CourseBookingSuccessDataModel(courseBookingSuccessDto = it)
    }
}
