/*
 * Maps provider models to profile data models and returns them ordered by name.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.provider.ProviderModel
import io.reactivex.functions.Function

private object ObservedUserProvidersMapper : Function<List<ProviderModel>, List<ProviderProfileDataModel>> {
    @Throws(Exception::class)
    override fun apply(models: List<ProviderModel>): List<ProviderProfileDataModel> {
        // sortedBy returns a new list and is stable, so data models with equal names keep their
        // input order.
        return models.map { ProviderProfileDataModel(it) }.sortedBy { it.name }
    }
}
