package com.talbebex.android.domain.models.packages

import java.util.Date

/**
 * startsAt and endsAt are required, and usage is counted separately for courses, events and
 * on-demand objects.
 */
class PackageMembershipBillingPeriodModel(
    val id: Long,
    val packagePurchaseId: Long,
    val period: Long,
    val startsAt: Date,
    val endsAt: Date,
    val coursesUsage: Int,
    val eventsUsage: Int,
    val onDemandUsage: Int
)
