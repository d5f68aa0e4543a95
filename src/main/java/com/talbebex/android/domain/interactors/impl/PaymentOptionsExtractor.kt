/*
 * Pulls the list of payment option strings out of a membership purchase status.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseStatusModel

import io.reactivex.functions.Function

internal object PaymentOptionsExtractor : Function<PackageMembershipPurchaseStatusModel, List<String>?> {
    override fun apply(purchaseStatus: PackageMembershipPurchaseStatusModel): List<String>? {
        // The safe call returns null when paymentOptions is null instead of reading list.
        return purchaseStatus.paymentOptions?.list
    }
}
