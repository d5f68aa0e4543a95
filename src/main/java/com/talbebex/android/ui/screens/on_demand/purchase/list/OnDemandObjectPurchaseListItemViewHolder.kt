/*
 * Binds one purchase row in the list. A click hands the bound purchase to the callback, and the
 * purchase itself is always shown. When onDemandObject holds a value, that object is shown and its
 * hostProfile stream is subscribed, with each emission updating the host part of the row. Both
 * subscriptions go through bindSubscribe under the names "onDemandObject" and "hostProfile".
 */
package com.talbebex.android.ui.screens.on_demand.purchase.list

import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.ui.screens.on_demand.OnDemandObjectListItemView

class OnDemandObjectPurchaseListItemViewHolder(
        val viewGroup: ViewGroup,
        val onOnDemandObjectClicked: (OnDemandObjectPurchaseDataModel) -> Unit
) : CoreAdapter.ViewHolder<OnDemandObjectPurchaseDataModel>(R.layout.on_demand_object_list_item, viewGroup) {

    val vOnDemandObjectListItemView: OnDemandObjectListItemView by lazy {
        itemView.findViewById<OnDemandObjectListItemView>(R.id.on_demand_object_list_item)
    }

    override fun show(data: OnDemandObjectPurchaseDataModel, position: Int, totalSize: Int) {
        super.show(data, position, totalSize)
        // The listener is reset on every show, so a recycled row reports its current data and not
        // the data it held in an earlier binding.
        itemView.setOnClickListener { onOnDemandObjectClicked.invoke(data) }

        vOnDemandObjectListItemView.showOnDemandObjectPurchase(data)
        data.onDemandObject.doIfPresent { onDemandObjectData ->
            vOnDemandObjectListItemView.showOnDemandObject(onDemandObjectData)
            // The hostProfile subscription sits inside the onDemandObject handler, so it is set up
            // again for each object that arrives.
            onDemandObjectData.hostProfile.doOnNext {
                vOnDemandObjectListItemView.showHostProfile(it.ifNull) }
                    .bindSubscribe(bindName = "hostProfile")
        }.bindSubscribe(bindName = "onDemandObject")
    }
}
