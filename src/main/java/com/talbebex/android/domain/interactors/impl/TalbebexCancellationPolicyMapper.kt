/*
 * Serves as an RxJava mapping function that converts cancellation policy models into cancellation
 * policy data models, one for each element, keeping their order.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.TalbebexCancellationPolicyDataModel
import com.talbebex.android.domain.models.provider.TalbebexCancellationPolicyModel
import io.reactivex.functions.Function

internal object TalbebexCancellationPolicyMapper
    : Function<List<TalbebexCancellationPolicyModel>, List<TalbebexCancellationPolicyDataModel>> {

    override fun apply(it: List<TalbebexCancellationPolicyModel>): List<TalbebexCancellationPolicyDataModel> {
        // Kotlin's List.map builds a new list of the same size, so an empty input gives an empty
        // output.
        return it.map(::TalbebexCancellationPolicyDataModel)
    }

}
