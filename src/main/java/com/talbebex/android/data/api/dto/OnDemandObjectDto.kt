/*
 * Holds the fields of one on-demand object. It supplies the five TalbebexObjectDto properties,
 * plus descriptive text, pricing, category, an availability window and nested host and provider
 * profiles.
 */
package com.talbebex.android.data.api.dto

import java.util.Date

/**
 * Only id and title are non-null, so every other value may be absent.
 */
data class OnDemandObjectDto(
    override val id: Long,
    override val createdAt: Date?,
    override val updatedAt: Date?,
    override val gcStatus: Int?,
    override val objectScope: Int?,
    val about: String?,
    val availableFrom: Date?,
    val availableTill: Date?,
    val billingCurrency: String?,
    val billingCurrencySymbol: String?,
    val categoryId: Long?,
    val defaultPictureId: String?,
    val hostProfile: UserProfileDto?,
    val providerProfile: ProviderProfileDto?,
    val purchasePrice: Long?,
    val title: String,
    val suitabilityText: String?,
) : TalbebexObjectDto
