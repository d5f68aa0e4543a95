/*
 * Feed picture descriptor; prepare delegates to the injected loader's loadFeed.
 */
package com.talbebex.android.base.images

import com.talbebex.android.base.images.images.Image
import com.talbebex.android.injector

class FeedImage(val feedId: Long = 0, val pictureId: String = "") : Image {
    override fun prepare() = injector.imageLoader.loadFeed(this)
}
