/*
 * Plain value holder for term and period credit caps; it is not a Room entity.
 */
package com.talbebex.android.domain.models.packages

data class PackageMembershipCreditCapsModel(
    val termEvents: Int,
    val termCourses: Int,
    val termOnDemand: Int,
    val periodEvents: Int,
    val periodCourses: Int,
    val periodOnDemand: Int
)
