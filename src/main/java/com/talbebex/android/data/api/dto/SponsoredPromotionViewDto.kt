/*
 * Holds one sponsored promotion view: picture id, aspect ratio, link, and three optional text
 * fields.
 */
package com.talbebex.android.data.api.dto

data class SponsoredPromotionViewDto(
    val viewId: Long,
    val promotionId: Long,
    val defaultPictureId: String,
    val imageAspectRatio: Float,
    val promotionUrl: String,
    val marketingText: String?,
    val legalText: String?,
    val buttonText: String?
)
