/*
 * Exposes feature flag state in RxJava and coroutine form. A parameterless Completable requests
 * flag state. Per-flag reads come as a Boolean Observable or Flow, a nullable state model, or a
 * one-shot suspend Boolean.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.domain.models.feature_flags.FeatureFlagStateModel
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface FeatureFlagsDataManager {
    fun observeFeatureFlagEnabled(featureFlag: FeatureFlag): Observable<Boolean>
    fun requestFeatureFlagsState(): Completable
    fun getFeatureFlagStateFlow(featureFlag: FeatureFlag): Flow<Boolean>
    fun getFeatureFlagFlow(featureFlag: FeatureFlag): Flow<FeatureFlagStateModel?>
    suspend fun getFeatureFlagStateSuspend(featureFlag: FeatureFlag): Boolean
}
