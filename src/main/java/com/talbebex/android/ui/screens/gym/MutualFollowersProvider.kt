/*
 * Gives a mutual-follower count source that ignores the provider and always emits a single zero,
 * then completes.
 */
package com.talbebex.android.ui.screens.gym

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import io.reactivex.Observable

private object MutualFollowersProvider : (ProviderProfileDataModel) -> Observable<Int> {
    override fun invoke(provider: ProviderProfileDataModel): Observable<Int> = Observable.just(0)
}
