/*
 * Wraps a path handed straight to the injected loader's string load.
 */
package com.talbebex.android.base.images

import com.talbebex.android.base.images.images.Image
import com.talbebex.android.injector

class LocalImage(val path: String) : Image {

    override fun prepare() = injector.imageLoader.load(path)

}
