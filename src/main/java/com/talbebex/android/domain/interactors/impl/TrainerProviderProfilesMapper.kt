/*
 * Serves as an RxJava mapping function that wraps each provider model for trainers in a
 * ProviderProfileDataModel, keeping list order, so an empty list yields an empty list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.provider.ProviderModel
import io.reactivex.functions.Function

internal object TrainerProviderProfilesMapper

    : Function<List<ProviderModel>, List<ProviderProfileDataModel>> {

    override fun apply(providers: List<ProviderModel>): List<ProviderProfileDataModel> = providers.map(::ProviderProfileDataModel)

}
