/*
 * Reads stored feature flag states by flag name in three styles (a suspend call, an RxJava
 * Observable of Optional, and a Flow of a nullable model) and clears all of them with
 * deleteFeatureFlagsState.
 */
package com.talbebex.android.data.db.helpers

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.feature_flags.FeatureFlagStateModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface FeatureFlagsDatabaseHelper {

    suspend fun getFeatureFlagSuspend(featureFlag: String): FeatureFlagStateModel?
    fun observeFeatureFlagState(featureFlag: String): Observable<Optional<FeatureFlagStateModel>>
    fun deleteFeatureFlagsState()
    fun getFeatureFlagFlow(featureFlag: String): Flow<FeatureFlagStateModel?>
}
