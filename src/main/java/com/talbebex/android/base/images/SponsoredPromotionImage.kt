/*
 * Builds the request for a sponsored promotion picture from the promotion and picture ids, using
 * the redirecting picture URL and applying nonCenterCrop with no placeholder.
 */
package com.talbebex.android.base.images

import com.talbebex.android.base.images.images.Image
import com.talbebex.android.getInjector

class SponsoredPromotionImage(
    val promotionId: Long,
    val pictureId: String,
) : Image {
    override fun prepare(): ImageLoader.RequestBuilder = load().nonCenterCrop()

    private fun load(): ImageLoader.RequestBuilder = getInjector().imageLoader.load(
        "v3/info/sponsored-promotion/detail/$promotionId/picture/$pictureId?redirect=true"
    )
}
