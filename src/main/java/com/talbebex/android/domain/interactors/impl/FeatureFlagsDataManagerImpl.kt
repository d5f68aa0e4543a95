/*
 * Exposes feature flag states, read from the database and refreshed from the API.
 * requestFeatureFlagsState fetches the server list and replaces the stored rows, so the database
 * readers (the Rx observable, two Flows and the suspend lookup) only reflect a refresh once it is
 * saved. Every boolean reader yields false when the stored state or its enabled value is null, and
 * all lookups key on the flag's value.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.helpers.CacheHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.FeatureFlagsDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.feature_flags.FeatureFlagStateModel

import io.reactivex.Completable
import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FeatureFlagsDataManagerImpl(
    val cacheHelper: CacheHelper,
    val saveEntityHelper: SaveEntityHelper,
    val databaseHelper: DatabaseHelper,
    val apiHelper: ApiHelper,
    val errorMapper: ErrorMapper,
    val threadsExecutors: ThreadsExecutors,
) : FeatureFlagsDataManager {

    /**
     * Emits again whenever the stored state changes, scheduled with the db and ui executors.
     */
    override fun observeFeatureFlagEnabled(featureFlag: FeatureFlag): Observable<Boolean> {
        return databaseHelper.observeFeatureFlagState(featureFlag.value)
            .map { it.getIfNull()?.enabled ?: false }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * The Completable completes only after doOnSuccess has saved the list, because ignoreElement
     * drops the list afterwards; errors are mapped through errorMapper.
     */
    override fun requestFeatureFlagsState(): Completable {
        return apiHelper.getFeatureFlagsState()
            .doOnSuccess { featureFlags ->
                // Stored flags are cleared inside the same transaction before the fresh ones are saved
                saveEntityHelper.saveListInTransaction(
                    featureFlags,
                    { saveFeatureFlagState(it) },
                    beforeSaving = { _, _ ->
                        databaseHelper.deleteFeatureFlagsState()
                    }
                )
            }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Passes the nullable model through unchanged, unlike the boolean readers below.
     */
    override fun getFeatureFlagFlow(featureFlag: FeatureFlag): Flow<FeatureFlagStateModel?> {
        return databaseHelper.getFeatureFlagFlow(featureFlag.value)
    }

    override fun getFeatureFlagStateFlow(featureFlag: FeatureFlag): Flow<Boolean> {
        return databaseHelper.getFeatureFlagFlow(featureFlag.value).map { it?.enabled ?: false }
    }

    override suspend fun getFeatureFlagStateSuspend(featureFlag: FeatureFlag): Boolean {
        val feature = databaseHelper.getFeatureFlagSuspend(featureFlag.value)
        return (feature?.enabled ?: false)
    }
}
