/*
 * Converts a v2 package pass response into the older PackagePassDto shape, with its nested gym
 * profile converted through V2ProviderDto.compat.
 */
package com.talbebex.android.data.api.dto.v2

import com.talbebex.android.data.api.dto.PackagePassDto

class V2PackagePassDto(
    val id: Long?,
    val gymProfile: V2ProviderDto?,
    val updated: Long?,
    val scope: Int?,
    val gcStatus: Int?,
    val visibility: Int?,
    val type: Int?,
    val status: Int?,
    val name: String?,
    val cost: Long?,
    val termsText: String?,
    val subTitle: String?,
    val eventType: Int?,
    val colour: String?
) {
    /**
     * Computed on every access. A null id falls back to 0L, created and updated are fixed at 0L,
     * and allowMultiBook is false. The type string is "bundle" only when type equals 2; for
     * example, a type of 1 or null yields "pass".
     */
    val compat: PackagePassDto
        get() = PackagePassDto(
            id = id ?: 0L,
            created = 0L,
            updated = 0L,
            gcStatus = gcStatus,
            objectScope = scope,
            visibility = visibility,
            allowMultiBook = false,
            colour = colour,
            cost = cost,
            null,
            eventType = eventType,
            null,
            null,
            null,
            name = name,
            null,
            providerId = gymProfile?.id,
            providerProfile = gymProfile?.compat,
            status = status,
            null,
            subTitle = subTitle,
            termsText = termsText,
            type = if (type == 2) "bundle" else "pass",
            null,
            null,
            null
        )
}
