/*
 * Carries a Stripe setup intent's client secret and id, both non-null.
 */
package com.talbebex.android.data.api.dto

data class StripeSetupIntentDto(
    val clientSecret: String,
    val setupIntentId: String,
)
