/*
 * Creates the row view holders for a list of provider external links, handing each holder the
 * click callback given to the adapter. The binding supplier is passed straight to CoreAdapter.
 * Each row is matched by its view type to a holder class.
 */
package com.talbebex.android.ui.screens.gym

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.ProviderExternalLinkDataModel

class ProviderExternalLinkListAdapter(
    val onLinkClicked: (ProviderExternalLinkDataModel) -> Unit,
    binding: () -> CompositeDisposable?
) : CoreAdapter<ProviderExternalLinkListAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<ProviderExternalLinkListAdapterItem> {
        return when (viewType) {
            // ITEM is the only supported type.
            ProviderExternalLinkListAdapterItem.ITEM -> ProviderExternalLinkListItemViewHolder(
                parent,
                onLinkClicked
            )
            else -> {
                // Any view type other than ITEM fails here, at holder creation, instead of
                // producing an empty row.
                throw RuntimeException("ViewType $viewType is not supported yet")
            }
        }
    }
}
