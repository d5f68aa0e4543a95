package com.talbebex.android.domain.models.provider

import com.talbebex.android.domain.models.TalbebexObjectModel
import java.util.Date

/**
 * id, dates, objectScope and gcStatus are overridden from the TalbebexObjectModel interface.
 */
class ProviderExternalLinkModel(
    override val id: Long,
    override val createdAt : Date,
    override val updatedAt : Date,
    override val objectScope: Int,
    override val gcStatus: Int,
    val providerId: Long,
    val title: String,
    val url: String,
) : TalbebexObjectModel
