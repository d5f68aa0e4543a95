package com.talbebex.android.domain.models.courses

/**
 * The default id joins both keys, so courseId 5 and onDemandObjectId 12 give "5|12".
 */
class CourseOnDemandObjectModel(
        val courseId: Long,
        val onDemandObjectId: Long,

        val id: String = "$courseId|$onDemandObjectId"
)
