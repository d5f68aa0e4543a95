/*
 * Retrofit endpoint fetching the list of feature-flag states as one RxJava Single.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.FeatureFlagStateDto

import io.reactivex.Single

import retrofit2.http.GET

interface FeatureFlagsApi {

    @GET("v3/info/feature-flags")
    fun getFeatureFlagsState(): Single<List<FeatureFlagStateDto>>

}
