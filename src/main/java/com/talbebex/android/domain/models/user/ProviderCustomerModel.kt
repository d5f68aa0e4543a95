package com.talbebex.android.domain.models.user

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * id defaults to 0 when omitted, and data-class equality compares it.
 */
@Entity(indices = [Index("providerId"), Index("userId")])
data class ProviderCustomerModel(
    val userId: Long,
    val providerId: Long,
    @PrimaryKey val id: Long = 0
)
