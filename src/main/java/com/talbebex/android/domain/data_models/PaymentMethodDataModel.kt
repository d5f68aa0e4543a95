/*
 * Represents one payment option: a saved card, a new card, a purchased package, a membership or
 * payment at the door. Which option it is depends on which constructor argument is non-null,
 * resolved in a fixed priority order by paymentProvider. The create factory builds an instance
 * from a server payment method model.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.types.PaymentProvider
import com.talbebex.android.domain.models.payments.PaymentMethodModel

class PaymentMethodDataModel(
    val card: BasePaymentCardDataModel? = null,
    val payOnTheDoor: Boolean? = null,
    val purchasePackage: PurchasePackageDataModel? = null,
    val newCard: Boolean? = null,
    val paymentMethod: PaymentMethodModel? = null
) : DataModel {

    val membershipPurchase: PackageMembershipPurchaseDataModel?
        get() = paymentMethod?.membershipPurchase?.let { PackageMembershipPurchaseDataModel(it) }

    /**
     * Only an option backed by a model that reports it cannot be used is disabled; options built
     * without a model are never disabled.
     */
    val disabled: Boolean
        get() = paymentMethod != null && !paymentMethod.paymentMethod.canUse

    val statusText: String?
        get() = paymentMethod?.paymentMethod?.statusText

    /**
     * The order decides ties, e.g. a card together with a membership resolves to the card's
     * provider. Only nullness is tested, so newCard = false still selects STRIPE.
     */
    val paymentProvider: PaymentProvider?
        get() = when {
            card != null -> PaymentProvider.getFromValue(card.paymentProvider)
            newCard != null -> PaymentProvider.STRIPE
            purchasePackage != null -> purchasePackage.paymentProvider
            // Each read of membershipPurchase builds a new wrapper.
            membershipPurchase != null -> PaymentProvider.PACKAGE_MEMBERSHIP
            payOnTheDoor != null -> PaymentProvider.PAY_ON_DOOR
            else -> null
        }

    /**
     * Paid with a package the user holds: a pass, a bundle or a membership.
     */
    val isPackage: Boolean
        get() = paymentProvider == PaymentProvider.PACKAGE_PASS || paymentProvider == PaymentProvider.PACKAGE_BUNDLE ||
                paymentProvider == PaymentProvider.PACKAGE_MEMBERSHIP

    /**
     * Only saved or new cards allow discount codes, a receipt address and a ticket price.
     */
    val supportsDiscountCodes: Boolean
        get() = card != null || newCard != null

    val supportsReceiptAddress: Boolean
        get() = card != null || newCard != null

    val supportsTicketPrice: Boolean
        get() = card != null || newCard != null

    companion object {

        /**
         * Only the card and the package are mapped; newCard and payOnTheDoor stay null, so a model
         * with neither resolves to membership or null.
         */
        fun create(paymentMethodModel: PaymentMethodModel): PaymentMethodDataModel {
            return PaymentMethodDataModel(
                card = paymentMethodModel.paymentCard?.let { PaymentCardDataModel(it) },
                purchasePackage = paymentMethodModel.packagePurchase?.let { PurchasePackageDataModel(it) },
                paymentMethod = paymentMethodModel
            )
        }
    }

}
