/*
 * Holds six integer credit caps: term and period limits for events, courses and on-demand.
 */
package com.talbebex.android.data.api.dto

data class PackageMembershipCreditCapsDto(
    val termEvents: Int,
    val termCourses: Int,
    val termOnDemand: Int,
    val periodEvents: Int,
    val periodCourses: Int,
    val periodOnDemand: Int,
)
