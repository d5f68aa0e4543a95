/*
 * Names error cases, each mapped to an integer held in codes.
 */
package com.talbebex.android.base.types

enum class ErrorCodes (val codes: Int) {
    STRIPE_PAYMENT_INTENT_ACTION(3261),
}
