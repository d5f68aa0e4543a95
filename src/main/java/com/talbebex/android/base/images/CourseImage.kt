/*
 * Course picture descriptor; prepare asks the injected image loader for the course request and
 * applies nonCenterCrop.
 */
package com.talbebex.android.base.images

import com.talbebex.android.base.images.ImageLoader.RequestBuilder
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.injector

class CourseImage(
    val providerId: Long,
    val courseId: Long,
    val pictureId: String
) : Image {

    override fun prepare(): RequestBuilder = injector.imageLoader
        .loadCourse(this)
        .nonCenterCrop()
}
