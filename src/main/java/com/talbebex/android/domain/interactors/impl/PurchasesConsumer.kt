package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseDto
import io.reactivex.functions.Consumer

/**
 * Saves each purchase list in one transaction, then requests the user's purchases again through
 * afterSaving.
 */
internal class PurchasesConsumer(private val outer: OnDemandObjectsDataManagerImpl)
    : Consumer<List<OnDemandObjectPurchaseDto>> {

    /**
     * Mirrors Consumer.accept, which is declared to throw Exception.
     */
    @Throws(Exception::class)
    override fun accept(onDemandObjectPurchaseDtos: List<OnDemandObjectPurchaseDto>) {
        // The third and fifth parameters keep their defaults
        outer.saveEntityHelper.saveListInTransaction(onDemandObjectPurchaseDtos,
                { saveOnDemandPurchaseObject(it) },
                afterSaving = { _, _ -> outer.requestUserOnDemandObjectPurchasesAction() })
    }
}
