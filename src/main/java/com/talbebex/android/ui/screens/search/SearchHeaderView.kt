/*
 * Header of the search results that holds the three main filter buttons and the no-results text.
 * Each filter item is matched to a button by its id, which must equal one of the three button view
 * ids. The matched button then mirrors the item's enabled, checked and title values and forwards
 * taps to the callback.
 */
package com.talbebex.android.ui.screens.search

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class SearchHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val fPeople by lazy { findViewById<RobotoButton>(R.id.item_filters_people) }
    val fProviders by lazy { findViewById<RobotoButton>(R.id.item_filters_providers) }
    val fEvents by lazy { findViewById<RobotoButton>(R.id.item_filters_events) }
    val vNoResults by lazy { findViewById<RobotoTextView>(R.id.item_filters_tv_no_result) }

    fun showMainFilters(filters: List<SearchFilterAdapterItem>, onFilterClicked: (SearchFilterAdapterItem) -> Unit) {
        for (item in filters) {
            updateMainFilter(item, onFilterClicked)
        }
    }

    fun updateMainFilter(filter: SearchFilterAdapterItem, onFilterClicked: (SearchFilterAdapterItem) -> Unit) {
        // Items whose id matches none of the three buttons are skipped without error.
        val btn = when (filter.id) {
            R.id.item_filters_people -> fPeople
            R.id.item_filters_providers -> fProviders
            R.id.item_filters_events -> fEvents
            else -> return
        }
        btn.isEnabled = filter.isEnabled
        btn.isActivated = filter.isChecked
        btn.text = filter.title
        // Captures this filter object, so later taps pass the same instance even after its fields
        // change.
        btn.setOnClickListener {
            onFilterClicked.invoke(filter)
        }
    }

    fun hidePeopleSearch(hide: Boolean) {
        fPeople.visible(!hide)
    }

}
