/*
 * Describes an external link with a required title and url, alongside shared fields it overrides
 * from TalbebexObjectDto.
 */
package com.talbebex.android.data.api.dto

import java.util.Date

data class ProviderExternalLinkDto(
    override val id: Long,
    override val createdAt: Date?,
    override val updatedAt: Date?,
    override val gcStatus: Int?,
    override val objectScope: Int?,
    override val visibility: Int?,
    val title: String,
    val url: String
) : TalbebexObjectDto
