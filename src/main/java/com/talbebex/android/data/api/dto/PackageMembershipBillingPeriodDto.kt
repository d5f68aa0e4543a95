/*
 * Data class; every field is non-null, including the nested usage counts object.
 */
package com.talbebex.android.data.api.dto

import java.util.Date

data class PackageMembershipBillingPeriodDto(
    val id: Long,
    val period: Long,
    val startsAt: Date,
    val endsAt: Date,
    val usage: PackageMembershipBillingPeriodUsageDto
)
