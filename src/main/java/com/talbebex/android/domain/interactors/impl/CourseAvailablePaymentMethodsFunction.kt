/*
 * Fetches the payment methods a course accepts from the API and saves them locally before passing
 * them downstream. The incoming Boolean picks the endpoint: the V2 call also sends the places to
 * reserve and the sub-profile flag, while the older call sends only the provider and course ids.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.payments.ObjectPaymentMethodModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class CourseAvailablePaymentMethodsFunction(
        private val impl: CoursesDataManagerImpl,
        private val providerId: Long,
        private val courseId: Long,
        private val placesToReserve: Int,
        private val includesSubProfiles: Boolean
) : Function<Boolean, SingleSource<out Any>> {
    override fun apply(enabled: Boolean): SingleSource<out Any> {
        // Both branches save under the same course-based id, so whichever endpoint answers last
        // overwrites what was stored for this course.
        return if (enabled) {
            impl.apiHelper.getProviderCourseAvailablePaymentMethodsV2(providerId, courseId, placesToReserve, includesSubProfiles)
                    .doOnSuccess {
                        impl.saveEntityHelper.saveUserPaymentMethods(ObjectPaymentMethodModel.getIdForCourse(courseId), it)
                    }
        } else {
            impl.apiHelper.getProviderCourseAvailablePaymentMethods(providerId, courseId)
                    .doOnSuccess {
                        impl.saveEntityHelper.saveUserPaymentMethods(ObjectPaymentMethodModel.getIdForCourse(courseId), it)
                    }
        }
    }

}
