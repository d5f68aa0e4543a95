/*
 * Converts a v2 package purchase into the older PackagePurchaseDto. It derives the package id,
 * type and provider from whichever nested bundle or pass is present, and converts each nested
 * package through its own compat property.
 */
package com.talbebex.android.data.api.dto.v2

import com.talbebex.android.data.api.dto.PackagePurchaseDto

class V2PackagePurchaseDto(
    val id: Long?,
    val updated: Long?,
    val scope: Int?,
    val allowedScope: Int?,
    val gcStatus: Int?,
    val userId: Long?,
    val cost: Long?,
    val datePurchased: Long?,
    val dateExpires: Long?,
    val availableEvents: Int?,
    val isLive: String?,
    val autoRenew: String?,
    val packageBundle: V2PackageBundleDto?,
    val packagePass: V2PackagePassDto?,
    val expiredOn: Long?
) {
    /**
     * Computed on each read. The flags arrive as strings: only an exact "true" gives true, so null
     * or "True" give false. With both packages null, packageId and providerId are 0L and
     * packageType is "pass". A pass alone supplies its own id and gymProfile id, each falling back
     * to 0L when null. created, updated and visibility are fixed at 0.
     */
    val compat: PackagePurchaseDto
        get() {
            // A bundle takes precedence over a pass when both are present
            return PackagePurchaseDto(
                id = id ?: 0L,
                created = 0L,
                updated = 0L,
                gcStatus = gcStatus,
                objectScope = scope,
                visibility = 0,
                availableEvents = availableEvents,
                autoRenew = autoRenew == "true",
                expiredTimestamp = null,
                displayPurchaseMethod = null,
                expiresTimestamp = dateExpires,
                isLive = isLive == "true",
                packageBundle = packageBundle?.compat,
                packageId = if (packageBundle != null) packageBundle.id ?: 0L else packagePass?.id ?: 0L,
                packagePass = packagePass?.compat,
                packageType = if (packageBundle != null) "bundle" else "pass",
                providerId = if (packageBundle != null) packageBundle.gymProfile?.id ?: 0L
                    else packagePass?.gymProfile?.id ?: 0L,
                purchasedTimestamp = datePurchased,
                purchaseMethod = null,
                userId = userId ?: 0L
            )
        }
}
