/*
 * Turns a cancellation policy DTO from the API into a CancellationPolicyModel, requiring only the
 * id and filling every other missing field with a default.
 */
package com.talbebex.android.domain.mappers

import com.talbebex.android.data.api.dto.CancellationPolicyDetailDto
import com.talbebex.android.domain.models.event.CancellationPolicyModel

class CancellationPolicyMapper {

    fun mapToCancellationPolicyModel(dto : CancellationPolicyDetailDto): CancellationPolicyModel {
        // Nested auto-refund options are flattened into five fields; when autoRefundOptions is
        // null all five become 0L, 0L, false, 0L, 0L, and visibility defaults to 1.
        return CancellationPolicyModel(
            dto.id!!,
            dto.created ?: 0L,
            dto.gcStatus ?: 0,
            dto.objectScope ?: 0,
            dto.updated ?: 0L,
            dto.visibility ?: 1,
            dto.autoRefundOptions?.packagePurchaseGiftPackageId ?: 0L,
            dto.autoRefundOptions?.packagePurchaseGiftPackageType ?: 0L,
            dto.autoRefundOptions?.refundPackagePurchase ?: false,
            dto.autoRefundOptions?.thirdPartyChargeGiftPackageId ?: 0L,
            dto.autoRefundOptions?.thirdPartyChargeGiftPackageType ?: 0L,
            dto.autoRefundPeriod ?: "",
            dto.enableAutoRefund ?: false
        )
    }
}
