/*
 * Retrofit interface for sharing a feed post, an event or a provider; each call returns only an
 * HTTP Response with no body to read.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.request.ShareFeedPostRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ShareApi {

    @POST("v2/user/gym/{providerId}/feed")
    fun postShareFeed(
        @Path("providerId") providerId: Long?,
        @Body request: ShareFeedPostRequest
    ): Single<Response<Void>>

    @POST("v2/user/event/{eventId}/share")
    fun shareEvent(
        @Path("eventId") eventId: Long?,
        @Body usersId: Map<String, @JvmSuppressWildcards List<Long>>
    ): Single<Response<Void>>

    @POST("v2/user/gym/{providerId}/share")
    fun shareProvider(
        @Path("providerId") providerId: Long?,
        @Body usersId: Map<String, @JvmSuppressWildcards List<Long>>
    ): Single<Response<Void>>
}
