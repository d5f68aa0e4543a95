/*
 * Parcelable argument that carries a provider id and a course id to the on-demand object list;
 * writeToParcel and the private Parcel-reading function must keep the same field order.
 */
package com.talbebex.android.ui.screens.on_demand.list

import android.os.Parcel
import android.os.Parcelable

class CourseOnDemandObjectsLauncher(
        val providerId: Long,
        val courseId: Long
) : Parcelable {

    /**
     * Returns 0 because the object holds only two longs and no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(providerId)
        parcel.writeLong(courseId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseOnDemandObjectsLauncher> = Creator()
    }

    class Creator : Parcelable.Creator<CourseOnDemandObjectsLauncher> {
        override fun createFromParcel(parcel: Parcel): CourseOnDemandObjectsLauncher {
            return CourseOnDemandObjectsLauncher(parcel)
        }

        override fun newArray(size: Int): Array<CourseOnDemandObjectsLauncher?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * Acts as a secondary constructor from a Parcel. The reads must follow the writeToParcel order,
 * provider id then course id, or the two ids swap.
 */
private fun CourseOnDemandObjectsLauncher(parcel: Parcel): CourseOnDemandObjectsLauncher {
    return CourseOnDemandObjectsLauncher(
            providerId = parcel.readLong(),
            courseId = parcel.readLong()
    )
}
