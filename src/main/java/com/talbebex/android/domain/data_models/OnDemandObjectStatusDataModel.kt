/*
 * Answers questions about an on-demand object's status: when a purchase made now would expire, and
 * whether a given action or payment option is listed.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.domain.models.PaymentOption
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectStatusModel
import java.util.Calendar

class OnDemandObjectStatusDataModel(
    val onDemandObjectStatusModel: OnDemandObjectStatusModel
) : DataModel {

    val onDemandObjectId: Long
        get() = onDemandObjectStatusModel.onDemandObjectId

    val purchaseWouldExpireAt: Calendar?
        get() = onDemandObjectStatusModel.purchaseWouldExpireAt?.let {
            DateUtils.createFrom(it)
        }

    /**
     * Matches the enum's string value against the model's list of actions.
     */
    fun hasAvailableAction(action: Action): Boolean =
        onDemandObjectStatusModel.availableActions.list.contains(action.value)

    /**
     * A missing payment options list counts as not offered.
     */
    fun hasPaymentOption(paymentOption: PaymentOption): Boolean =
        onDemandObjectStatusModel.paymentOptions?.list?.contains(paymentOption.value) ?: false

    enum class Action(val value: String) {
        PURCHASE("purchase")
    }
}
