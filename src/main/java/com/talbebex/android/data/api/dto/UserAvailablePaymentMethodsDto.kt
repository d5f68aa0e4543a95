/*
 * Groups a user's payment methods by kind, any group may be null; pass and bundle lists share one
 * element type.
 */
package com.talbebex.android.data.api.dto

data class UserAvailablePaymentMethodsDto(
    val stripeMethods: List<CardDto>?,
    val packagePassMethods: List<PackagePurchaseDto>?,
    val packageBundleMethods: List<PackagePurchaseDto>?,
    val membershipMethods: UserMembershipPaymentMethods?
)
