package com.talbebex.android.data.api.dto

/**
 * A user's purchased package, either a pass or a bundle.
 */
data class PackagePurchaseDto(
    override val id: Long,
    override val created: Long?,
    override val updated: Long?,
    override val gcStatus: Int?,
    override val objectScope: Int?,
    override val visibility: Int?,
    val availableEvents: Int?,
    val autoRenew: Boolean?,
    val expiredTimestamp: Long?,
    val displayPurchaseMethod: String?,
    val expiresTimestamp: Long?,
    val isLive: Boolean?,
    val packageBundle: PackageBundleDto?,
    val packageId: Long,
    val packagePass: PackagePassDto?,
    val packageType: String,
    val providerId: Long,
    val purchasedTimestamp: Long?,
    val purchaseMethod: String?,
    val userId: Long
) : TalbebexObjectDto
