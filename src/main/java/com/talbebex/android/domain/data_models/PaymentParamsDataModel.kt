/*
 * Bundles the choices made for a payment; every field is optional and defaults to null.
 */
package com.talbebex.android.domain.data_models

class PaymentParamsDataModel(
    val paymentMethod: PaymentMethodDataModel? = null,
    val discountCodeValid: DiscountCodeValidDataModel? = null,
    val receiptEmailAddress: String? = null,
    val payWhatYouWant: Long? = null
)
