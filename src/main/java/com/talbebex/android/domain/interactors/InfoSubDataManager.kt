/*
 * Declares country lookup: one country by alpha2, wrapped in Optional so absence needs no null
 * emission, the full list, and a Completable request.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.data_models.CountryDataModel
import io.reactivex.Completable
import io.reactivex.Observable

interface InfoSubDataManager {
    fun observeCountry(alpha2: String): Observable<Optional<CountryDataModel>>
    fun observeCountries(): Observable<List<CountryDataModel>>
    fun requestCountries(): Completable
}
