/*
 * Info image keyed by pictureId, which AppImageLoader puts into a v3/info/image URL; prepare adds
 * nonCenterCrop.
 */
package com.talbebex.android.base.images

import com.talbebex.android.base.images.ImageLoader.RequestBuilder
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.injector

class InfoImage(val pictureId: String) : Image {

    override fun prepare(): RequestBuilder = injector.imageLoader
            .loadInfo(this)
            .nonCenterCrop()
}
