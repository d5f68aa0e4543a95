/*
 * Books a course through the V3 API as an extension on CoursesDataManagerImpl, stores what the
 * server returns, and reports the sponsored promotion. apiCall runs the request with the shared
 * error mapper and may yield null, in which case nothing is saved.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.request.MakeCourseBookingRequestV3
import com.talbebex.android.domain.data_models.CourseBookingSuccessDataModel

internal suspend fun CoursesDataManagerImpl.bookCourseResult(
    providerId: Long,
    courseId: Long,
    bookingRequest: MakeCourseBookingRequestV3
): CourseBookingSuccessDataModel {
    val bookingResponse =
        apiCall(errorMapper, showAppExceptionMessage = true) {
            apiHelper.bookCourseV3(
                providerId = providerId,
                courseId = courseId,
                request = bookingRequest
            )
        }

    if (bookingResponse != null) {
        val bookingRecords = bookingResponse.bookingRecords

        // Each booking record is passed to saveCourseBooking through saveListInTransaction.
        saveEntityHelper.saveListInTransaction(bookingRecords) {
            saveEntityHelper.saveCourseBooking(it)
        }

        // Package purchase and sponsored promotion are optional in the response and saved only
        // when present.
        bookingResponse.packagePurchase?.let { saveEntityHelper.savePackagePurchase(it) }
        bookingResponse.sponsoredPromotion?.let { saveEntityHelper.saveSponsoredPromotionView(it) }
    }

    // A null response still gives a result, with a null promotion.
    return CourseBookingSuccessDataModel(
        sponsoredPromotion = bookingResponse?.sponsoredPromotion
    )
}
