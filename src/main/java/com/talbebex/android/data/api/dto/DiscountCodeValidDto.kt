/*
 * Describes a discount code, with its action and discount values.
 */
package com.talbebex.android.data.api.dto

/**
 * A plain class, so no value-based equals or copy; only actionValue, discountType and
 * discountValue default to zero when omitted.
 */
class DiscountCodeValidDto(
    val id: Long,
    val action: String?,
    val actionUnit: String?,
    val actionValue: Long? = 0,
    val additionalInfo: String?,
    val code: String,
    val discountText: String,
    val discountType: Int? = 0,
    val discountValue: Long? = 0,
    val providerId: Long
)
