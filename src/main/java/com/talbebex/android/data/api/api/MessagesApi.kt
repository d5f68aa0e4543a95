/*
 * Retrofit definitions for direct messages: fetching all messages since a timestamp, sending to a
 * recipient given by type and id or to an event's attendees, and marking a conversation read.
 * Fetches and sends decode into DirectMessageDtoResponseWrapper. The mark-as-read calls return
 * Response<Void>, so callers only check the status code.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.v2.DirectMessageDtoResponseWrapper
import com.talbebex.android.data.api.request.MessageAttendeesBody
import com.talbebex.android.data.api.request.MessageRequestWrapper
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MessagesApi {
    @GET("v2/user/messages")
    fun getAllUserMessages(
        @Query("since") since: Long
    ): Single<DirectMessageDtoResponseWrapper>

    @POST("v2/user/messages/{recipientType}/{recipientId}")
    fun sendMessage(
        @Path("recipientType") recipientType: String,
        @Path("recipientId") recipientId: Long,
        @Body messageRequestWrapper: MessageRequestWrapper
    ): Single<DirectMessageDtoResponseWrapper>

    @POST("v2/user/messages/event/{eventId}")
    fun sendMessageToAttendees(
        @Path("eventId") eventId: Long,
        @Body wrapper: MessageAttendeesBody
    ): Single<DirectMessageDtoResponseWrapper>

    @PUT("v2/user/messages/{recipientType}/{recipientId}")
    fun markMessageAsRead(
        @Path("recipientType") recipientType: String,
        @Path("recipientId") recipientId: Long,
    ): Single<Response<Void>>

    /**
     * Overload that adds a userId segment to the same path. Kotlin picks it by the extra argument,
     * and it also returns only a status.
     */
    @PUT("v2/user/messages/{recipientType}/{recipientId}/{userId}")
    fun markMessageAsRead(
        @Path("recipientType") recipientType: String,
        @Path("recipientId") recipientId: Long,
        @Path("userId") userId: Long,
    ): Single<Response<Void>>
}
