/*
 * Wraps a provider's external link for a list, giving its title, its parsed URL and an icon chosen
 * by matching the host against a fixed table.
 */
package com.talbebex.android.domain.data_models

import android.net.Uri

import com.talbebex.android.R
import com.talbebex.android.domain.models.provider.ProviderExternalLinkModel
import com.talbebex.android.ui.screens.gym.ProviderExternalLinkListAdapterItem

class ProviderExternalLinkDataModel(
    val externalLink: ProviderExternalLinkModel
) : DataModel, ProviderExternalLinkListAdapterItem {

    val title
        get() = externalLink.title

    /**
     * An empty URL string gives null instead of a parsed Uri.
     */
    val url: Uri?
        get() = externalLink.url.takeUnless { it.isEmpty() }?.let { Uri.parse(it) }

    // Icon for known social media hosts, matched without a leading "www."
    val iconResource: Int?
        get() = url?.host?.replace("www.", "")?.let { icons[it] }

    private val icons
        get() = mapOf(
            "youtube.com" to R.drawable.ic_youtube,
            "youtu.be" to R.drawable.ic_youtube,
            "facebook.com" to R.drawable.ic_facebook,
            "instagram.com" to R.drawable.ic_instagram,
            "twitter.com" to R.drawable.ic_twitter,
            "snapchat.com" to R.drawable.ic_snapchat,
            "tiktok.com" to R.drawable.ic_tiktok
        )

    /**
     * Every link is a plain item row.
     */
    override val typeProviderExternalLinkListAdapterItem: Int get() = ProviderExternalLinkListAdapterItem.ITEM

}
