package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseDto
import io.reactivex.functions.Consumer

/**
 * Replaces the stored on-demand purchases with the received ones, in one transaction.
 */
internal class UserOnDemandObjectPurchasesConsumer(
        val manager: OnDemandObjectsDataManagerImpl
) : Consumer<List<OnDemandObjectPurchaseDto>> {
    override fun accept(list: List<OnDemandObjectPurchaseDto>) {
        manager.saveEntityHelper.saveListInTransaction(list, { saveOnDemandPurchaseObject(it) },
                beforeSaving = UserOnDemandObjectPurchasesDeleter(this))
    }
}
