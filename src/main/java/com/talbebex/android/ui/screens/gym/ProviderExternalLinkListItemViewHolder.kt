/*
 * Binds one provider external link to a row inflated from provider_external_link_item. Each call
 * to show sets the title, chooses an icon and attaches a row click handler that passes the bound
 * link to the callback.
 */
package com.talbebex.android.ui.screens.gym

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.ProviderExternalLinkDataModel

class ProviderExternalLinkListItemViewHolder(
    val viewGroup: ViewGroup,
    val onLinkClicked: (ProviderExternalLinkDataModel) -> Unit
) : CoreAdapter.ViewHolder<ProviderExternalLinkDataModel>(R.layout.provider_external_link_item, viewGroup) {

    /**
     * Each view is looked up once, on first use in show, and is reused when the holder is bound
     * again.
     */
    val vIconView by lazy { itemView.findViewById<ImageView>(R.id.provider_external_link_icon) }
    val vTitleView by lazy { itemView.findViewById<TextView>(R.id.provider_external_link_title) }

    override fun show(data: ProviderExternalLinkDataModel, position: Int, totalSize: Int) {
        super.show(data, position, totalSize)

        // The listener is replaced on every bind, so a recycled row reports its current link and
        // not one it showed before.
        itemView.setOnClickListener { onLinkClicked.invoke(data) }

        vTitleView.text = data.title
        // A link without an icon resource gets the generic website drawable.
        vIconView.setImageResource(data.iconResource ?: R.drawable.ic_website)
    }
}
