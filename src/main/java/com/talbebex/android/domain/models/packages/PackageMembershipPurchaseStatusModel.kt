/*
 * Room entity keyed by id that holds whether a membership can be bought, along with its terms
 * text, first and final payment dates, expiry date and payment options stored as an EncodedArray.
 */
package com.talbebex.android.domain.models.packages

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talbebex.android.base.android.EncodedArray

import java.util.Date

@Entity
class PackageMembershipPurchaseStatusModel(
    @PrimaryKey val id: Long,
    val purchaseTermsText: String?,
    val firstPaymentDate: Date?,
    val finalPaymentDate: Date?,
    val expiryDate: Date?,
    val paymentOptions: EncodedArray<String>?,
    val canPurchase: Boolean
)
