/*
 * Data class holding three non-null Int counts, nested as the usage of one billing period.
 */
package com.talbebex.android.data.api.dto

data class PackageMembershipBillingPeriodUsageDto(
    val courses: Int,
    val events: Int,
    val onDemand: Int
)
