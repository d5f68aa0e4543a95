/*
 * Lists countries and keeps at most one selected, matched by countryCode. Each row's click comes
 * back here: the adapter updates selectedCountry, reports it through onSelectCountryListener, and
 * rebinds every row so only the matching row shows the check.
 */
package com.talbebex.android.ui.screens.country

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.CountryDataModel

class CountryPickerAdapter(val onSelectCountryListener : (CountryDataModel?) -> Unit,
                           binding: () -> CompositeDisposable? = { null })
    : CoreAdapter<CountryDataModel>(binding){

    var selectedCountry: CountryDataModel? = null

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<CountryDataModel> =
        CountryPickerAdapterViewHolder(parent) { expertise, holder ->
            // Tapping the already selected country clears the selection
            selectedCountry = if (selectedCountry == null || selectedCountry?.countryCode != expertise.countryCode) {
                // Example: with nothing selected, tapping code X selects it; tapping Y while X is
                // selected moves the selection to Y.
                expertise
            } else {
                null
            }

            holder.select(selectedCountry != null)
            onSelectCountryListener(selectedCountry)
            // Rebinding all rows removes the check from the row that was selected before.
            notifyDataSetChanged()

        }

    override fun onBindViewHolder(holder: ViewHolder<CountryDataModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        if(holder is CountryPickerAdapterViewHolder){
            // Comparing by countryCode keeps the mark even when the list holds a different
            // instance with the same code.
            holder.select(items[position].countryCode == selectedCountry?.countryCode)
        }
    }
}
