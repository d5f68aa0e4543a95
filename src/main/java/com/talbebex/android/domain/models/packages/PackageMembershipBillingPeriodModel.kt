/*
 * Room entity for one billing period of a package purchase, counting the courses, events and
 * on-demand objects used in that period.
 */
package com.talbebex.android.domain.models.packages

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Indexes on purchase, period number and both dates let periods be found by purchase or by time
 * range.
 */
@Entity(indices = [Index("packagePurchaseId"), Index("period"), Index("startsAt"), Index("endsAt")])
class PackageMembershipBillingPeriodModel(
    @PrimaryKey val id: Long,
    val packagePurchaseId: Long,
    val period: Long,
    val startsAt: Date,
    val endsAt: Date,
    val coursesUsage: Int,
    val eventsUsage: Int,
    val onDemandUsage: Int
)
