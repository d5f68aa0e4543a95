/*
 * Converts an InterestDto into an InterestModel, defaulting every missing field, including id, so
 * mapping never fails on nulls.
 */
package com.talbebex.android.domain.mappers

import com.talbebex.android.data.api.dto.InterestDto
import com.talbebex.android.domain.models.InterestModel

class InterestsMapper {

    fun mapToInterestModel(dto : InterestDto): InterestModel {
        return InterestModel(
            dto.id ?: 0,
            dto.title ?: "",
            dto.status ?: 0,
            dto.timestamp ?: 0,
            dto.imageId ?: "",
        )
    }
}
