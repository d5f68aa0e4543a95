/*
 * Shows a section heading row in the packages list by putting the item's title into the header
 * text view; the view lookup is lazy, so it runs once per holder.
 */
package com.talbebex.android.ui.screens.packages.list

import android.view.ViewGroup
import android.widget.TextView

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.ui.screens._base.TitleAdapterItem

class PackageSectionTitleViewHolder(
    viewGroup: ViewGroup
) : CoreAdapter.ViewHolder<TitleAdapterItem>(R.layout.packages_list_header, viewGroup) {

    val vTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.packages_list_header_text_header) }

    override fun show(data: TitleAdapterItem, position: Int, totalSize: Int) {
        vTitle.text = data.title
    }
}
