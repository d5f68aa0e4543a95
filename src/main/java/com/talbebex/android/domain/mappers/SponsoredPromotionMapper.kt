/*
 * Copies a sponsored-promotion view DTO field for field into the view model, with no defaults and
 * no conversion.
 */
package com.talbebex.android.domain.mappers

import com.talbebex.android.data.api.dto.SponsoredPromotionViewDto
import com.talbebex.android.domain.models.sponsored_promotions.SponsoredPromotionViewModel

class SponsoredPromotionMapper {
    fun mapToSponsoredPromotionViewModel(dto: SponsoredPromotionViewDto): SponsoredPromotionViewModel {
        // with(dto) makes each bare name on the right side read the DTO's property of the same
        // name.
        return with(dto) {
            SponsoredPromotionViewModel(
                viewId = viewId,
                promotionId = promotionId,
                defaultPictureId = defaultPictureId,
                imageAspectRatio = imageAspectRatio,
                promotionUrl = promotionUrl,
                marketingText = marketingText,
                legalText = legalText,
                buttonText = buttonText
            )
        }
    }
}
