/*
 * Room entity recording whether one named feature flag is enabled, keyed by the flag name and
 * built from an API DTO.
 */
package com.talbebex.android.domain.models.feature_flags

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.talbebex.android.data.api.dto.FeatureFlagStateDto

@Entity
class FeatureFlagStateModel (
            @PrimaryKey val featureFlag: String,
            val enabled: Boolean
) {
    companion object {
        /**
         * The result takes only the flag name and enabled state from the DTO.
         */
        fun fromDto(dto: FeatureFlagStateDto, model: FeatureFlagStateModel?, gson: Gson): FeatureFlagStateModel {
            return FeatureFlagStateModel(dto.featureFlag, dto.enabled)
        }
    }

    /**
     * Returns a new instance rather than changing this one, since both properties are read-only.
     */
    fun updateFromDto(dto: FeatureFlagStateDto, gson: Gson): FeatureFlagStateModel {
        return FeatureFlagStateModel.fromDto(dto, this, gson)
    }
}
