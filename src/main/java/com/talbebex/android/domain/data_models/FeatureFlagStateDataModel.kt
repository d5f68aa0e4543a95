/*
 * Pairs a feature flag, resolved from the model's stored name through FeatureFlag.valueOf on each
 * call, with its enabled state.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.domain.models.feature_flags.FeatureFlagStateModel

class FeatureFlagStateDataModel(val featureFlagStateModel: FeatureFlagStateModel) : DataModel {

    fun getFeatureFlag(): FeatureFlag = FeatureFlag.valueOf(featureFlagStateModel.featureFlag)
    fun getEnabled(): Boolean = featureFlagStateModel.enabled

}
