/*
 * Wraps a PackageModel for the domain and list UI layers. Most properties read straight through to
 * the wrapped model on every access, while a few derive flags, parsed periods and a booking-limit
 * date from those raw values. The reactive properties look up the related purchase records and
 * provider profile through dataManager(), keyed by the current login user id with the package id
 * and type, or by the provider id. The class is open so membership packages can reuse these reads
 * and replace how the booking-limit date is computed.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.utils.PriceFormatUtils
import com.talbebex.android.base.utils.addPeriod
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.packages.PackageModel
import com.talbebex.android.ui.screens.packages.list.PackagesAdapterItem

import io.reactivex.Observable

import java.time.Period

import java.util.Calendar

open class PackageDataModel(
    private val packageModel: PackageModel
) : DataModel, PackagesAdapterItem {

    /**
     * Formatted once at construction from the wrapped model's cost, so later reads return this
     * stored string without reformatting.
     */
    val costFormatted: String = getCostFormatted(cost)

    // props
    val id: Long
        get() = packageModel.id

    val visibility: Int
        get() = packageModel.visibility!!

    val allowMultiBook: Boolean
        get() = packageModel.allowMultiBook

    val colour: String
        get() = packageModel.colour

    val cost: Long
        get() = packageModel.cost

    val eventCount: Int
        get() = packageModel.eventCount

    val eventType: Int
        get() = packageModel.eventType

    val expiryDuration: String
        get() = packageModel.expiryDuration

    val firstPublishedTimestamp: Long
        get() = packageModel.firstPublishedTimestamp

    val futureBookingLimit: String
        get() = packageModel.futureBookingLimit

    val name: String
        get() = packageModel.name

    val paymentOptions: String
        get() = packageModel.paymentOptions

    val providerId: Long
        get() = packageModel.providerId

    val statusText: String
        get() = packageModel.statusText

    val subTitle: String
        get() = packageModel.subTitle

    val termsText: String
        get() = packageModel.termsText

    val type: String
        get() = packageModel.type

    val description: String
        get() = packageModel.description

    val status: Int
        get() = packageModel.status

    // util
    val isOneToOneEvent: Boolean
        get() = eventType == EventModel.TYPE_121_EVENT

    val isArchive: Boolean
        get() = status == PackageModel.STATUS_ARCHIVED

    val isPublished: Boolean
        get() = status == PackageModel.STATUS_PUBLISHED

    val isFree: Boolean
        get() = cost == 0L

    /**
     * Each read calls dataManager() again and builds a fresh Observable, and nothing is cached
     * here.
     */
    val purchasePackage: Observable<Optional<PurchasePackageDataModel>>
        get() = dataManager().observePurchasePackage(dataManager().currentLoginUserId, id, type)

    val packagePurchase: Observable<Optional<PackagePurchaseDataModel>>
        get() = dataManager().observePackagePurchase(dataManager().currentLoginUserId, id, type)

    val provider: Observable<Optional<ProviderProfileDataModel>>
        get() = dataManager().observeProviderProfile(providerId)

    /**
     * A blank value yields null. Otherwise the ISO-8601 "P" prefix is added when absent, so "1M"
     * and "P1M" both parse to one month, and any other malformed text makes Period.parse throw.
     */
    val expiryDurationPeriod: Period?
        get() = if (expiryDuration.isEmpty()) null else
            (if (expiryDuration.startsWith("P")) Period.parse(expiryDuration) else Period.parse(
                "P$expiryDuration"
            ))

    val futureBookingLimitPeriod: Period?
        get() = if (futureBookingLimit.isEmpty()) null else
            (if (futureBookingLimit.startsWith("P")) Period.parse(futureBookingLimit) else Period.parse(
                "P$futureBookingLimit"
            ))

    /**
     * Applies the booking-limit period to a Calendar set to the current time, and yields null when
     * no limit is set. Subclasses may override this.
     */
    open val futureBookingLimitDate: Calendar? get() =
        futureBookingLimitPeriod?.run {
            val cal = Calendar.getInstance()
            cal.addPeriod(this)
        }

    val validForSessions: Boolean
        get() = validForObjects(PackageModel.ValidObjects.CLASSES) ||
                validForObjects(PackageModel.ValidObjects.APPOINTMENTS)

    val validForOnDemandObjects: Boolean
        get() = validForObjects(PackageModel.ValidObjects.ON_DEMAND_OBJECTS)

    // util methods
    fun getCostFormatted(amount: Long): String =
        PriceFormatUtils.format(amount)

    /**
     * Returns false when the model has no valid-objects list or the list lacks the given value.
     */
    fun validForObjects(validObjects: PackageModel.ValidObjects): Boolean =
        packageModel.validForObjects?.list?.contains(validObjects.value) ?: false

    // --- adapter ---
    override val typePackagesAdapter: Int = PackagesAdapterItem.ITEM
}
