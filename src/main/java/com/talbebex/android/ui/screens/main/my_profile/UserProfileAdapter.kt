/*
 * Displays a profile list that always holds exactly one row, a header backed by a view supplied
 * from outside, because every call to setItems replaces its input with one HeaderAdapterItem.
 */
package com.talbebex.android.ui.screens.main.my_profile

import android.view.View
import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.ui.screens._base.HeaderAdapterItem

class UserProfileAdapter(val headerView: View,
                         binding: () -> CompositeDisposable) : CoreAdapter<UserProfileAdapterItem>(binding) {

    /**
     * Runs setItems once at construction, so the header row exists before any caller supplies
     * data.
     */
    init {
        setItems(listOf())
    }

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<UserProfileAdapterItem> {
        return when (viewType) {
            // Each header holder wraps the same headerView instance rather than inflating a new
            // view.
            UserProfileAdapterItem.HEADER -> {
                ViewHolder(headerView)
            }
            else ->  {
                // Any view type other than HEADER fails here, so every item must report HEADER.
                throw RuntimeException("Type not supported")
            }
        }
    }

    // The given items are ignored; only the header row is shown.
    override fun setItems(items: List<UserProfileAdapterItem>) {
        val newItems = ArrayList<UserProfileAdapterItem>()
        newItems.add(HeaderAdapterItem())
        super.setItems(newItems)
    }

    override fun getItemViewType(position: Int): Int {
        // The row kind comes from the item itself, which for the single HeaderAdapterItem selects
        // the header branch.
        return items[position].myProfileAdapterType
    }

}
