/*
 * Turns a purchase response DTO from the API layer into a purchase success data model, as an
 * RxJava Function, by passing the whole DTO to the data model's constructor.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseResponseDto
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseSuccessDataModel
import io.reactivex.functions.Function

internal object OnDemandObjectPurchaseResponseToSuccessDataModel : Function<OnDemandObjectPurchaseResponseDto, OnDemandObjectPurchaseSuccessDataModel> {

    override fun apply(it: OnDemandObjectPurchaseResponseDto): OnDemandObjectPurchaseSuccessDataModel =
        OnDemandObjectPurchaseSuccessDataModel(it)
}
