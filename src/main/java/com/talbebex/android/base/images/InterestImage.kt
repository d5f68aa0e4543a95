/*
 * Interest category image; a non-empty image name lets AppImageLoader prefer a bundled drawable
 * over the server picture.
 */
package com.talbebex.android.base.images

import com.talbebex.android.base.images.ImageLoader.RequestBuilder
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.injector

class InterestImage(
        val id: Long,
        val image: String = ""
) : Image {
    override fun prepare(): RequestBuilder = injector.imageLoader.loadInterest(this)
}
