/*
 * Room entity linking a course to a package of a given type.
 */
package com.talbebex.android.domain.models.packages

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * By default the id joins the three fields with "|": course 4, package 9 and type T give "4|9|T",
 * so each triple maps to one row.
 */
@Entity(indices = [Index("courseId"), Index("packageId"), Index("packageType")])
class CoursePackageModel(
    val courseId: Long,
    val packageId: Long,
    val packageType: String,
    @PrimaryKey val id: String = "$courseId|$packageId|$packageType"
)
