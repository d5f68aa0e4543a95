/*
 * Holds an optional credit count and optional package and membership purchases; only the status
 * text is non-null.
 */
package com.talbebex.android.data.api.dto.v2

import com.talbebex.android.data.api.dto.PackageMembershipPurchaseDto
import com.talbebex.android.data.api.dto.PackagePurchaseDto

data class AvailableCreditsDto(
    val availableCredits: Int?,
    val packagePurchase: PackagePurchaseDto?,
    val statusText: String,
    val membershipPurchase: PackageMembershipPurchaseDto?
)
