/*
 * Describes one purchase of an on-demand object by its onDemandId, with a status and its
 * first-purchase and expiry times.
 */
package com.talbebex.android.data.api.dto

import java.util.Date

/**
 * onDemandObject may be null, while onDemandId and status are always present.
 */
data class OnDemandObjectPurchaseDto(
    override val id: Long,
    override val createdAt: Date?,
    override val updatedAt: Date?,
    override val gcStatus: Int?,
    override val objectScope: Int?,
    val onDemandId: Long,
    val status: String,
    val firstPurchasedAt: Date?,
    val expiresAt: Date?,
    val onDemandObject: OnDemandObjectDto?,
) : TalbebexObjectDto
