/*
 * Maps each provider to its id, keeping order and size, as an RxJava Function.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.provider.ProviderModel

import io.reactivex.functions.Function

object ProviderIdExtractor : Function<List<ProviderModel>, List<Long>> {

    override fun apply(providers: List<ProviderModel>) = providers.map { it.id }
}
