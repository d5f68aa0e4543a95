/*
 * Runs a sync after login as a Completable, while the start-up sync and the feature flag update
 * each emit Long values.
 */
package com.talbebex.android.domain.interactors

import io.reactivex.Completable
import io.reactivex.Observable

interface SyncDataHelper {
    fun syncAfterLogin(): Completable
    fun syncAfterStart(): Observable<Long>
    fun updateFeatureFlagsState(): Observable<Long>
}
