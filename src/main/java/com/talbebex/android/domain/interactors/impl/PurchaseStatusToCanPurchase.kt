/*
 * Reads canPurchase from a purchase status, treating null as false so the stream always gets a
 * Boolean.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackageMembershipPurchaseStatusDto
import io.reactivex.functions.Function

object PurchaseStatusToCanPurchase : Function<PackageMembershipPurchaseStatusDto, Boolean> {
    override fun apply(it: PackageMembershipPurchaseStatusDto) = it.canPurchase ?: false
}
