/*
 * Feeds the purchase list RecyclerView with two kinds of rows: section titles and purchase
 * entries. getItemViewType takes each row's type code from the item itself, and
 * onCreateCoreViewHolder maps that code to a holder. The click callback goes only to entry
 * holders, and the binding supplier is passed to CoreAdapter.
 */
package com.talbebex.android.ui.screens.packages.purchase.list

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.ui.screens.packages.list.PackageSectionTitleViewHolder

class PackagePurchaseListAdapter(
    val onPackagePurchaseClicked: (PackagePurchaseDataModel) -> Unit,
    binding: () -> CompositeDisposable
) : CoreAdapter<PackagePurchaseListAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.ViewHolder<PackagePurchaseListAdapterItem> {
        // Any code other than TITLE (0) or ITEM (1) throws, so a new item kind needs a branch
        // here.
        return when (viewType) {
            PackagePurchaseListAdapterItem.TITLE -> PackageSectionTitleViewHolder(parent)
            PackagePurchaseListAdapterItem.ITEM -> PackagePurchaseListItemViewHolder(parent, onPackagePurchaseClicked)
            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each item decides its own view type, so every item must report one of the codes the
        // factory above handles.
        return items[position].typePackagePurchaseListAdapter
    }
}
