/*
 * Only constructor fields count in equals, hashCode and copy; discount code, places to book and
 * receipt email are body properties, and copy resets them to null.
 */
package com.talbebex.android.data.api.request

data class StripePaymentIntentRequest(
    val amount: Long,
    val currencyCode: String,

    val paymentMethodId: String,

    val providerId: Long,

    val objectId: Long,
    val objectType: StripePaymentIntentObjectType,
) {
    var discountCode: String? = null
    var placesToBook: Int? = null

    var receiptEmailAddress: String? = null
}
