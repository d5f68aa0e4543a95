/*
 * Converts package-related API DTOs (purchases, passes, bundles, memberships, membership purchase
 * status, payment records and billing periods) into domain models, optionally merging each with an
 * earlier model of the same kind. Almost every mapper applies one rule to each field: take the DTO
 * value if it is non-null, else the old model's value, else a fixed default such as 0, false, an
 * empty string, or null for fields with no default. Identity and ownership fields such as id and
 * userId come from the DTO alone. The child-record mappers take their parent id as a parameter
 * instead of reading it from the DTO. The methods share no mutable state and can be called in any
 * order, and the caller decides which old model, if any, to pass.
 */
package com.talbebex.android.domain.mappers

import android.content.Context
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.data.api.dto.PackageBundleDto
import com.talbebex.android.data.api.dto.PackageMembershipBillingPeriodDto
import com.talbebex.android.data.api.dto.PackageMembershipDto
import com.talbebex.android.data.api.dto.PackageMembershipPaymentRecordDto
import com.talbebex.android.data.api.dto.PackageMembershipPurchaseDto
import com.talbebex.android.data.api.dto.PackageMembershipPurchaseStatusDto
import com.talbebex.android.data.api.dto.PackagePassDto
import com.talbebex.android.data.api.dto.PackagePurchaseDto
import com.talbebex.android.domain.models.packages.PackageBundleModel
import com.talbebex.android.domain.models.packages.PackageMembershipBillingPeriodModel
import com.talbebex.android.domain.models.packages.PackageMembershipCreditCapsModel
import com.talbebex.android.domain.models.packages.PackageMembershipModel
import com.talbebex.android.domain.models.packages.PackageMembershipPaymentRecordModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseStatusModel
import com.talbebex.android.domain.models.packages.PackagePassModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel
import java.util.Date

/**
 * Each mapping method builds a new model from its arguments alone; the Context given at
 * construction is exposed as a public property.
 */
