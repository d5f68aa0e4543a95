/*
 * Serves as an RxJava mapping function that reduces a list of provider models to an optional
 * profile data model, built from the result of firstOptional.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.provider.ProviderModel
import io.reactivex.functions.Function

internal object ProviderProfileOptionalMapper

    : Function<List<ProviderModel>, Optional<ProviderProfileDataModel>> {

    // A present value is wrapped by the ProviderProfileDataModel constructor; an absent result
    // passes through as absent.
    override fun apply(providers: List<ProviderModel>): Optional<ProviderProfileDataModel> = providers.firstOptional().map(::ProviderProfileDataModel)

}
