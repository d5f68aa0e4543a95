/*
 * Room entity holding how a sponsored promotion is shown: picture, aspect ratio, link and optional
 * marketing, legal and button text.
 */
package com.talbebex.android.domain.models.sponsored_promotions

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * viewId alone is the primary key, so several rows may share one promotionId, which is indexed for
 * lookups.
 */
@Entity(indices = [Index("promotionId")])
class SponsoredPromotionViewModel(
    @PrimaryKey val viewId: Long,
    val promotionId: Long,
    val defaultPictureId: String,
    val imageAspectRatio: Float,
    val promotionUrl: String,

    val marketingText: String?,
    val legalText: String?,
    val buttonText: String?
) {
    companion object {
        const val TABLE_NAME = "SponsoredPromotionViewModel"
        const val COL_VIEW_ID = "viewId"
    }
}
