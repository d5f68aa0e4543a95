/*
 * Holds an optional payment method id, which is null unless supplied.
 */
package com.talbebex.android.data.api.request

class StripeSetupIntentRequest constructor(
    val paymentMethodId: String? = null
)
