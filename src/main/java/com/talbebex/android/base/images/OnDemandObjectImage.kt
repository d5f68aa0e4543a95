/*
 * On-demand object picture descriptor; prepare builds the request and applies nonCenterCrop.
 */
package com.talbebex.android.base.images

import com.talbebex.android.base.images.ImageLoader.RequestBuilder
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.injector

class OnDemandObjectImage(
        val providerId: Long,
        val objectId: Long,
        val categoryId: Long,
        val pictureId: String?
) : Image {

    override fun prepare(): RequestBuilder {
        return load().nonCenterCrop()
    }

    private fun load(): RequestBuilder {
        // A null or empty pictureId falls back to the category's interest image.
        return if (pictureId == null || pictureId.isEmpty()) {
            injector.imageLoader.loadInterest(InterestImage(categoryId))
        } else {
            val url = "v3/provider/$providerId/on-demand-objects/$objectId/picture/$pictureId?redirect=true"
            injector.imageLoader.load(url)
        }
    }
}
