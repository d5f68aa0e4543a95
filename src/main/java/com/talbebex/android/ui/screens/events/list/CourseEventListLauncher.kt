/*
 * Carries a provider id and a course id as a Parcelable so they can travel as an Intent extra into
 * the event list screen.
 */
package com.talbebex.android.ui.screens.events.list

import android.os.Parcel
import android.os.Parcelable

class CourseEventListLauncher(val providerId: Long, val courseId: Long) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(providerId)
            writeLong(courseId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseEventListLauncher> {
            override fun createFromParcel(source: Parcel): CourseEventListLauncher =
                CourseEventListLauncher(source.readLong(), source.readLong())

            override fun newArray(size: Int): Array<CourseEventListLauncher?> = arrayOfNulls(size)
        }
    }
}
