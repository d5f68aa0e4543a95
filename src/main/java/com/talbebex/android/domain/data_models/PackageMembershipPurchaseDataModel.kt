/*
 * Wraps a package membership purchase record so it can be used wherever a PackagePurchaseDataModel
 * is expected. Every property is recomputed on each read from the wrapped model. Raw timestamps
 * become Calendar values through DateUtils, and stored codes are compared against the nested
 * enums' values to produce flags. Related data such as the membership itself is not held here but
 * observed through dataManager() by id. The Context-taking methods turn these flags and dates into
 * localized strings.
 */
package com.talbebex.android.domain.data_models

import android.content.Context

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.addPeriod
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.base.utils.PriceFormatUtils
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel

import io.reactivex.Observable

import java.util.Calendar

class PackageMembershipPurchaseDataModel(
    val packagePurchaseModel: PackageMembershipPurchaseModel
) : PackagePurchaseDataModel {

    override val id: Long
        get() = packagePurchaseModel.id
    override val packageId: Long
        get() = packagePurchaseModel.packageId
    override val packageType: String
        get() = packagePurchaseModel.packageType
    override val providerId: Long
        get() = packagePurchaseModel.providerId
    override val userId: Long
        get() = packagePurchaseModel.userId
    override val isLive: Boolean
        get() = packagePurchaseModel.isLive
    override val inArrears: Boolean
        get() = packagePurchaseModel.billingStatus == BillingStatus.inArrears.value
    /**
     * Reports true only when all three hold: billing is cancelled, the status is still active (1),
     * and at least one installment is in arrears; a cancelled purchase with no installments in
     * arrears gives false.
     */
    override val isCancelled: Boolean
        get() = packagePurchaseModel.billingStatus == BillingStatus.cancelled.value &&
            packagePurchaseModel.status == Status.active.value &&
            packagePurchaseModel.installmentsInArrears > 0

    /**
     * True for either of the two admin gift methods and false for any other purchase method.
     */
    override val isGifted: Boolean
        get() = packagePurchaseModel.purchaseMethod == PackagePurchaseMethod.adminGifted.value ||
            packagePurchaseModel.purchaseMethod == PackagePurchaseMethod.adminRefundGifted.value

    val purchasedAt: Calendar?
        get() = packagePurchaseModel.purchasedAt?.let { DateUtils.createFrom(it) }

    override val expiresAt: Calendar?
        get() = packagePurchaseModel.expiresAt?.let { DateUtils.createFrom(it) }

    override val expiredAt: Calendar?
        get() = packagePurchaseModel.expiredAt?.let { DateUtils.createFrom(it) }

    val nextBillingAt: Calendar?
        get() = packagePurchaseModel.nextBillingAt?.let { DateUtils.createFrom(it) }

    val finalBillingAt: Calendar?
        get() = packagePurchaseModel.finalBillingAt?.let { DateUtils.createFrom(it) }

    val arrearsAmount: Long
        get() = packagePurchaseModel.arrearsAmount

    val isBillingOk: Boolean
        get() = packagePurchaseModel.billingStatus == BillingStatus.ok.value

    /**
     * Status is an integer code, and only 1 (Status.active) counts as active.
     */
    val isActive: Boolean
        get() = packagePurchaseModel.status == Status.active.value

    val arrearsAmountFormatted: String
        get() = PriceFormatUtils.format(arrearsAmount)

    // Next billing date shifted by the expiry duration, given as an ISO-8601 period with or without the leading "P"
    val arrearsProcessingAt: Calendar?
        get() = nextBillingAt?.let { nextDate ->
            packagePurchaseModel.expiryDuration?.let { dueIn ->
                nextDate.addPeriod(if (!dueIn.startsWith("P")) "P$dueIn" else dueIn)
            }
        }

    val numberOfInstallments: Int
        get() = packagePurchaseModel.numberOfInstallments

    /**
     * Counts installments that are neither paid nor in arrears, e.g. 12 total, 5 paid and 2 in
     * arrears gives 12 - 5 - 2 = 5.
     */
    val remainingInstallments: Int
        get() = packagePurchaseModel.numberOfInstallments - packagePurchaseModel.installmentsPaid - packagePurchaseModel.installmentsInArrears

    /**
     * Each read starts a new lookup through dataManager(), keyed by this purchase's packageId.
     */
    val packageMembership: Observable<Optional<PackageMembershipDataModel>>
        get() = dataManager().observePackageMembership(packageId)

    /**
     * A live purchase shows its expiry date, or null if none is set; otherwise the expired-at date
     * is shown if known, with the generic expired text as the fallback.
     */
    override fun validityText(context: Context): String? {
        return when {
            isLive -> expiresAt?.let { expiresAt -> context.getString(R.string.package_expires_at, expiresAt.regionalFormat(context)) }
            expiredAt != null -> context.getString(R.string.package_expired_at, expiredAt?.regionalFormat(context))
            else -> context.getString(R.string.package_expired)
        }
    }

    /**
     * Each value is the exact string stored in billingStatus, which the flags above compare
     * against.
     */
    enum class BillingStatus(val value: String) {
        ok("ok"),
        inArrears("inArrears"),
        cancelled("cancelled")
    }

    enum class PackagePurchaseMethod(val value: String) {
        adminGifted("adminGifted"),
        adminRefundGifted("adminRefundGifted")
    }

    enum class Status(val value: Int) {
        active(1)
    }

    /**
     * Only gifted purchases get a price label, and every other case returns null.
     */
    fun purchasePriceText(context: Context): String? {
        return when {
            isGifted -> context.getString(R.string.package_membership_purchase_gifted)
            else -> null
        }
    }

    /**
     * Memberships have no session count, so this always returns null.
     */
    override fun remainingSessionsText(context: Context): String? {
        return null
    }
}
