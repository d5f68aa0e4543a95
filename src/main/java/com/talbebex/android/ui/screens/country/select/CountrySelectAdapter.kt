/*
 * Lists countries and marks one of them as selected. Tapping a row records that row's code,
 * reports the country to the listener and rebinds every row so the mark moves.
 */
package com.talbebex.android.ui.screens.country.select

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.CountryDataModel

class CountrySelectAdapter(val countryCode: String?,
                           val onSelectCountryListener: (CountryDataModel) -> Unit,
                           binding: () -> CompositeDisposable? = { null })
    : CoreAdapter<CountryDataModel>(binding) {

    var selectedCountryCode: String? = null

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<CountryDataModel> {
        // Selection starts from the country code the screen was launched with
        selectedCountryCode = countryCode
        // Runs on a row tap. The new code is stored before notifyDataSetChanged, so each rebind
        // compares against it.
        return CountrySelectViewHolder(parent) {
            selectedCountryCode = it.countryCode
            onSelectCountryListener(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<CountryDataModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as CountrySelectViewHolder
        // A row is marked only when its code equals the selected code: with "FR" selected, only
        // the "FR" row is marked. The cast expects holders created by onCreateCoreViewHolder.
        viewHolder.select(items[position].countryCode == selectedCountryCode)
    }

}
