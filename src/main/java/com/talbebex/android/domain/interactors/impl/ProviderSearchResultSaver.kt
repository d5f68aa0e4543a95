/*
 * Saves providers through the manager's saveEntityHelper.saveListInTransaction, calling
 * saveProvider for each item and then saveProviderSearch with the saved items, and returns the
 * Long ids it yields.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.ProviderProfileDto

import io.reactivex.functions.Function

class ProviderSearchResultSaver(private val manager: SearchSubDataManagerImpl) : Function<List<ProviderProfileDto>, List<Long>> {

    override fun apply(providers: List<ProviderProfileDto>): List<Long> {
        return manager.saveEntityHelper.saveListInTransaction(providers,
                { saveProvider(it) },
                afterSaving = { _, items -> manager.saveEntityHelper.saveProviderSearch(items) })
    }
}
