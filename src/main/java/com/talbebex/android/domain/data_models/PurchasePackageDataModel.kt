/*
 * Presents a stored package purchase, either a time-limited pass or a credit bundle, through the
 * PackagePurchaseDataModel interface, with plain fields read from the model on each access.
 * Timestamps in the model are in seconds and are scaled to milliseconds before they are compared
 * with the clock or turned into calendars. Liveness combines the model's own flag with the expiry
 * checks, and validityText uses it to choose between an expired message and a per-type
 * remaining-time or remaining-credits message.
 */
package com.talbebex.android.domain.data_models

import android.content.Context

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.types.PaymentProvider
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.models.packages.PurchasePackageModel

import io.reactivex.Observable

import java.util.Calendar
import java.util.concurrent.TimeUnit

class PurchasePackageDataModel(
    private val purchasePackageModel: PurchasePackageModel
) : PackagePurchaseDataModel {

    /**
     * These are the purchase methods that mark a package as gifted; isGifted compares the raw
     * purchaseMethod string against each value.
     */
    enum class PackagePurchaseMethod(val value: String) {
        adminGifted("adminGifted"),
        adminRefundGifted("adminRefundGifted"),
        autoRefundGifted("autoRefundGifted")
    }

    override val id: Long
        get() = purchasePackageModel.id

    val created: Long
        get() = purchasePackageModel.created

    val gcStatus: Int
        get() = purchasePackageModel.gcStatus

    val objectScope: Int
        get() = purchasePackageModel.objectScope

    val updated: Long
        get() = purchasePackageModel.updated

    val visibility: Int
        get() = purchasePackageModel.visibility

    val availableEvents: Int
        get() = purchasePackageModel.availableEvents

    val autoRenew: Boolean
        get() = purchasePackageModel.autoRenew

    val displayPurchaseMethod: String
        get() = purchasePackageModel.displayPurchaseMethod

    override val packageId: Long
        get() = purchasePackageModel.packageId

    override val packageType: String
        get() = purchasePackageModel.packageType

    override val providerId: Long
        get() = purchasePackageModel.providerId

    val purchasedTimestamp: Long
        get() = purchasePackageModel.purchasedTimestamp

    val purchaseMethod: String
        get() = purchasePackageModel.purchaseMethod

    override val userId: Long
        get() = purchasePackageModel.userId

    override val isCancelled: Boolean
        get() = false

    override val inArrears: Boolean
        get() = false

    /**
     * A purchase is live only when the model says so and isExpired finds no passed expiry.
     */
    override val isLive: Boolean
        get() = purchasePackageModel.isLive && !isExpired

    override val isGifted: Boolean
        get() = purchasePackageModel.purchaseMethod == PackagePurchaseMethod.adminGifted.value ||
                purchasePackageModel.purchaseMethod == PackagePurchaseMethod.adminRefundGifted.value ||
                purchasePackageModel.purchaseMethod == PackagePurchaseMethod.autoRefundGifted.value

    val provider: Observable<Optional<ProviderProfileDataModel>>
        get() = dataManager().observeProviderProfile(providerId)

    val ownerProfile: Observable<Optional<UserProfileDataModel>>
        get() = dataManager().observeUserProfile(userId)

    /**
     * A zero timestamp means no expiry is set and yields null. Otherwise seconds become
     * milliseconds, so 90 becomes 90000.
     */
    override val expiresAt: Calendar?
        get() = if (purchasePackageModel.expiresTimestamp != 0L) DateUtils.createFrom(
            purchasePackageModel.expiresTimestamp * 1000
        ) else null

    override val expiredAt: Calendar?
        get() = if (purchasePackageModel.expiredTimestamp != 0L) DateUtils.createFrom(
            purchasePackageModel.expiredTimestamp * 1000
        ) else null

    /**
     * Uses the expired timestamp only when it is negative and smaller than the expires timestamp,
     * and the expires one otherwise. For expired -5 and expires 10, the result is -5000.
     */
    val expiresMillis: Long
        get() = run {
            val timestamp = if (purchasePackageModel.expiredTimestamp < 0 &&
                purchasePackageModel.expiredTimestamp < purchasePackageModel.expiresTimestamp
            ) {
                purchasePackageModel.expiredTimestamp
            } else {
                purchasePackageModel.expiresTimestamp
            }
            return@run timestamp * 1000
        }

    /**
     * Any one condition is enough: a set expired timestamp already in the past, an expires
     * timestamp already in the past, or the model not being live.
     */
    val isExpired: Boolean
        get() {
            val timeNowMillis = Calendar.getInstance().timeInMillis

            return (purchasePackageModel.expiredTimestamp != 0L &&
                    purchasePackageModel.expiredTimestamp * 1000 < timeNowMillis) ||
                    timeNowMillis > purchasePackageModel.expiresTimestamp * 1000 ||
                    !purchasePackageModel.isLive
        }

    /**
     * For a pass this is the number of days left: the millisecond gap is truncated to whole days
     * and one is added, so 36 hours left gives 1 + 1 = 2, and a passed expiry gives 0. For other
     * types it is the credit count while live, and 0 otherwise.
     */
    val remainCount: Int
        get() = when {
            packageType == "pass" -> {
                val now = Calendar.getInstance()
                // Dropping the milliseconds from now matches the whole-second precision of the
                // stored expiry.
                now.set(Calendar.MILLISECOND, 0)
                val timeDiff =
                    DateUtils.createFrom(purchasePackageModel.expiresTimestamp * 1000).timeInMillis - now.timeInMillis;
                if (timeDiff > 0) {
                    (TimeUnit.MILLISECONDS.toDays(timeDiff) + 1).toInt()
                } else 0
            }
            isLive -> availableEvents
            else -> 0
        }

    /**
     * Only a pass carries a session count here; a negative availableEvents, or any bundle, gives
     * null.
     */
    val remainingSessionsCount: Int?
        get() = if (packageType == "pass" && availableEvents > -1) availableEvents else null

    val paymentProvider: PaymentProvider?
        get() = when (packageType) {
            "pass" -> PaymentProvider.PACKAGE_PASS
            "bundle" -> PaymentProvider.PACKAGE_BUNDLE
            else -> null
        }

    /**
     * Unknown package types give null while live. When the purchase is not live, the expired
     * message includes the date only if expiredAt is set.
     */
    override fun validityText(context: Context): String? {
        return if (!isLive) {
            if (expiredAt != null) {
                context.getString(R.string.package_expired_at, expiredAt?.regionalFormat(context))
            } else {
                context.getString(R.string.package_expired)
            }
        } else {
            when (packageType) {
                "bundle" -> bundleValidityText(context)
                "pass" -> passValidityText(context)
                else -> null
            }
        }
    }

    /**
     * A missing expiry is treated as now and a past one is clamped to zero, so both end in the
     * zero-minutes text.
     */
    private fun passValidityText(context: Context): String {
        val now = Calendar.getInstance()
        now.set(Calendar.MILLISECOND, 0)

        val expireDate = expiresAt ?: now

        var timeDiff = expireDate.timeInMillis - now.timeInMillis
        if (timeDiff < 0) timeDiff = 0

        // Each unit is rounded to the nearest whole number, with halves going to the even value,
        // and then the largest unit that fits is chosen. For example, 20 hours rounds to 1 day but
        // fails hours > 23, so it shows 20 hours; 36 hours rounds to 2 days; and 45 minutes rounds
        // to 1 hour but fails minutes > 59, so it shows 45 minutes.
        val daysLeft = Math.rint(timeDiff.toDouble() / 86400000L).toLong()
        val hours = Math.rint(timeDiff.toDouble() / 3600000L).toLong()
        val minutes = Math.rint(timeDiff.toDouble() / 60000L).toLong()
        return if (daysLeft > 1) {
            context.getString(R.string.package_purchase_days_left, daysLeft.toString())
        } else if (daysLeft == 1L && hours > 23) {
            context.getString(R.string.package_purchase_day_left, daysLeft.toString())
        } else if (hours > 1) {
            context.getString(R.string.package_purchase_hours_left, hours.toString())
        } else if (hours == 1L && minutes > 59) {
            context.getString(R.string.package_purchase_hour_left, hours.toString())
        } else if (minutes > 1) {
            context.getString(R.string.package_purchase_minutes_left, minutes.toString())
        } else if (minutes == 1L) {
            context.getString(R.string.package_purchase_minute_left, minutes.toString())
        } else {
            context.getString(R.string.package_purchase_minutes_left, "0")
        }
    }

    /**
     * Only exactly one credit uses the singular string; zero and every other count use the plural.
     */
    private fun bundleValidityText(context: Context): String {
        return if (availableEvents == 1) {
            context.getString(R.string.package_purchase_credit_left, availableEvents.toString())
        } else {
            context.getString(R.string.package_purchase_credits_left, availableEvents.toString())
        }
    }

    /**
     * Returns null when there is no count to show, which happens for non-pass packages or a
     * negative count.
     */
    override fun remainingSessionsText(context: Context): String? {
        val sessionsCount = remainingSessionsCount
        return sessionsCount?.let {
            if (it == 1) {
                context.getString(R.string.package_purchase_remaining_credit, it.toString())
            } else {
                context.getString(R.string.package_purchase_remaining_credits, it.toString())
            }
        }
    }
}
