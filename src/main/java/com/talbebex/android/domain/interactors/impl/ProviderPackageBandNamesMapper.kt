/*
 * Serves as an RxJava mapping function that turns package band name models into
 * PackageBandNameDataModel instances, one for each input element, keeping order and size.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackageBandNameDataModel
import com.talbebex.android.domain.models.provider.PackageBandNameModel
import io.reactivex.functions.Function

internal object ProviderPackageBandNamesMapper

    : Function<List<PackageBandNameModel>, List<PackageBandNameDataModel>> {

    override fun apply(it: List<PackageBandNameModel>): List<PackageBandNameDataModel> = it.map(::PackageBandNameDataModel)

}
