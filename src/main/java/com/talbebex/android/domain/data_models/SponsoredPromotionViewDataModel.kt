/*
 * Exposes a sponsored promotion's view data for display. It forwards the text fields, parses the
 * promotion link into a Uri and builds the promotion image.
 */
package com.talbebex.android.domain.data_models

import android.net.Uri
import com.talbebex.android.base.images.SponsoredPromotionImage
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.domain.models.sponsored_promotions.SponsoredPromotionViewModel

class SponsoredPromotionViewDataModel(val sponsoredPromotionViewModel: SponsoredPromotionViewModel) : DataModel {
    val viewId: Long get() = sponsoredPromotionViewModel.viewId
    val marketingText: String? get() = sponsoredPromotionViewModel.marketingText
    val legalText: String? get() = sponsoredPromotionViewModel.legalText
    val buttonText: String? get() = sponsoredPromotionViewModel.buttonText
    val imageAspectRatio: Float get() = sponsoredPromotionViewModel.imageAspectRatio
    /**
     * Parsed again on each read, so every access returns a new Uri.
     */
    val promotionUrl: Uri get() = Uri.parse(sponsoredPromotionViewModel.promotionUrl)

    /**
     * Built once on first access from the promotion id and the default picture id, then reused.
     */
    val image: Image by lazy { SponsoredPromotionImage(sponsoredPromotionViewModel.promotionId, sponsoredPromotionViewModel.defaultPictureId) }
    /**
     * False for both null and empty legal text.
     */
    val hasLegalText: Boolean get() = !legalText.isNullOrEmpty()
}
