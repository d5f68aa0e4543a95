package com.talbebex.android.base.images

import com.talbebex.android.R
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.getInjector

class ProviderLogoImage(
    val providerId: Long,
    val pictureId: String? = null
) : Image {
    /**
     * Placeholder and error both reuse the default gym image, so a failed logo request looks the
     * same as having no picture id.
     */
    override fun prepare(): ImageLoader.RequestBuilder = load()
        .placeholder(R.drawable.ui_default_gym_image)
        .error(R.drawable.ui_default_gym_image)

    // Without a picture id the default gym image is shown instead of requesting the logo
    private fun load(): ImageLoader.RequestBuilder = if (!pictureId.isNullOrEmpty()) {
        getInjector().imageLoader.load("v3/provider/${providerId}/picture/$pictureId?redirect=true")
    } else {
        getInjector().imageLoader.load(R.drawable.ui_default_gym_image)
    }
}
