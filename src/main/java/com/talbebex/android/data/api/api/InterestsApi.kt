/*
 * Retrofit endpoint that fetches interest categories; a null timestamp leaves out the cacheUpdated
 * query parameter.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.InterestDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface InterestsApi {
    @GET("v3/info/categories")
    fun getInterests(
        @Query("cacheUpdated") timestamp: Long?
    ): Single<List<InterestDto>>
}
