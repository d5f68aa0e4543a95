/*
 * Gives the domain layer country data. Two methods stream stored countries from the database as
 * CountryDataModel values. requestCountries fetches the list from the API and saves it into the
 * database, emitting only completion or failure. Database streams run on the db executor, the API
 * call on the api executor, and all results are delivered on the ui executor.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.InfoSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import io.reactivex.Completable
import io.reactivex.Observable

class InfoSubDataManagerImpl(
    val saveEntityHelper: SaveEntityHelper,
    val apiHelper: ApiHelper,
    val databaseHelper: DatabaseHelper,
    val threadsExecutors: ThreadsExecutors,
    val errorMapper: ErrorMapper
) : InfoSubDataManager {
    override fun observeCountries(): Observable<List<CountryDataModel>> {
        return databaseHelper.observeCountries()
            .map { it.map { country -> CountryDataModel(country) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * The stream carries an Optional, so a code with no stored country is not an error; the inner
     * map converts the wrapped country.
     */
    override fun observeCountry(countryCode: String): Observable<Optional<CountryDataModel>> {
        return databaseHelper.observeCountry(countryCode)
            .map { it.map { country -> CountryDataModel(country) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * The save runs inside doOnSuccess on the api executor. Any exception it throws becomes the
     * Single's error and then goes through errorMapper. beforeSaving deletes all country rows
     * inside the same transaction, so the stored set is replaced rather than merged. ignoreElement
     * then drops the response.
     */
    override fun requestCountries(): Completable {
        return apiHelper.getCountries()
            .doOnSuccess { dto ->
                saveEntityHelper.saveListInTransaction(
                    dto,
                    saveSingle = { saveCountry(it) },
                    filter = { it.isNotEmpty() },
                    beforeSaving = { db, _ -> db.countryDao.deleteAll() }
                )
            }.ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }
}
