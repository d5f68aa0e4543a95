/*
 * Binds one package row: it draws the package at once, then draws it again as provider and
 * purchase data arrive from their streams, and decides where a tap on the row leads. Click
 * handling is set only once the purchase stream emits.
 */
package com.talbebex.android.ui.screens.packages.list

import android.view.ViewGroup

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.ui.screens.packages.PackageListItemView

class PackageItemViewHolder(
    viewGroup: ViewGroup,
    val onPackageClicked: (PackageDataModel) -> Unit,
    val onPurchasePackageClicked: (PackagePurchaseDataModel) -> Unit
) : CoreAdapter.ViewHolder<PackageDataModel>(R.layout.packages_list_item, viewGroup) {

    val vPackageListItem: PackageListItemView by lazy { itemView.findViewById<PackageListItemView>(R.id.packages_list_item) }

    override fun show(data: PackageDataModel, position: Int, totalSize: Int) {
        super.show(data, position, totalSize)

        // Holders are reused, so the listener from the previous row is removed; until the purchase
        // stream emits, a tap on this row does nothing.
        itemView.setOnClickListener(null)

        vPackageListItem.showPackage(data)

        data.provider
            .filterOutOptional()
            .doOnNext {
                vPackageListItem.showProviderProfile(it)
            }
            .bindSubscribe(bindName = "provider")

        data.packagePurchase
            .doOnNext { optionalPurchasePackage ->
                val isPurchasePackageActive: Boolean =
                    optionalPurchasePackage.isPresent && optionalPurchasePackage.get().isLive && !data.isArchive

                // The package is drawn again together with the purchase, so the row shows the
                // purchase state from each new emission.
                vPackageListItem.showPackage(data, packagePurchaseDataModel = optionalPurchasePackage.ifNull)

                // A live purchase of a non-archived package opens the purchase, otherwise the package itself
                if (isPurchasePackageActive) {
                    itemView.setOnClickListener {
                        onPurchasePackageClicked(optionalPurchasePackage.get())
                    }
                } else {
                    itemView.setOnClickListener {
                        onPackageClicked(data)
                    }
                }
            }
            .bindSubscribe(bindName = "purchasePackage")
    }
}
