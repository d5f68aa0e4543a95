/*
 * Provider picture descriptor; prepare picks a request and applies nonCenterCrop, and gymLogo is
 * not read in this class.
 */
package com.talbebex.android.base.images

import com.talbebex.android.base.images.ImageLoader.RequestBuilder
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.injector

class ProviderImage(
        val providerId: Long,
        val gymLogo: String? = null,
        val pictureId: String? = null
) : Image {

    /**
     * Fallback info image used when pictureId is null or empty.
     */
    val defaultPicture = InfoImage("UIProviderProfileBackground.jpg")

    override fun prepare(): RequestBuilder {
        return load().nonCenterCrop()
    }

    private fun load(): RequestBuilder {
        return if (pictureId == null || pictureId.isEmpty()) {
            injector.imageLoader.loadInfo(defaultPicture)
        } else {
            // Relative path, resolved against baseUrl by AppImageLoader's string load.
            val url = "v3/provider/$providerId/picture/$pictureId?redirect=true"
            injector.imageLoader.load(url)
        }
    }
}
