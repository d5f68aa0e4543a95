/*
 * RxJava Function that reduces a purchase status DTO to its Boolean active flag.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseStatusDto
import io.reactivex.functions.Function

internal object PurchaseStatusActiveMapper : Function<OnDemandObjectPurchaseStatusDto, Boolean> {
    override fun apply(it: OnDemandObjectPurchaseStatusDto): Boolean {
        return it.active
    }
}
