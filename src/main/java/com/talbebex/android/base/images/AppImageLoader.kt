/*
 * Turns image descriptors into request builders: each helper picks a drawable resource or a server
 * URL and hands it to one of the two load overloads, which wrap it in a CustomGlideRequest on
 * DefaultGlide.with(context). The string load also prefixes baseUrl to non-absolute paths, so
 * callers may pass relative ones. Several helpers fall back to a related image or a placeholder
 * drawable.
 */
package com.talbebex.android.base.images

import android.content.Context
import com.talbebex.android.R
import com.talbebex.android.base.images.ImageLoader.RequestBuilder
import com.talbebex.android.base.images.requests.CustomGlideRequest
import com.talbebex.android.base.images.requests.DefaultGlide

class AppImageLoader(
    val context: Context,
    val baseUrl: String
) : ImageLoader {

    override fun load(url: String?): RequestBuilder {
        val finalUrl = if (url == null || url.startsWith("http") || url.startsWith("file://") || url.startsWith("content://")) {
            url
        } else {
            baseUrl + url
        }

        return CustomGlideRequest(
            finalUrl,
            DefaultGlide.with(context)
        )
    }

    override fun load(drawableId: Int): RequestBuilder {
        return CustomGlideRequest(
            drawableId,
            DefaultGlide.with(context)
        )
    }

    /**
     * Looks up a drawable by name in this app's package; getIdentifier returns 0 when none exists.
     */
    private fun loadLocalDrawableId(drawableName: String): Int {
        return context.resources.getIdentifier(
            drawableName,
            "drawable",
            context.packageName
        )
    }

    override fun loadInfo(image: InfoImage): RequestBuilder {
        val imageId = image.pictureId

         return load("${baseUrl}v3/info/image/${imageId}?redirect=true")
    }

    @Deprecated("Remove usage")
    override fun loadProvider(gymImage: ProviderImage?): RequestBuilder {
        if (gymImage == null) {
            return load(R.drawable.ui_default_gym_image)
        }

        // An empty, non-null pictureId selects the default info picture; a null one goes on to the
        // URL choice.
        if (gymImage.pictureId?.isEmpty() == true) {
            return loadInfo(gymImage.defaultPicture)
        }

        // gymLogo wins over pictureId; with neither set, the URL is null and load passes it on as
        // null.
        val url = if (gymImage.gymLogo?.isNotEmpty() == true) {
            "${baseUrl}v3/provider/${gymImage.providerId}/picture/${gymImage.gymLogo}"
        } else if (gymImage.pictureId?.isNotEmpty() == true) {
            "${baseUrl}v3/provider/${gymImage.providerId}/picture/${gymImage.pictureId}"
        } else null

        return load(url)
    }

    override fun loadInterest(image: InterestImage): RequestBuilder {
        if (image.image.isEmpty()) {
            val url = "${baseUrl}v3/info/category/${image.id}/picture?InterestImageDownloader_interestsInterceptor=${image.id}"
            return load(url)
        }

        // A non-empty name is tried as a bundled drawable without its extension, e.g. "yoga.png"
        // looks up "yoga"; id 0 means not found, so the server picture is used.
        val name = image.image.substringBeforeLast(".")
        val drawableId = loadLocalDrawableId(name)
        if (drawableId != 0) {
            return load(drawableId)
        }

        val url = "${baseUrl}v3/info/category/${image.id}/picture"
        return load(url)
    }

    override fun loadUser(image: UserImage?): RequestBuilder {
        // Only a non-null image whose imageId is exactly empty skips the network and shows the
        // placeholder drawable.
        if (image != null && image.imageId?.isEmpty() == true) {
            return load(R.drawable.ic_user_placeholder)
                    .placeholder(R.drawable.ic_user_placeholder)
                    .error(R.drawable.ic_user_placeholder)
        }

        val url = if (image == null) "" else "${baseUrl}v3/user/${image.userId}/picture/${image.imageId}?redirect=true"
        return load(url)
                .placeholder(R.drawable.ic_user_placeholder)
                .error(R.drawable.ic_user_placeholder)
    }

    override fun loadEvent(image: EventImage): RequestBuilder {
        // Events without a picture show their category's interest image instead.
        return if (image.picture.isNotEmpty()) {
            val url = "${baseUrl}v3/event/${image.eventId}/picture/${image.picture}?redirect=true"
            load(url)
        } else loadInterest(InterestImage(image.categoryId))
    }

    override fun loadPartnerReward(image: PartnerRewardImage?): RequestBuilder {
        if (image == null) {
            return load(R.drawable.ic_reward_placeholder)
                    .placeholder(R.drawable.ic_reward_placeholder)
                    .error(R.drawable.ic_reward_placeholder)
        }

        val url = "${baseUrl}v2/user/rewards/partner/${image.rewardId}/image/${image.pictureId}?redirect=true"

        return load(url)
    }

    override fun loadFeed(image: FeedImage): RequestBuilder {
        val url = "${baseUrl}v2/user/feed/${image.feedId}/picture/${image.pictureId}?redirect=true"
        return load(url)
    }

    override fun loadCourse(image: CourseImage): RequestBuilder {
        val url = "${baseUrl}v3/provider/${image.providerId}/courses/${image.courseId}/picture/${image.pictureId}?redirect=true"
        return load(url)
    }
}
