/*
 * Holds a card token; paymentProvider is "stripe" unless another is passed.
 */
package com.talbebex.android.data.api.request

class CreateCardRequest(
    val cardToken: String,
    val paymentProvider: String = "stripe"
)
