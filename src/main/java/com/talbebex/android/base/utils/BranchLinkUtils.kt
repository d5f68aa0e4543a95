/*
 * Builds short shareable deep links for events and provider profiles with the Branch SDK, wrapped
 * as an RxJava Single. The constants work in pairs: a route is used as the metadata key for the
 * object id, and a link prefix plus the id forms the canonical identifier. The SDK is then asked
 * for a short URL, which is emitted once its callback fires.
 */
package com.talbebex.android.base.utils

import android.content.Context
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.reactivex.Single

object BranchLinkUtils {
    /**
     * Route values also serve as the metadata key that holds the object id. Any route other than
     * SHARE_EVENT_ROUTE is tagged as a provider profile.
     */
    val SHARE_GYM_ROUTE = "providerId"
    val SHARE_EVENT_ROUTE = "eventId"

    val SHARE_GYM_LINK = "share/providerProfile/"
    val SHARE_EVENT_LINK = "share/eventItem/"

    val SHARE_EVENT_OBJECT = "eventItem"
    val SHARE_GYM_OBJECT = "providerProfile"

    val SHARE_ACTION = "share"

    val SHARE_CHANEL_SMS = "sms"
    val SHARE_CHANEL_EMAIL = "email"
    val SHARE_CHANEL_SHARE_SHEET = "shareSheet"

    fun generateShareLink(
        context: Context,
        channel: String,
        title: String,
        image: String,
        link: String,
        route: String,
        objectId: Long?
    ): Single<String> =
        Single.create<String> {
            // The two branches differ only in setting the content image, which an empty image
            // string skips. A null objectId throws at the !!, and Single.create reports that as an
            // error.
            val buo = if (image.isEmpty()) {
                BranchUniversalObject()
                    .setCanonicalIdentifier("${link}${objectId!!}")
                    .setTitle(title)
                    .setContentMetadata(
                        ContentMetadata().apply {
                            addCustomMetadata("action", SHARE_ACTION)
                            addCustomMetadata("sharedObject", if (route == SHARE_EVENT_ROUTE) SHARE_EVENT_OBJECT else SHARE_GYM_OBJECT)
                            addCustomMetadata(route, objectId.toString())
                        }
                    )
            } else {
                BranchUniversalObject()
                    .setCanonicalIdentifier("${link}${objectId!!}")
                    .setTitle(title)
                    .setContentImageUrl(image)
                    .setContentMetadata(
                        ContentMetadata().apply {
                            addCustomMetadata("action", SHARE_ACTION)
                            addCustomMetadata("sharedObject", if (route == SHARE_EVENT_ROUTE) SHARE_EVENT_OBJECT else SHARE_GYM_OBJECT)
                            addCustomMetadata(route, objectId.toString())
                        }
                    )
            }

            val linkProperties = LinkProperties()
                .setFeature("share")
                .setChannel(channel)

            // The callback arrives asynchronously, and the Single completes only from it: with the
            // URL on success, or with the error message wrapped in an Exception.
            buo.generateShortUrl(context, linkProperties) { url, error ->
                if (error == null) {
                    it.onSuccess(url)
                } else {
                    it.onError(Exception(error.message))
                }
            }
        }
}
