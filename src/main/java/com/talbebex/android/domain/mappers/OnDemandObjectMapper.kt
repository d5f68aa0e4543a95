/*
 * Turns on-demand object API DTOs into domain models. The object and purchase mappers take an
 * optional existing model and fill most nullable fields from the DTO first, then from that model,
 * then from a fixed default, so a partial response can refresh a cached model. The status mappers
 * copy fields straight across and wrap string arrays in EncodedArray. The class keeps no state, so
 * its methods can be called in any order.
 */
package com.talbebex.android.domain.mappers

import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.data.api.dto.OnDemandObjectDto
import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseDto
import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseStatusDto
import com.talbebex.android.data.api.dto.OnDemandObjectStatusDto
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseStatusModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectStatusModel
import java.util.Date

class OnDemandObjectMapper {

    /**
     * Example of the fallback: if dto.createdAt is null and model.createdAt is set, the model's
     * date is kept. If both are null, Date() stamps the moment of mapping, and numeric fields such
     * as categoryId fall back to 0.
     */
    fun mapToOnDemandObjectModel(
        dto: OnDemandObjectDto,
        model: OnDemandObjectModel? = null
    ): OnDemandObjectModel {

        // id and title come only from the DTO. about never looks at the model and becomes "" when
        // the DTO lacks it. hostId and providerId are read from the nested profile objects' ids
        // and fall back to the model, then to 0.
        return OnDemandObjectModel(
            id = dto.id,
            createdAt = dto.createdAt ?: model?.createdAt ?: Date(),
            updatedAt = dto.updatedAt ?: model?.updatedAt ?: Date(),
            objectScope = dto.objectScope ?: model?.objectScope ?: 0,
            gcStatus = dto.gcStatus ?: model?.gcStatus ?: 0,
            about = dto.about ?: "",
            availableFrom = dto.availableFrom ?: model?.availableFrom,
            availableTill = dto.availableTill ?: model?.availableTill,
            billingCurrency = dto.billingCurrency ?: model?.billingCurrency,
            billingCurrencySymbol = dto.billingCurrencySymbol ?: model?.billingCurrencySymbol,
            categoryId = dto.categoryId ?: model?.categoryId ?: 0,
            defaultPictureId = dto.defaultPictureId ?: model?.defaultPictureId,
            hostId = dto.hostProfile?.id ?: model?.hostId ?: 0,
            providerId = dto.providerProfile?.id ?: model?.providerId ?: 0,
            purchasePrice = dto.purchasePrice ?: model?.purchasePrice ?: 0,
            title = dto.title,
            suitabilityText = dto.suitabilityText ?: model?.suitabilityText
        )
    }

    fun mapToOnDemandObjectStatusModel(
        dto: OnDemandObjectStatusDto
    ): OnDemandObjectStatusModel {
        // availableActions is always wrapped. paymentOptions is wrapped only when present and
        // otherwise stays null rather than becoming an empty array.
        return OnDemandObjectStatusModel(
            onDemandObjectId = dto.onDemandObjectId,
            availableActions = EncodedArray.createEncodedArray(dto.availableActions, Array<String>::class),
            paymentOptions = dto.paymentOptions?.let {
                EncodedArray.createEncodedArray(it, Array<String>::class)
            },
            purchaseWouldExpireAt = dto.purchaseWouldExpireAt
        )
    }

    fun mapToOnDemandObjectPurchaseModel(
        dto: OnDemandObjectPurchaseDto,
        model: OnDemandObjectPurchaseModel? = null
    ): OnDemandObjectPurchaseModel {

        // The same DTO-then-model-then-default order applies here. onDemandId and status come only
        // from the DTO, and firstPurchasedAt and expiresAt may end up null when neither source has
        // them.
        return OnDemandObjectPurchaseModel(
            id = dto.id,
            createdAt = dto.createdAt ?: model?.createdAt ?: Date(),
            updatedAt = dto.updatedAt ?: model?.updatedAt ?: Date(),
            objectScope = dto.objectScope ?: model?.objectScope ?: 0,
            gcStatus = dto.gcStatus ?: model?.gcStatus ?: 0,
            onDemandId = dto.onDemandId,
            status = dto.status,
            firstPurchasedAt = dto.firstPurchasedAt ?: model?.firstPurchasedAt,
            expiresAt = dto.expiresAt ?: model?.expiresAt
        )
    }

    fun mapToOnDemandObjectPurchaseStatusModel(
        dto: OnDemandObjectPurchaseStatusDto
    ): OnDemandObjectPurchaseStatusModel {
        // This is a field-for-field copy with no defaults, so any nulls in the DTO carry through
        // unchanged.
        return OnDemandObjectPurchaseStatusModel(
            onDemandPurchaseId = dto.onDemandPurchaseId,
            active = dto.active,
            objectText = dto.objectText,
            objectUrl = dto.objectUrl
        )
    }
}
