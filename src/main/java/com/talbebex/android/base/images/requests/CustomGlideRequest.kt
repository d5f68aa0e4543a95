/*
 * Adapts the app's ImageLoader request builder to Glide. A request is created from either a URL or
 * a drawable id. Calling into turns the inherited url, drawable, placeholder, error and crop
 * settings into a Glide request with full disk caching, then loads it into an ImageView. Load
 * results go to an optional callback, and Glide still updates the view itself.
 */
package com.talbebex.android.base.images.requests

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talbebex.android.base.images.ImageLoader

class CustomGlideRequest : ImageLoader.RequestBuilder {
    val glide: GlideRequests

    constructor(url: String?, glide: GlideRequests) : super(url) {
        this.glide = glide
    }

    constructor(drawableId: Int, glide: GlideRequests) : super(drawableId) {
        this.glide = glide
    }

    override fun into(imageView: ImageView) = into(imageView, null)

    @SuppressLint("CheckResult")
    override fun into(imageView: ImageView, callback: ImageLoader.Callback?) {
        val context = imageView.context
        makeRequest(context)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .onlyRetrieveFromCache(false)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide still set the resource on the ImageView after the
                // callback runs.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    callback?.onImageLoaded(resource)
                    return false
                }

                // Returning false here lets Glide still show its error drawable.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    callback?.onError(e)
                    return false
                }
            })
            .into(imageView)
    }

    private fun makeRequest(context: Context, targetCall: Boolean = false): GlideRequest<Drawable> {
        // The first match wins. A non-empty url is used first, then a non-zero drawableId, then
        // the placeholder, then the error drawable. For example, an empty url with drawableId 0
        // and a placeholder set loads the placeholder.
        val request: GlideRequest<Drawable> = when {
            url?.isNotEmpty() == true -> glide.load(url)
            drawableId != 0 -> glide.load(drawableId)
            placeholderId != 0 -> glide.load(placeholderId)
            else -> glide.load(errorId)
        }

        // into calls this with the default targetCall of false, so the fit and crop settings are
        // applied.
        if (!targetCall) {
            request.fitCenter()
        }

        if (!targetCall) {
            if (isCenterCrop) {
                request.centerCrop()
            } else {
                request.centerInside()
            }
        }

        if (placeholderId != 0) {
            request.placeholder(ResourcesCompat.getDrawable(context.resources, placeholderId, null)!!)
        }

        if (errorId != 0) {
            request.error(ResourcesCompat.getDrawable(context.resources, errorId, null)!!)
        }

        return request
    }
}
