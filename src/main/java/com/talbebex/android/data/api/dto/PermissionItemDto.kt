/*
 * Carries ten nullable integer permission values in a plain data holder; any of them may be null.
 */
package com.talbebex.android.data.api.dto

data class PermissionItemDto(
    val gymRestricted: Int?,
    val directMessage: Int?,
    val eventCreate: Int?,
    val eventUpdate: Int?,
    val newsfeedPost: Int?,
    val employeeAdmin: Int?,
    val affiliateAdmin: Int?,
    val classAdmin: Int?,
    val gymOfferAdmin: Int?,
    val gymBranchAdmin: Int?
)
