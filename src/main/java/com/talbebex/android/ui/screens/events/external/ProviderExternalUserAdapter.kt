/*
 * Adapts external users for a list whose first row is a header view supplied by the caller.
 * setItems prepends a HeaderAdapterItem, and getItemViewType reads each item's type, so HEADER
 * maps to a plain holder around the header view and ITEM maps to an ExternalUserViewHolder wired
 * to onClick.
 */
package com.talbebex.android.ui.screens.events.external

import android.view.View
import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.ExternalUserDataModel
import com.talbebex.android.ui.screens._base.HeaderAdapterItem

class ProviderExternalUserAdapter(
    val header: View,
    val onClick: (user: ExternalUserDataModel) -> Unit,
    binding: (() -> CompositeDisposable)
) : CoreAdapter<ProviderExternalUserAdapterItem >(binding) {
    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ProviderExternalUserAdapterItem> {
        // Any other type throws, so every item must report HEADER or ITEM.
        return when (viewType) {
            ProviderExternalUserAdapterItem.ITEM -> ExternalUserViewHolder(parent, onClick)

            ProviderExternalUserAdapterItem.HEADER -> ViewHolder(header)
            else -> throw RuntimeException("Type $viewType is not supported yet")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeExternalProviderUserAdapter
    }

    override fun setItems(items: List<ProviderExternalUserAdapterItem>) {
        // The header row always occupies the first position
        val newItems = items.toMutableList()
        // Because of this, position 0 is the header and the caller's first user sits at position
        // 1.
        newItems.add(0, HeaderAdapterItem())
        super.setItems(newItems)
    }
}
