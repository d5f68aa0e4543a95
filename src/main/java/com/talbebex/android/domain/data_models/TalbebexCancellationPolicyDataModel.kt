/*
 * Read-only wrapper that exposes a cancellation policy's id and text from the underlying model.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.provider.TalbebexCancellationPolicyModel

class TalbebexCancellationPolicyDataModel(private val talbebexCancellationPolicyModel: TalbebexCancellationPolicyModel) : DataModel {

    val id: Long get() = talbebexCancellationPolicyModel.id
    val text: String get() = talbebexCancellationPolicyModel.text

}
