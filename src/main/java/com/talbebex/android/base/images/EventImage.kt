/*
 * Event picture descriptor; categoryId lets AppImageLoader fall back to the category image when
 * picture is empty; prepare adds nonCenterCrop.
 */
package com.talbebex.android.base.images

import com.talbebex.android.base.images.ImageLoader.RequestBuilder
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.injector

class EventImage(
        val eventId: Long,
        val picture: String,
        val categoryId : Long
) : Image {

    override fun prepare(): RequestBuilder = injector.imageLoader
            .loadEvent(this)
            .nonCenterCrop()

}
