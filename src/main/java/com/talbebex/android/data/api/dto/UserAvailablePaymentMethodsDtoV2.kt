/*
 * Holds the same four groups as UserAvailablePaymentMethodsDto, but passes and bundles use
 * UserPackagePassMethods and UserPackageBundleMethods types.
 */
package com.talbebex.android.data.api.dto

data class UserAvailablePaymentMethodsDtoV2(
    val stripeMethods: List<CardDto>?,
    val packagePassMethods: UserPackagePassMethods?,
    val packageBundleMethods: UserPackageBundleMethods?,
    val membershipMethods: UserMembershipPaymentMethods?
)