class PackageMapper(
    val context: Context
) {
    /**
     * Merges a purchase DTO over an optional earlier PurchasePackageModel. The old value is used
     * only when the DTO field is null, so a DTO value of 0, false or an empty string overrides it.
     * Example: DTO created = null and old created = 1700 gives 1700, and both null gives 0. With
     * no old model passed, every null DTO field falls straight to its literal default.
     */
    fun mapToPackagePurchaseModel(
        packagePurchaseDto: PackagePurchaseDto,
        packagePurchaseOld: PurchasePackageModel? = null
    ): PurchasePackageModel {
        // id, packageId, packageType, providerId and userId come from the DTO with no fallback, so
        // the DTO's values for them replace the old model's even while other fields are being
        // filled from it.
        return PurchasePackageModel(
            id = packagePurchaseDto.id,
            created = packagePurchaseDto.created ?: packagePurchaseOld?.created ?: 0,
            updated = packagePurchaseDto.updated ?: packagePurchaseOld?.updated ?: 0,
            objectScope = packagePurchaseDto.objectScope ?: packagePurchaseOld?.objectScope ?: 0,
            gcStatus = packagePurchaseDto.gcStatus ?: packagePurchaseOld?.gcStatus ?: 0,
            visibility = packagePurchaseDto.visibility ?: packagePurchaseOld?.visibility ?: 3,
            availableEvents = packagePurchaseDto.availableEvents
                ?: packagePurchaseOld?.availableEvents ?: 0,
            autoRenew = packagePurchaseDto.autoRenew
                ?: packagePurchaseOld?.autoRenew ?: false,
            expiredTimestamp = packagePurchaseDto.expiredTimestamp
                ?: packagePurchaseOld?.expiredTimestamp ?: 0,
            displayPurchaseMethod = packagePurchaseDto.displayPurchaseMethod
                ?: packagePurchaseOld?.displayPurchaseMethod ?: "",
            expiresTimestamp = packagePurchaseDto.expiresTimestamp
                ?: packagePurchaseOld?.expiresTimestamp ?: 0,
            isLive = packagePurchaseDto.isLive
                ?: packagePurchaseOld?.isLive ?: false,
            packageId = packagePurchaseDto.packageId,
            packageType = packagePurchaseDto.packageType,
            providerId = packagePurchaseDto.providerId,
            purchasedTimestamp = packagePurchaseDto.purchasedTimestamp
                ?: packagePurchaseOld?.purchasedTimestamp ?: 0,
            purchaseMethod = packagePurchaseDto.purchaseMethod
                ?: packagePurchaseOld?.purchaseMethod ?: "",
            userId = packagePurchaseDto.userId,


            )
    }

    /**
     * Overload chosen at compile time by the DTO type; this one maps a pass. Besides the shared
     * package fields it carries allowAutoRenew, which the bundle overload lacks. paymentOptions is
     * flattened to one string joined with "|", so ["card", "cash"] becomes "card|cash". An empty
     * list joins to "", which is non-null, so it replaces the old model's options instead of
     * falling back to them.
     */
    fun mapToPackageModel(
        packagePurchaseDto: PackagePassDto,
        packagePurchaseOld: PackagePassModel? = null
    ): PackagePassModel {
        // visibility falls back to 3 instead of 0 when both the DTO and the old model lack it;
        // every other numeric field in this constructor call defaults to 0.
        return PackagePassModel(
            id = packagePurchaseDto.id,
            created = packagePurchaseDto.created ?: packagePurchaseOld?.created ?: 0,
            updated = packagePurchaseDto.updated ?: packagePurchaseOld?.updated ?: 0,
            objectScope = packagePurchaseDto.objectScope ?: packagePurchaseOld?.objectScope ?: 0,
            gcStatus = packagePurchaseDto.gcStatus ?: packagePurchaseOld?.gcStatus ?: 0,
            visibility = packagePurchaseDto.visibility ?: packagePurchaseOld?.visibility ?: 3,
            allowMultiBook = packagePurchaseDto.allowMultiBook
                ?: packagePurchaseOld?.allowMultiBook ?: false,
            colour = packagePurchaseDto.colour
                ?: packagePurchaseOld?.colour ?: "",
            cost = packagePurchaseDto.cost
                ?: packagePurchaseOld?.cost ?: 0,
            eventCount = packagePurchaseDto.eventCount
                ?: packagePurchaseOld?.eventCount ?: 0,
            eventType = packagePurchaseDto.eventType
                ?: packagePurchaseOld?.eventType ?: 0,
            expiryDuration = packagePurchaseDto.expiryDuration
                ?: packagePurchaseOld?.expiryDuration ?: "",
            firstPublishedTimestamp = packagePurchaseDto.firstPublishedTimestamp
                ?: packagePurchaseOld?.firstPublishedTimestamp ?: 0,
            futureBookingLimit = packagePurchaseDto.futureBookingLimit
                ?: packagePurchaseOld?.futureBookingLimit ?: "",
            name = packagePurchaseDto.name
                ?: packagePurchaseOld?.name ?: "",
            paymentOptions = packagePurchaseDto.paymentOptions?.joinToString("|")
                ?: packagePurchaseOld?.paymentOptions ?: "",
            providerId = packagePurchaseDto.providerId
                ?: packagePurchaseOld?.providerId ?: 0,
            status = packagePurchaseDto.status
                ?: packagePurchaseOld?.status ?: 0,
            statusText = packagePurchaseDto.statusText
                ?: packagePurchaseOld?.statusText ?: "",
            subTitle = packagePurchaseDto.subTitle
                ?: packagePurchaseOld?.subTitle ?: "",
            termsText = packagePurchaseDto.termsText
                ?: packagePurchaseOld?.termsText ?: "",
            type = packagePurchaseDto.type
                ?: packagePurchaseOld?.type ?: "",
            description = packagePurchaseDto.description
                ?: packagePurchaseOld?.description ?: "",
            validForObjects = packagePurchaseDto.validForObjects?.let {
                // The DTO list is wrapped with EncodedArray.createEncodedArray, typed as a String
                // array. The old model's value is used when the DTO list is null, and the field
                // stays null when both are missing because no literal default follows.
                EncodedArray.createEncodedArray(it, Array<String>::class)
            }
                ?: packagePurchaseOld?.validForObjects,
            allowAutoRenew = packagePurchaseDto.allowAutoRenew
                ?: packagePurchaseOld?.allowAutoRenew ?: false,
        )
    }


    /**
     * Bundle overload: the same field-by-field merge as the pass mapper, minus allowAutoRenew. The
     * three mapToPackageModel overloads each repeat the shared fields. A new shared field or a
     * changed default must therefore be edited in each of them to keep passes, bundles and
     * memberships consistent.
     */
    fun mapToPackageModel(
        packagePurchaseDto: PackageBundleDto,
        packagePurchaseOld: PackageBundleModel? = null
    ): PackageBundleModel {
        // Builds the bundle with the same fallback chains as the pass mapper: DTO value first,
        // then the old bundle, then 0, false, "" or 3 for visibility. paymentOptions is joined
        // with "|" before any fallback is considered.
        return PackageBundleModel(
            id = packagePurchaseDto.id,
            created = packagePurchaseDto.created ?: packagePurchaseOld?.created ?: 0,
            updated = packagePurchaseDto.updated ?: packagePurchaseOld?.updated ?: 0,
            objectScope = packagePurchaseDto.objectScope ?: packagePurchaseOld?.objectScope ?: 0,
            gcStatus = packagePurchaseDto.gcStatus ?: packagePurchaseOld?.gcStatus ?: 0,
            visibility = packagePurchaseDto.visibility ?: packagePurchaseOld?.visibility ?: 3,
            allowMultiBook = packagePurchaseDto.allowMultiBook
                ?: packagePurchaseOld?.allowMultiBook ?: false,
            colour = packagePurchaseDto.colour
                ?: packagePurchaseOld?.colour ?: "",
            cost = packagePurchaseDto.cost
                ?: packagePurchaseOld?.cost ?: 0,
            eventCount = packagePurchaseDto.eventCount
                ?: packagePurchaseOld?.eventCount ?: 0,
            eventType = packagePurchaseDto.eventType
                ?: packagePurchaseOld?.eventType ?: 0,
            expiryDuration = packagePurchaseDto.expiryDuration
                ?: packagePurchaseOld?.expiryDuration ?: "",
            firstPublishedTimestamp = packagePurchaseDto.firstPublishedTimestamp
                ?: packagePurchaseOld?.firstPublishedTimestamp ?: 0,
            futureBookingLimit = packagePurchaseDto.futureBookingLimit
                ?: packagePurchaseOld?.futureBookingLimit ?: "",
            name = packagePurchaseDto.name
                ?: packagePurchaseOld?.name ?: "",
            paymentOptions = packagePurchaseDto.paymentOptions?.joinToString("|")
                ?: packagePurchaseOld?.paymentOptions ?: "",
            providerId = packagePurchaseDto.providerId
                ?: packagePurchaseOld?.providerId ?: 0,
            status = packagePurchaseDto.status
                ?: packagePurchaseOld?.status ?: 0,
            statusText = packagePurchaseDto.statusText
                ?: packagePurchaseOld?.statusText ?: "",
            subTitle = packagePurchaseDto.subTitle
                ?: packagePurchaseOld?.subTitle ?: "",
            termsText = packagePurchaseDto.termsText
                ?: packagePurchaseOld?.termsText ?: "",
            type = packagePurchaseDto.type
                ?: packagePurchaseOld?.type ?: "",
            description = packagePurchaseDto.description
                ?: packagePurchaseOld?.description ?: "",
            validForObjects = packagePurchaseDto.validForObjects?.let {
                // Same wrapping as for passes: with a null DTO list the old bundle's encoded array
                // is reused unchanged, and the result is null when there is no old bundle.
                EncodedArray.createEncodedArray(it, Array<String>::class)
            }
                ?: packagePurchaseOld?.validForObjects,
        )
    }


    /**
     * Membership overload: the shared package fields plus installment count, total cost,
     * membership term, price detail text and credit caps. totalCost falls back to the Long literal
     * 0L. The other added fields fall back to 0 or "" in the same DTO-then-old order.
     */
    fun mapToPackageModel(
        packagePurchaseDto: PackageMembershipDto,
        packagePurchaseOld: PackageMembershipModel? = null
    ): PackageMembershipModel {
        // Builds the caps model only when the DTO carries caps. Inside run the DTO caps object is
        // the receiver, so the six values are passed by position. They must stay in the
        // constructor's parameter order (term events, courses and on-demand, then period events,
        // courses and on-demand) or values land in the wrong slots.
        val creditCaps = packagePurchaseDto.creditCaps?.run {
            // A present DTO caps object replaces the old caps as a whole. Null members inside it
            // are passed through as they are and are not filled from the old model's caps.
            PackageMembershipCreditCapsModel(
                termEvents,
                termCourses,
                termOnDemand,
                periodEvents,
                periodCourses,
                periodOnDemand,
            )
        }

        // totalCost defaults to 0. creditCaps has
        // no literal default and stays null when neither source has caps.
        return PackageMembershipModel(
            id = packagePurchaseDto.id,
            created = packagePurchaseDto.created ?: packagePurchaseOld?.created ?: 0,
            updated = packagePurchaseDto.updated ?: packagePurchaseOld?.updated ?: 0,
            objectScope = packagePurchaseDto.objectScope ?: packagePurchaseOld?.objectScope ?: 0,
            gcStatus = packagePurchaseDto.gcStatus ?: packagePurchaseOld?.gcStatus ?: 0,
            visibility = packagePurchaseDto.visibility ?: packagePurchaseOld?.visibility ?: 3,
            allowMultiBook = packagePurchaseDto.allowMultiBook
                ?: packagePurchaseOld?.allowMultiBook ?: false,
            colour = packagePurchaseDto.colour
                ?: packagePurchaseOld?.colour ?: "",
            cost = packagePurchaseDto.cost
                ?: packagePurchaseOld?.cost ?: 0,
            eventCount = packagePurchaseDto.eventCount
                ?: packagePurchaseOld?.eventCount ?: 0,
            eventType = packagePurchaseDto.eventType
                ?: packagePurchaseOld?.eventType ?: 0,
            expiryDuration = packagePurchaseDto.expiryDuration
                ?: packagePurchaseOld?.expiryDuration ?: "",
            firstPublishedTimestamp = packagePurchaseDto.firstPublishedTimestamp
                ?: packagePurchaseOld?.firstPublishedTimestamp ?: 0,
            futureBookingLimit = packagePurchaseDto.futureBookingLimit
                ?: packagePurchaseOld?.futureBookingLimit ?: "",
            name = packagePurchaseDto.name
                ?: packagePurchaseOld?.name ?: "",
            paymentOptions = packagePurchaseDto.paymentOptions?.joinToString("|")
                ?: packagePurchaseOld?.paymentOptions ?: "",
            providerId = packagePurchaseDto.providerId
                ?: packagePurchaseOld?.providerId ?: 0,
            status = packagePurchaseDto.status
                ?: packagePurchaseOld?.status ?: 0,
            statusText = packagePurchaseDto.statusText
                ?: packagePurchaseOld?.statusText ?: "",
            subTitle = packagePurchaseDto.subTitle
                ?: packagePurchaseOld?.subTitle ?: "",
            termsText = packagePurchaseDto.termsText
                ?: packagePurchaseOld?.termsText ?: "",
            type = packagePurchaseDto.type
                ?: packagePurchaseOld?.type ?: "",
            description = packagePurchaseDto.description
                ?: packagePurchaseOld?.description ?: "",
            validForObjects = packagePurchaseDto.validForObjects?.let {
                // Wrapped as in the other package overloads; the membership-specific fields below
                // follow the same DTO, then old, then default order.
                EncodedArray.createEncodedArray(it, Array<String>::class)
            }
                ?: packagePurchaseOld?.validForObjects,

            numberOfInstallments = packagePurchaseDto.numberOfInstallments
                ?: packagePurchaseOld?.numberOfInstallments ?: 0,
            totalCost = packagePurchaseDto.totalCost
                ?: packagePurchaseOld?.totalCost ?: 0L,
            membershipTerm = packagePurchaseDto.membershipTerm
                ?: packagePurchaseOld?.membershipTerm ?: "",
            priceDetailText = packagePurchaseDto.priceDetailText
                ?: packagePurchaseOld?.priceDetailText ?: "",
            creditCaps = creditCaps
                ?: packagePurchaseOld?.creditCaps,
        )
    }

    /**
     * Builds the purchase status for a membership whose id the caller supplies: the model's id is
     * packageId and is not read from the DTO. Terms text, dates and paymentOptions have no literal
     * default and stay null when both sources lack them. Only canPurchase falls back to false, so
     * a missing flag reads as not purchasable.
     */
    fun mapToPackagePurchaseStatusModel(
        packageId: Long,
        packagePurchaseStatusDto: PackageMembershipPurchaseStatusDto,
        packagePurchaseStatusOld: PackageMembershipPurchaseStatusModel? = null
    ): PackageMembershipPurchaseStatusModel {
        // In this model paymentOptions stays an encoded array, not a "|"-joined string as in the
        // package mappers, so the two paymentOptions fields have different shapes.
        return PackageMembershipPurchaseStatusModel(
            id = packageId,
            purchaseTermsText = packagePurchaseStatusDto.purchaseTermsText
                ?: packagePurchaseStatusOld?.purchaseTermsText,
            firstPaymentDate = packagePurchaseStatusDto.firstPaymentDate
                ?: packagePurchaseStatusOld?.firstPaymentDate,
            finalPaymentDate = packagePurchaseStatusDto.finalPaymentDate
                ?: packagePurchaseStatusOld?.finalPaymentDate,
            expiryDate = packagePurchaseStatusDto.expiryDate
                ?: packagePurchaseStatusOld?.expiryDate,
            paymentOptions = packagePurchaseStatusDto.paymentOptions?.let {
                // With a null DTO list the old status's encoded options are kept; with no old
                // status the field is null.
                EncodedArray.createEncodedArray(
                    it,
                    Array<String>::class
                )
            }
                ?: packagePurchaseStatusOld?.paymentOptions,
            canPurchase = packagePurchaseStatusDto.canPurchase
                ?: packagePurchaseStatusOld?.canPurchase ?: false,
        )
    }

    /**
     * Overload for membership purchases, selected by PackageMembershipPurchaseDto. Some DTO fields
     * are renamed on the way: membershipId becomes packageId and purchasedOn becomes purchasedAt.
     * id, billingStatus, providerId, status and userId are taken from the DTO with no fallback to
     * the old purchase.
     */
    fun mapToPackagePurchaseModel(
        packagePurchaseDto: PackageMembershipPurchaseDto,
        packagePurchaseOld: PackageMembershipPurchaseModel? = null
    ): PackageMembershipPurchaseModel {
        // Only the arrears amount and the three installment counters fall back to 0, alongside the
        // shared created, updated, objectScope and gcStatus fields and visibility's 3. Discount,
        // method, expiry and billing-date fields stay null when neither source has them. Example:
        // DTO installmentsPaid = null with old = 2 keeps 2, while a DTO value of 0 resets it to 0.
        return PackageMembershipPurchaseModel(
            id = packagePurchaseDto.id,
            created = packagePurchaseDto.created ?: packagePurchaseOld?.created ?: 0,
            updated = packagePurchaseDto.updated ?: packagePurchaseOld?.updated ?: 0,
            objectScope = packagePurchaseDto.objectScope ?: packagePurchaseOld?.objectScope ?: 0,
            gcStatus = packagePurchaseDto.gcStatus ?: packagePurchaseOld?.gcStatus ?: 0,
            visibility = packagePurchaseDto.visibility ?: packagePurchaseOld?.visibility ?: 3,
            arrearsAmount = packagePurchaseDto.arrearsAmount
                ?: packagePurchaseOld?.arrearsAmount ?: 0,
            billingStatus = packagePurchaseDto.billingStatus,
            discountCode = packagePurchaseDto.discountCode
                ?: packagePurchaseOld?.discountCode,
            discountCodeId = packagePurchaseDto.discountCodeId
                ?: packagePurchaseOld?.discountCodeId,
            displayPurchaseMethod = packagePurchaseDto.displayPurchaseMethod
                ?: packagePurchaseOld?.displayPurchaseMethod,
            expiresAt = packagePurchaseDto.expiresAt
                ?: packagePurchaseOld?.expiresAt,
            expiredAt = packagePurchaseDto.expiredAt
                ?: packagePurchaseOld?.expiredAt,
            expiryDuration = packagePurchaseDto.expiryDuration
                ?: packagePurchaseOld?.expiryDuration,
            numberOfInstallments = packagePurchaseDto.numberOfInstallments
                ?: packagePurchaseOld?.numberOfInstallments ?: 0,
            installmentsPaid = packagePurchaseDto.installmentsPaid
                ?: packagePurchaseOld?.installmentsPaid ?: 0,
            installmentsInArrears = packagePurchaseDto.installmentsInArrears
                ?: packagePurchaseOld?.installmentsInArrears ?: 0,
            packageId = packagePurchaseDto.membershipId,
            providerId = packagePurchaseDto.providerId,
            purchaseMethod = packagePurchaseDto.purchaseMethod
                ?: packagePurchaseOld?.purchaseMethod,

            purchasedAt = packagePurchaseDto.purchasedOn
                ?: packagePurchaseOld?.purchasedAt,
            initialBillingAt = packagePurchaseDto.initialBillingAt
                ?: packagePurchaseOld?.initialBillingAt,
            nextBillingAt = packagePurchaseDto.nextBillingAt
                ?: packagePurchaseOld?.nextBillingAt,
            finalBillingAt = packagePurchaseDto.finalBillingAt
                ?: packagePurchaseOld?.finalBillingAt,

            status = packagePurchaseDto.status,
            userId = packagePurchaseDto.userId,
        )
    }

    /**
     * Maps one payment record belonging to the purchase whose id the caller passes as
     * packagePurchaseId. The DTO's cost becomes actualCharge. date is copied from the DTO with no
     * fallback, and the refund and payment-method fields stay null when both sources lack them.
     */
    fun mapToPackagePaymentRecordModel(
        packagePurchaseId: Long,
        packagePaymentRecordDto: PackageMembershipPaymentRecordDto,
        packagePaymentRecordOld: PackageMembershipPaymentRecordModel? = null
    ): PackageMembershipPaymentRecordModel {
        // createdAt and updatedAt fall back to Date(), the time of this call, when neither the DTO
        // nor the old record has them. Mapping the same DTO twice without an old record can
        // therefore give different timestamps.
        return PackageMembershipPaymentRecordModel(
            id = packagePaymentRecordDto.id,
            createdAt = packagePaymentRecordDto.createdAt ?: packagePaymentRecordOld?.createdAt
                ?: Date(),
            updatedAt = packagePaymentRecordDto.updatedAt ?: packagePaymentRecordOld?.updatedAt
                ?: Date(),
            objectScope = packagePaymentRecordDto.objectScope ?: packagePaymentRecordOld?.objectScope ?: 0,
            gcStatus = packagePaymentRecordDto.gcStatus ?: packagePaymentRecordOld?.gcStatus ?: 0,

            packagePurchaseId = packagePurchaseId,
            actualCharge = packagePaymentRecordDto.cost ?: packagePaymentRecordOld?.actualCharge ?: 0,
            date = packagePaymentRecordDto.date,
            refundedAt = packagePaymentRecordDto.refundedAt
                ?: packagePaymentRecordOld?.refundedAt,
            refundedBy = packagePaymentRecordDto.refundedBy
                ?: packagePaymentRecordOld?.refundedBy,
            refundedMethod = packagePaymentRecordDto.refundedMethod
                ?: packagePaymentRecordOld?.refundedMethod,
            paymentMethod = packagePaymentRecordDto.paymentMethod
                ?: packagePaymentRecordOld?.paymentMethod,
            paymentMethodRecordId = packagePaymentRecordDto.paymentMethodRecordId
                ?: packagePaymentRecordOld?.paymentMethodRecordId,
        )
    }

    /**
     * Direct copy with no old model to merge. Each call builds the model only from the DTO and the
     * caller's packagePurchaseId, so re-mapping replaces any earlier values rather than filling
     * gaps.
     */
    fun mapToPackageBillingPeriodModel(
        packagePurchaseId: Long,
        packageBillingPeriod: PackageMembershipBillingPeriodDto
    ): PackageMembershipBillingPeriodModel {
        // The nested usage object is flattened into three fields: courses, events and on-demand
        // usage. Its members are read with plain member access and no null check, so this mapping
        // expects usage to be present on each billing period DTO.
        return PackageMembershipBillingPeriodModel(
            id = packageBillingPeriod.id,
            packagePurchaseId = packagePurchaseId,
            period = packageBillingPeriod.period,
            startsAt = packageBillingPeriod.startsAt,
            endsAt = packageBillingPeriod.endsAt,
            coursesUsage = packageBillingPeriod.usage.courses,
            eventsUsage = packageBillingPeriod.usage.events,
            onDemandUsage = packageBillingPeriod.usage.onDemand,
        )

    }
}
