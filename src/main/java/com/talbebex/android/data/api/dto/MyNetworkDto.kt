/*
 * Groups user profiles into pending, request, audible, blocked and network lists, each nullable.
 */
package com.talbebex.android.data.api.dto

class MyNetworkDto(
    val pending: List<UserProfileDto>?,
    val requests: List<UserProfileDto>?,
    val audible: List<UserProfileDto>?,
    val blocked: List<UserProfileDto>?,
    val network: List<UserProfileDto>?
) {
}
