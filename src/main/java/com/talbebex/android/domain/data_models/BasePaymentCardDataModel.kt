/*
 * Describes a stored payment card for display: implementers supply the id, expiry fields,
 * description and provider, while the interface derives a formatted expiry and a drawable icon.
 * The brand defaults to an empty string, which falls through to the unknown-card icon.
 */
package com.talbebex.android.domain.data_models

import androidx.annotation.DrawableRes
import com.talbebex.android.R

interface BasePaymentCardDataModel: DataModel {
    val id: String
    val brand: String
        get() = ""
    val expireMonth: Int
    val expireYear: Int
    /**
     * Zero-pads the month to two digits and prints the year unchanged, so month 3 and year 7 give
     * "03/7".
     */
    val formattedExpireDate: String
        get() = "%02d/%d".format(expireMonth, expireYear)
    val description: String
    val paymentProvider: String

    @get:DrawableRes
    val icon: Int get() {
        // Matching is exact after lowercasing, so "VISA" becomes "visa" and selects ic_visa. Any
        // brand text outside these five strings shows ic_unknown_card.
        return when (brand.toLowerCase()) {
            "visa" -> R.drawable.ic_visa
            "master" -> R.drawable.ic_mastercard
            "discover" -> R.drawable.ic_discover
            "diner" -> R.drawable.ic_diners
            "america" -> R.drawable.ic_amex
            else -> R.drawable.ic_unknown_card
        }
    }
}
