/*
 * Each image builds and configures its own loader request through prepare.
 */
package com.talbebex.android.base.images.images

import com.talbebex.android.base.images.ImageLoader

interface Image {
    fun prepare(): ImageLoader.RequestBuilder
}
