/*
 * Retrofit calls for the user feed: adding, editing and deleting comments on a feed item and
 * loading the feed, each returning a FeedResponseWrapper through an RxJava Single.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.v2.FeedResponseWrapper

import io.reactivex.Single

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {
    /**
     * Form-encoded, so the comment travels as a text field in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("v2/user/feed/{feedId}/comment")
    fun addComment(
        @Path("feedId") feedId: Long,
        @Field("text") text: String
    ): Single<FeedResponseWrapper>

    @DELETE("v2/user/feed/{feedId}/comment/{commentId}")
    fun deleteComment(@Path("feedId") feedId: Long, @Path("commentId") commentId: Long): Single<FeedResponseWrapper>

    @FormUrlEncoded
    @POST("v2/user/feed/{feedId}/comment/{commentId}")
    fun updateComment(
        @Path("feedId") feedId: Long,
        @Path("commentId") commentId: Long,
        @Field("text") text: String
    ): Single<FeedResponseWrapper>

    /**
     * Either filter may be null, and Retrofit then leaves it out of the query.
     */
    @GET("v2/user/feed")
    fun loadFeed(
        @Query("lastUpdated") timestamp: Long?,
        @Query("startId") startId: Long?
    ): Single<FeedResponseWrapper>
}
