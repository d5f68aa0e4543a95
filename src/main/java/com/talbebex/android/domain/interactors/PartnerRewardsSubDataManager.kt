/*
 * Covers partner rewards and reward points. Observe methods stream lists or a single Optional
 * reward, while the request methods and claimReward are Completable actions that carry no data.
 * The error text for unavailable rewards arrives once through a Single.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.data_models.PartnerRewardDataModel
import com.talbebex.android.domain.data_models.RewardPointDataModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PartnerRewardsSubDataManager {
    fun observePartnerRewards(): Observable<List<PartnerRewardDataModel>>
    fun observeUserReward(rewardId: Long): Observable<Optional<PartnerRewardDataModel>>
    fun observeRewardsPoints(): Observable<List<RewardPointDataModel>>
    fun requestAvailableRewards(): Completable
    fun getUnavailableRewardsErrorText(): Single<String>
    fun claimReward(id: Long): Completable
    fun requestUserRewardPoints(): Completable
}
