/*
 * Binds one country row. It shows the name and starts unchecked, and on click it hands its data
 * and itself to the listener, which decides the new selection and calls select back.
 */
package com.talbebex.android.ui.screens.country

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.CountryDataModel

class CountryPickerAdapterViewHolder(parent: ViewGroup,
                           val onSelectCountryListener : (CountryDataModel, CountryPickerAdapterViewHolder) -> Unit) :
    CoreAdapter.ViewHolder<CountryDataModel>(R.layout.country_picker_item,parent){

    val vTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.country_picker_item_name) }
    val vSelecting: ImageView by lazy { itemView.findViewById<ImageView>(R.id.country_picker_item_select) }

    override fun show(data: CountryDataModel, position: Int, totalSize: Int) {
        super.show(data, position, totalSize)

        vTitle.setText(data.name)
        // Each bind resets the mark, because a reused view may still show another row's check; the
        // adapter's own bind then sets the real state.
        select(false)
        itemView.setOnClickListener{
            // The listener captures this bind's data, so a reused row reports its current country.
            onSelectCountryListener(data, this)
        }
    }

    fun select(select : Boolean){
        vSelecting.setImageResource(if(select){
            R.drawable.v_ic_checkbox_selected_black
        }else{
            R.drawable.v_ic_checkbox_unselected_secondary
        })
    }
}
