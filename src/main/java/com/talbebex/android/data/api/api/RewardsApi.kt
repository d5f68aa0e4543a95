/*
 * Retrofit interface for reward points and partner rewards; every call, including the claim,
 * yields the same RewardsResponseWrapper type through an RxJava Single.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.RewardsResponseWrapper
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RewardsApi {

    /**
     * When since is left null, Retrofit drops the query parameter entirely.
     */
    @GET("v2/user/rewards/points")
    fun getEarnAndUsedRewardsPoints(@Query("since") since: Long? = null): Single<RewardsResponseWrapper>

    @GET("v2/user/rewards/partner")
    fun getActivePartnerRewards(): Single<RewardsResponseWrapper>

    @GET("v2/user/rewards/partner/claimed")
    fun getClaimedRewards(): Single<RewardsResponseWrapper>

    @POST("v2/user/rewards/partner/{rewardId}/claim")
    fun claimReward(@Path("rewardId") rewardId: Long): Single<RewardsResponseWrapper>
}
