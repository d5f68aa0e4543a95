package com.talbebex.android.domain.models.sponsored_promotions

/**
 * Only the three text fields may be null. Equality compares references.
 */
class SponsoredPromotionViewModel(
    val viewId: Long,
    val promotionId: Long,
    val defaultPictureId: String,
    val imageAspectRatio: Float,
    val promotionUrl: String,

    val marketingText: String?,
    val legalText: String?,
    val buttonText: String?
)
