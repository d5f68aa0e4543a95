/*
 * A property reference to CourseDetailsFragment.presenter, bound to one fragment instance given as
 * the receiver. get reads the field. set casts the value to CourseDetailsPresenter and stores it.
 */
package com.talbebex.android.ui.screens.courses.details

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CourseDetailsFragmentPresenterReference(
    courseDetailsFragment: CourseDetailsFragment,
) : MutablePropertyReference0Impl(
    courseDetailsFragment,
    CourseDetailsFragment::class.java,
    "presenter",
    "getPresenter()Lcom/talbebex/android/ui/screens/courses/details/CourseDetailsPresenter;",
    0
) {
    /**
     * Reading the lateinit field throws if it has not been set yet.
     */
    override fun get(): Any? {
        return (receiver as CourseDetailsFragment).presenter
    }

    override fun set(value: Any?) {
        (receiver as CourseDetailsFragment).presenter = value as CourseDetailsPresenter
    }
}
