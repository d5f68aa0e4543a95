/*
 * Gives read and write access to one fragment's presenter property as a Kotlin property reference,
 * with that fragment as the receiver.
 */
package com.talbebex.android.ui.screens.courses.booking.result

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CourseBookingResultFragmentPresenterReference(fragment: CourseBookingResultFragment) : MutablePropertyReference0Impl(fragment, CourseBookingResultFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/courses/booking/result/CourseBookingResultPresenter;", 0) {
    override fun get(): Any? {
        return (receiver as CourseBookingResultFragment).presenter
    }

    /**
     * The cast throws ClassCastException for any value that is not a CourseBookingResultPresenter.
     */
    override fun set(value: Any?) {
        (receiver as CourseBookingResultFragment).presenter = value as CourseBookingResultPresenter
    }
}
