/*
 * Wraps a purchase response DTO and exposes the sponsored promotion's view id, which is null when
 * there is no promotion.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseResponseDto

class OnDemandObjectPurchaseSuccessDataModel(
    val purchaseSuccessDto: OnDemandObjectPurchaseResponseDto
) : DataModel {

    val sponsoredPromotionViewId: Long?
        get() = purchaseSuccessDto.sponsoredPromotion?.viewId
}
