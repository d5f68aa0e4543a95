/*
 * Filters gyms by the search's categories as an RxJava flatMap step, always returning an
 * already-built Single.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.domain.models.SearchQuery
import com.talbebex.android.domain.models.provider.ProviderModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class SearchGymsByCategories(private val search: SearchQuery) : Function<List<ProviderModel>, SingleSource<out List<ProviderModel>>> {
    override fun apply(gyms: List<ProviderModel>): SingleSource<out List<ProviderModel>> {
        // An empty category set means no restriction, so every gym passes.
        if (search.categories.isEmpty()) return gyms.toSingle()
        // A gym is kept when any of its categories is among the searched ones; for example,
        // categories [A, B] match a search for [B, C].
        return gyms.filter { provider -> provider.categories.list.any { search.categories.contains(it) } }.toSingle()
    }
}
