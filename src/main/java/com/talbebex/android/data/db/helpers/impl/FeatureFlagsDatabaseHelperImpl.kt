/*
 * Wraps the feature-flag state DAO from AppDatabase behind FeatureFlagsDatabaseHelper. It offers
 * one delete of every stored flag state and three ways to read a single flag by name: an RxJava
 * Observable, a Kotlin Flow and a suspend call.
 */
package com.talbebex.android.data.db.helpers.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.data.db.helpers.FeatureFlagsDatabaseHelper
import com.talbebex.android.domain.models.feature_flags.FeatureFlagStateModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

class FeatureFlagsDatabaseHelperImpl(val appDatabase: AppDatabase) :
    FeatureFlagsDatabaseHelper {

    override fun deleteFeatureFlagsState() {
        appDatabase.featureFlagStateDao.deleteAll()
    }

    /**
     * Unlike the event helpers, map runs before toObservable: each emitted list is first reduced
     * to an Optional through firstOptional, then converted.
     */
    override fun observeFeatureFlagState(featureFlag: String): Observable<Optional<FeatureFlagStateModel>> =
        appDatabase.featureFlagStateDao.observeFeatureFlagState(featureFlag)
            .map { it.firstOptional() }
            .toObservable()

    override fun getFeatureFlagFlow(featureFlag: String): Flow<FeatureFlagStateModel?> =
        appDatabase.featureFlagStateDao.getFeatureFlagFlow(featureFlag)

    override suspend fun getFeatureFlagSuspend(featureFlag: String): FeatureFlagStateModel? =
        appDatabase.featureFlagStateDao.getFeatureFlagSuspend(featureFlag)
}
