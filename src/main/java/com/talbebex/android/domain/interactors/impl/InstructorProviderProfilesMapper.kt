/*
 * Serves as an RxJava mapping function that wraps each provider model in a
 * ProviderProfileDataModel, keeping order and size, so an empty list gives an empty list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.provider.ProviderModel
import io.reactivex.functions.Function

internal object InstructorProviderProfilesMapper

    : Function<List<ProviderModel>, List<ProviderProfileDataModel>> {

    override fun apply(it: List<ProviderModel>): List<ProviderProfileDataModel> = it.map(::ProviderProfileDataModel)

}
