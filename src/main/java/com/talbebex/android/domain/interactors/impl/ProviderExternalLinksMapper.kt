/*
 * Serves as an RxJava mapping function that converts a list of provider external link models into
 * link data models, one for each element, in the same order.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.ProviderExternalLinkDataModel
import com.talbebex.android.domain.models.provider.ProviderExternalLinkModel
import io.reactivex.functions.Function

internal object ProviderExternalLinksMapper

    : Function<List<ProviderExternalLinkModel>, List<ProviderExternalLinkDataModel>> {

    // An empty list yields an empty list.
    override fun apply(it: List<ProviderExternalLinkModel>): List<ProviderExternalLinkDataModel> = it.map(::ProviderExternalLinkDataModel)

}
