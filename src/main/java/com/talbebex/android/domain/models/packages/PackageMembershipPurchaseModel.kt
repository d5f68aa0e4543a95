/*
 * Room entity for a user's purchase of a membership package. It links packageId, providerId and
 * userId with billing state, installment counters and billing dates. isLive decides from the two
 * expiry dates and the current clock whether the purchase still applies. packageType always
 * reports the membership type constant.
 */
package com.talbebex.android.domain.models.packages

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.talbebex.android.domain.models.TalbebexObjectModel

import java.util.Date

@Entity(indices = [Index("packageId"), Index("providerId"), Index("userId"), Index("status"), Index("expiresAt"), Index("expiredAt"), Index("purchasedAt")])
class PackageMembershipPurchaseModel(
    @PrimaryKey override val id: Long,
    override val created: Long,
    override val updated: Long,
    override val objectScope: Int,
    override val gcStatus: Int,
    override val visibility: Int,

    val arrearsAmount: Long,
    val billingStatus: String,

    val discountCode: String?,
    val discountCodeId: Long?,

    val displayPurchaseMethod: String?,

    val expiresAt: Date?,
    val expiredAt: Date?,
    val expiryDuration: String?,

    val numberOfInstallments: Int,
    val installmentsPaid: Int,
    val installmentsInArrears: Int,

    val packageId: Long,
    val providerId: Long,

    val purchaseMethod: String?,
    val purchasedAt: Date?,

    val initialBillingAt: Date?,
    val nextBillingAt: Date?,
    val finalBillingAt: Date?,

    val status: Int,
    val userId: Long

) : TalbebexObjectModel {
    /**
     * Numeric value for an active status. isLive does not read status at all, so an active
     * purchase can still be not live.
     */
    companion object { const val STATUS_ACTIVE = 1 }
    /**
     * Recomputed on every access against a fresh Date(), so the result can change over time
     * without the row changing.
     */
    val isLive: Boolean get() {
        // A set expiredAt ends the purchase, even when expiresAt is still in the future.
        if (expiredAt != null) return false
        // A null expiresAt skips this block and falls through to false, so a purchase with no
        // expiry date never counts as live.
        expiresAt?.let {
            // Date comparison is strict: an expiresAt of tomorrow gives true, while one equal to
            // now or earlier gives false.
            if (it > Date()) return true
        }
        return false
    }

    /**
     * Returns PackageModel.TYPE_MEMBERSHIP, the "membership" string, so code that handles packages
     * can branch on type.
     */
    val packageType get() = PackageModel.TYPE_MEMBERSHIP
}
