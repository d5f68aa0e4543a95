/*
 * Wraps an on-demand purchase for the purchase list, deriving expiry state and text from the
 * optional expiry time. expiresAt is rebuilt on every read. active and expiresText depend on it
 * and on the current clock. The purchase status and the purchased object are observed through the
 * data manager by id.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseModel
import com.talbebex.android.ui.screens.on_demand.purchase.list.OnDemandObjectPurchaseListAdapterItem
import io.reactivex.Observable
import java.util.Calendar

class OnDemandObjectPurchaseDataModel(
    val onDemandObjectPurchaseModel: OnDemandObjectPurchaseModel
) : DataModel, OnDemandObjectPurchaseListAdapterItem {

    override val typeOnDemandObjectPurchaseListAdapter: Int = OnDemandObjectPurchaseListAdapterItem.ITEM

    val id: Long
        get() = onDemandObjectPurchaseModel.id

    val expiresAt: Calendar?
        get() = onDemandObjectPurchaseModel.expiresAt?.let {
            DateUtils.createFrom(it)
        }

    /**
     * No expiry counts as active. Otherwise the purchase is active up to and including the expiry
     * instant, checked against the clock at each read.
     */
    val active: Boolean
        get() = expiresAt == null || Calendar.getInstance() <= expiresAt!!

    val expiresText: String?
        get() {
            // Null when there is no expiry. Otherwise it picks the expires or expired string, both
            // filled with the regionally formatted date.
            return expiresAt?.let {
                if (active) {
                    application.getString(
                        R.string.on_demand_object_expires,
                        it.regionalFormat(application)
                    )
                } else {
                    application.getString(
                        R.string.on_demand_object_expired,
                        it.regionalFormat(application)
                    )
                }
            }
        }

    val purchaseStatus: Observable<Optional<OnDemandObjectPurchaseStatusDataModel>>
        get() = dataManager().observeOnDemandObjectPurchaseStatus(onDemandObjectPurchaseModel.id)

    val onDemandObject: Observable<Optional<OnDemandObjectDataModel>>
        get() = dataManager().observeOnDemandObject(onDemandObjectPurchaseModel.onDemandId)
}
