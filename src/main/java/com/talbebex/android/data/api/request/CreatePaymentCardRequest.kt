/*
 * Holds a possibly null payment method; paymentProvider defaults to "stripe".
 */
package com.talbebex.android.data.api.request

class CreatePaymentCardRequest(
    val paymentMethod: String?,
    val paymentProvider: String = "stripe"
)
