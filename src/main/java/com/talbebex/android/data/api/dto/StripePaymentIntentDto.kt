/*
 * Carries a Stripe payment intent's client secret and id; stripeAccount may be null.
 */
package com.talbebex.android.data.api.dto

data class StripePaymentIntentDto(
    val clientSecret: String,
    val paymentIntentId: String,
    val stripeAccount: String?,
)
