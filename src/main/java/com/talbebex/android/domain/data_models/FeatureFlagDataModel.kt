package com.talbebex.android.domain.data_models

/**
 * Value of a feature flag's state as the feature flag flows emit it.
 */
object FeatureFlagDataModel {
    const val ENABLED = true
}
