/*
 * Room entity linking a course to an on-demand object.
 */
package com.talbebex.android.domain.models.courses

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The default key joins both ids, so course 12 and object 34 give "12|34".
 */
@Entity(indices = [Index("courseId"), Index("onDemandObjectId")])
class CourseOnDemandObjectModel(
        val courseId: Long,
        val onDemandObjectId: Long,

        @PrimaryKey val id: String = "$courseId|$onDemandObjectId"
)
