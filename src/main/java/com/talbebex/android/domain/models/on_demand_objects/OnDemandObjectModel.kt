package com.talbebex.android.domain.models.on_demand_objects

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.talbebex.android.domain.models.TalbebexObjectModel
import java.util.Date

/**
 * Implements TalbebexObjectModel. availableFrom and availableTill are each nullable, so either end
 * of the availability window may be absent.
 */
@Entity(indices = [Index("createdAt"), Index("providerId"), Index("categoryId"), Index("title")])
class OnDemandObjectModel(
    @PrimaryKey override val id: Long,
    override val createdAt: Date,
    override val updatedAt: Date,
    override val objectScope: Int,
    override val gcStatus: Int,
    val about: String?,
    val availableFrom: Date?,
    val availableTill: Date?,
    val billingCurrency: String?,
    val billingCurrencySymbol: String?,
    val categoryId: Long,
    val defaultPictureId: String?,
    val hostId: Long,
    val providerId: Long,
    val purchasePrice: Long,
    val title: String,
    val suitabilityText: String?
) : TalbebexObjectModel
