package com.talbebex.android.domain.models.packages

/**
 * The default id joins the fields with '|', so 5, 9, "b" gives "5|9|b".
 */
class CoursePackageModel(
    val courseId: Long,
    val packageId: Long,
    val packageType: String,
    val id: String = "$courseId|$packageId|$packageType"
)
