/*
 * A payment card built from a single-time card token, which also serves as its id, with an icon
 * resource and the given description, provider and expiry.
 */
package com.talbebex.android.domain.data_models

class TemporaryPaymentCardDataModel(
        private val cardSingleTimeToken: String,
        private val iconRes: Int,
        override val description: String,
        override val paymentProvider: String,
        override val expireMonth: Int,
        override val expireYear: Int
) : BasePaymentCardDataModel, DataModel {
    override val id: String get() = cardSingleTimeToken
    override val icon: Int get() = iconRes
}
