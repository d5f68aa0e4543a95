/*
 * Packs a user id, a course booking id and a course id into a Parcel and rebuilds them through
 * Creator; writeToParcel and createFromParcel must handle the same three longs in the same order.
 */
package com.talbebex.android.ui.screens.courses.booking.details

import android.os.Parcel
import android.os.Parcelable

class UserCourseBookingDetailsLauncher : Parcelable {

	val userId: Long
	val courseBookingId: Long
	val courseId: Long

	constructor(userId: Long, courseBookingId: Long, courseId: Long) {
		this.userId = userId
		this.courseBookingId = courseBookingId
		this.courseId = courseId
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(userId)
		parcel.writeLong(courseBookingId)
		parcel.writeLong(courseId)
	}

	companion object {

		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<UserCourseBookingDetailsLauncher> = Creator()
	}

	class Creator : Parcelable.Creator<UserCourseBookingDetailsLauncher> {
		override fun createFromParcel(parcel: Parcel): UserCourseBookingDetailsLauncher {
			// Arguments are evaluated left to right, so the reads fill userId, courseBookingId and
			// courseId in the order they were written.
			return UserCourseBookingDetailsLauncher(parcel.readLong(), parcel.readLong(), parcel.readLong())
		}

		override fun newArray(size: Int): Array<UserCourseBookingDetailsLauncher?> {
			return arrayOfNulls(size)
		}

	}

}
