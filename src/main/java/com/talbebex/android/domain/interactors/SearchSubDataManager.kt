/*
 * Searches locally with a SearchQuery and returns one PowerSearchModel. Separately, it triggers an
 * API search that returns no data.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.domain.models.PowerSearchModel
import com.talbebex.android.domain.models.SearchQuery
import io.reactivex.Completable
import io.reactivex.Single

interface SearchSubDataManager {
    fun searchInDb(search: SearchQuery): Single<PowerSearchModel>
    fun requestSearchInApi(search: SearchQuery): Completable
}
