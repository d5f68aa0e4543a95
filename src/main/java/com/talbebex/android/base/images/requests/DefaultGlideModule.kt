package com.talbebex.android.base.images.requests

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module: Glide's annotation processor generates from it DefaultGlide (the entry
 * point, instead of GlideApp), GlideRequests, GlideRequest and GlideOptions in this package.
 */
@GlideModule(glideName = "DefaultGlide")
class DefaultGlideModule : AppGlideModule() {

    override fun isManifestParsingEnabled() = false
}
