/*
 * Merges a course's payment options with the user's own payment methods into one list, as an
 * RxJava BiFunction that combining operators can call with the latest course and method list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel

import io.reactivex.functions.BiFunction

internal object AvailablePaymentMethodsCombiner : BiFunction<CourseDataModel, List<PaymentMethodDataModel>, List<PaymentMethodDataModel>> {

    override fun apply(
        course: CourseDataModel,
        userPaymentMethods: List<PaymentMethodDataModel>
    ): List<PaymentMethodDataModel> {

        // User methods come first and keep their order, and any on-door entry goes last, so two
        // user methods plus on-door give three entries.
        val list = ArrayList<PaymentMethodDataModel>()

        list.addAll(userPaymentMethods)

        // Courses that accept payment at the door get an extra on-door method
        if (course.hasPaymentMethod("onDoor")) {
            list.add(PaymentMethodDataModel(payOnTheDoor = true))
        }

        // toList hands back a new read-only list rather than the ArrayList being built here.
        return list.toList()
    }
}
