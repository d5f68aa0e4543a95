/*
 * Room relation result that embeds one ObjectPaymentMethodModel row and loads its linked records.
 * Room matches cardId, packagePurchaseId and membershipPurchaseId to the id column of each related
 * entity. A null or unmatched id leaves that related field null.
 */
package com.talbebex.android.domain.models.payments

import androidx.room.Embedded
import androidx.room.Relation

import com.talbebex.android.domain.models.booking.PaymentCardModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel

data class PaymentMethodModel(
    @Embedded val paymentMethod: ObjectPaymentMethodModel,
    @Relation(parentColumn = "cardId", entityColumn = "id") val paymentCard: PaymentCardModel?,
    @Relation(parentColumn = "packagePurchaseId", entityColumn = "id") val packagePurchase: PurchasePackageModel?,
    @Relation(parentColumn = "membershipPurchaseId", entityColumn = "id") val membershipPurchase: PackageMembershipPurchaseModel?,
)
