/*
 * Prepares a user's avatar by handing this image to the loader's loadUser, and shows the user
 * placeholder while loading and on error.
 */
package com.talbebex.android.base.images

import com.talbebex.android.R
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.getInjector

class UserImage(val userId: Long, val imageId: String?) : Image {
    override fun prepare(): ImageLoader.RequestBuilder = getInjector().imageLoader
        .loadUser(this)
        .placeholder(R.drawable.ic_user_placeholder)
        .error(R.drawable.ic_user_placeholder)
}
