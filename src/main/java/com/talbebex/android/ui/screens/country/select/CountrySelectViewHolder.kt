/*
 * Binds one country row in a selection list, showing its name and reporting taps with that row's
 * country. A separate select call sets or clears the check mark.
 */
package com.talbebex.android.ui.screens.country.select

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.CountryDataModel

class CountrySelectViewHolder(
    parent: ViewGroup,
    val onSelectCountryListener: (CountryDataModel) -> Unit
) :
    CoreAdapter.ViewHolder<CountryDataModel>(R.layout.country_select_item, parent) {

    /**
     * Each view is looked up once per holder on first access and then reused across binds.
     */
    val vName by lazy { itemView.findViewById<TextView>(R.id.country_item_name) }
    val vCheck by lazy { itemView.findViewById<ImageView>(R.id.country_item_check) }

    override fun show(data: CountryDataModel, position: Int, totalSize: Int) {
        vName.text = data.name
        // The listener is set again on every bind, so a recycled row reports the country it
        // currently shows.
        itemView.setOnClickListener { onSelectCountryListener(data) }
    }

    fun select(select: Boolean) {
        // Resource id 0 leaves the ImageView without a drawable. Because show never calls this,
        // the caller must set the mark on each bind, or a recycled row can keep a stale check.
        vCheck.setImageResource(if (select) R.drawable.ic_check else 0)
    }
}
