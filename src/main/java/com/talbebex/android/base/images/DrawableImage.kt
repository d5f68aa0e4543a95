/*
 * Wraps a drawable resource id, loaded through the injected image loader.
 */
package com.talbebex.android.base.images

import com.talbebex.android.base.images.images.Image
import com.talbebex.android.injector

class DrawableImage(val drawableId: Int) : Image {
    override fun prepare() = injector.imageLoader.load(drawableId)
}
