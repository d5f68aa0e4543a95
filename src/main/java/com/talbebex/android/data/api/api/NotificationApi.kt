/*
 * Retrofit endpoints for listing a user's notifications and marking one read. A null timestamp
 * leaves out the after filter, and both calls decode into NotificationDtoResponse.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.v2.NotificationDtoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {
    @GET("v2/user/notifications")
    fun getNotifications(
        @Query("after") timestamp: Long?
    ): Single<NotificationDtoResponse>

    @PUT("v2/user/notifications/{notificationId}")
    fun markAsRead(
        @Path("notificationId") notificationId: Long
    ): Single<NotificationDtoResponse>
}
