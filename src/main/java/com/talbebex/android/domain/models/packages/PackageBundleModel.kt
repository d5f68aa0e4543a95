/*
 * Room entity for a package bundle whose fields all override members of PackageModel, so it can be
 * used wherever a PackageModel is expected; it is indexed for lookups by provider and status.
 */
package com.talbebex.android.domain.models.packages

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.talbebex.android.base.android.EncodedArray

/**
 * Unlike the on-demand models' Date fields, created, updated and firstPublishedTimestamp are Long
 * values; validForObjects is the only nullable field, so readers must handle its absence.
 */
@Entity(indices = [Index("providerId"), Index("status")])
class PackageBundleModel(
    @PrimaryKey override val id: Long,
    override val created: Long,
    override val updated: Long,
    override val objectScope: Int,
    override val gcStatus: Int,
    override val visibility: Int,
    override val allowMultiBook: Boolean,
    override val colour: String,
    override val cost: Long,
    override val eventCount: Int,
    override val eventType: Int,
    override val expiryDuration: String,
    override val firstPublishedTimestamp: Long,
    override val futureBookingLimit: String,
    override val name: String,
    override val paymentOptions: String,
    override val providerId: Long,
    override val status: Int,
    override val statusText: String,
    override val subTitle: String,
    override val termsText: String,
    override val type: String,
    override val description: String,
    override val validForObjects: EncodedArray<String>?

) : PackageModel()
