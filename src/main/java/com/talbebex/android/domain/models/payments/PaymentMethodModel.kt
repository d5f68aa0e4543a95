package com.talbebex.android.domain.models.payments

import com.talbebex.android.domain.models.booking.PaymentCardModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel

/**
 * As a data class, equality compares all four fields. The card, package purchase and membership
 * purchase may each be null.
 */
data class PaymentMethodModel(
    val paymentMethod: ObjectPaymentMethodModel,
    val paymentCard: PaymentCardModel?,
    val packagePurchase: PurchasePackageModel?,
    val membershipPurchase: PackageMembershipPurchaseModel?,
)
