package com.talbebex.android.data.api.dto

/**
 * State of a single feature flag.
 * @param enabled whether the feature is enabled
 * @param featureFlag flag id
 */
data class FeatureFlagStateDto(
    val enabled: Boolean,
    val featureFlag: String,
)
