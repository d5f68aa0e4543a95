/*
 * Binds one PackagePurchaseDataModel to the PackageListItemView inside the packages list layout.
 * show first sets a click listener that passes the whole purchase back through the constructor
 * callback. It then subscribes to the purchase's package and provider-profile streams and forwards
 * each value that passes filterOutOptional to the matching item-view method.
 */
package com.talbebex.android.ui.screens.packages.purchase.list

import android.view.ViewGroup

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.ui.screens.packages.PackageListItemView

class PackagePurchaseListItemViewHolder(
  val viewGroup: ViewGroup,
  val onPackagePurchaseClicked: (packagePurchase: PackagePurchaseDataModel) -> Unit
) : CoreAdapter.ViewHolder<PackagePurchaseDataModel>(R.layout.packages_list_item, viewGroup) {

  /**
   * Looked up once, on first access, and then reused each time this holder is rebound.
   */
  val vPackageListItem by lazy { itemView.findViewById<PackageListItemView>(R.id.packages_list_item) }

  override fun show(data: PackagePurchaseDataModel, position: Int, totalSize: Int) {
    super.show(data, position, totalSize)
    itemView.setOnClickListener { onPackagePurchaseClicked(data) }

    data.packageObject
      .filterOutOptional()
      .doOnNext { vPackageListItem.showPackage(it, data) }
      .bindSubscribe(bindName = "package")
    data.providerProfile
      .filterOutOptional()
      .doOnNext { vPackageListItem.showProviderProfile(it) }
      .bindSubscribe(bindName = "provider")
  }
}
