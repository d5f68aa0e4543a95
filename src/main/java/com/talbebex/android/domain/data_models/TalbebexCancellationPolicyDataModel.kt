package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.provider.TalbebexCancellationPolicyModel

/**
 * Read-only view whose id and text pass straight through from the model.
 */
class TalbebexCancellationPolicyDataModel(private val talbebexCancellationPolicyModel: TalbebexCancellationPolicyModel) : DataModel {

    fun getId(): Long = talbebexCancellationPolicyModel.id
    fun getText(): String = talbebexCancellationPolicyModel.text

}
