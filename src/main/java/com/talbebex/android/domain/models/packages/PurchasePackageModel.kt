/*
 * Room entity holding one purchased package record for a user, with the shared object fields
 * required by TalbebexObjectModel followed by purchase-specific fields such as renewal, expiry,
 * provider and purchase method.
 */
package com.talbebex.android.domain.models.packages

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talbebex.android.domain.models.TalbebexObjectModel

/**
 * No table name is given, so Room names the table after the class; id is a plain primary key with
 * no auto-generation, so every insert must supply it.
 */
@Entity
class PurchasePackageModel (
    @PrimaryKey override var id: Long,
    override val created: Long,
    override val updated: Long,
    override val objectScope: Int,
    override val gcStatus: Int,
    override val visibility: Int,

    val availableEvents: Int,
    val autoRenew: Boolean,
    val expiredTimestamp: Long,
    val displayPurchaseMethod: String,
    val expiresTimestamp: Long,
    val isLive: Boolean,
    val packageId: Long,
    val packageType: String,
    val providerId: Long,
    val purchasedTimestamp: Long,
    val purchaseMethod: String,
    val userId: Long
): TalbebexObjectModel
