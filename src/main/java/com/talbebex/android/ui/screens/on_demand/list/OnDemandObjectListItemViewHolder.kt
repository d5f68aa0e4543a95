/*
 * Binds one on-demand object row: each bind replaces the row's click listener so that clicks
 * report the bound model to the supplied callback. It shows the object at once, then subscribes to
 * the model's host-profile and purchase streams. The row view is refreshed each time one of those
 * streams emits.
 */
package com.talbebex.android.ui.screens.on_demand.list

import android.view.ViewGroup

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.ui.screens.on_demand.OnDemandObjectListItemView

class OnDemandObjectListItemViewHolder(
    val viewGroup: ViewGroup,
    val onOnDemandObjectClicked: (OnDemandObjectDataModel) -> Unit
) :
    CoreAdapter.ViewHolder<OnDemandObjectDataModel>(R.layout.on_demand_object_list_item, viewGroup) {

    /**
     * Looked up once on first access and reused on later binds of this holder.
     */
    val vOnDemandObjectListItemView by lazy {
        itemView.findViewById<OnDemandObjectListItemView>(R.id.on_demand_object_list_item)
    }

    override fun show(data: OnDemandObjectDataModel, position: Int, totalSize: Int) {
        super.show(data, position, totalSize)
        itemView.setOnClickListener {
            onOnDemandObjectClicked(data)
        }

        vOnDemandObjectListItemView.showOnDemandObject(data)

        bindSubscribe(data.hostProfile.doOnNext {
            vOnDemandObjectListItemView.showHostProfile(it.ifNull)
        }, tag = "hostProfile")

        bindSubscribe(data.objectPurchase.doOnNext {
            vOnDemandObjectListItemView.showOnDemandObjectPurchase(it.ifNull)
        }, tag = "objectPurchase")
    }


}
