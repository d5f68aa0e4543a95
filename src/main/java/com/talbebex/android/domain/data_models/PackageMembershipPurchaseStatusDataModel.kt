/*
 * Exposes a membership purchase status record through getter functions. The raw payment and expiry
 * dates are converted into Calendar values with DateUtils, while the terms text and purchase flag
 * are returned as stored.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.domain.models.PaymentOption
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseStatusModel

import java.util.Calendar

open class PackageMembershipPurchaseStatusDataModel(
    private val purchaseStatusModel: PackageMembershipPurchaseStatusModel
) : DataModel {

    fun getPurchaseTermsText() = purchaseStatusModel.purchaseTermsText

    fun getFirstPaymentDate(): Calendar? {
        return purchaseStatusModel.firstPaymentDate?.let { DateUtils.createFrom(it) }
    }

    fun getFinalPaymentDate(): Calendar? {
        return purchaseStatusModel.finalPaymentDate?.let { DateUtils.createFrom(it) }
    }

    fun getExpiryDate(): Calendar? {
        return purchaseStatusModel.expiryDate?.let { DateUtils.createFrom(it) }
    }

    fun getCanPurchase() = purchaseStatusModel.canPurchase

    /**
     * Returns false when paymentOptions or its list is null; otherwise checks whether the list
     * contains the option's value.
     */
    fun hasPaymentOption(paymentOption: PaymentOption) =
        purchaseStatusModel.paymentOptions?.list?.contains(paymentOption.value) == true
}
