/*
 * Wraps one membership payment record as a billing-history row. It converts the record's creation
 * and payment timestamps to Calendars through DateUtils and exposes the actual charge both as a
 * raw amount and as a formatted price. The parent membership purchase is looked up through
 * dataManager() by the record's purchase id.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.PriceFormatUtils
import com.talbebex.android.domain.models.packages.PackageMembershipPaymentRecordModel
import com.talbebex.android.ui.screens.packages.details.membership.billing_history.PackageMembershipBillingHistoryAdapterItem

import io.reactivex.Observable

import java.util.Calendar

class PackageMembershipPaymentRecordDataModel(
    val paymentRecordModel: PackageMembershipPaymentRecordModel
) : DataModel, PackageMembershipBillingHistoryAdapterItem {

    // props
    val raisedDate: Calendar?
        get() = DateUtils.createFrom(paymentRecordModel.createdAt)

    val paidDate: Calendar?
        get() = DateUtils.createFrom(paymentRecordModel.date)

    val amount: Long
        get() = paymentRecordModel.actualCharge

    /**
     * Formatted again on every read rather than stored.
     */
    val amountFormatted: String
        get() = PriceFormatUtils.format(amount)

    val packagePurchase: Observable<Optional<PackageMembershipPurchaseDataModel>>
        get() = dataManager().observePackageMembershipPurchase(paymentRecordModel.packagePurchaseId)


    // --- adapter ---
    override val typePackageMembershipBillingHistoryAdapter: Int
        get() = PackageMembershipBillingHistoryAdapterItem.ITEM
}
