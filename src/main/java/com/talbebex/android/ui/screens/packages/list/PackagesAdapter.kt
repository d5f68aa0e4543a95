/*
 * Turns packages list items into rows: each item reports its own view type, and that type picks
 * either a section title holder or a package holder that receives both click callbacks.
 */
package com.talbebex.android.ui.screens.packages.list

import android.view.ViewGroup

import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel

class PackagesAdapter(
        val onPackageClicked: (PackageDataModel) -> Unit,
        val onPurchasePackageClicked: (PackagePurchaseDataModel) -> Unit,
        binding: () -> CompositeDisposable
) : CoreAdapter<PackagesAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<PackagesAdapterItem> {
        return when (viewType) {
            PackagesAdapterItem.TITLE -> PackageSectionTitleViewHolder(parent)
            PackagesAdapterItem.ITEM -> PackageItemViewHolder(parent, onPackageClicked, onPurchasePackageClicked)
            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typePackagesAdapter
    }
}
