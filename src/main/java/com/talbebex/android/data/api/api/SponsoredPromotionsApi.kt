/*
 * Retrofit interface that records views and clicks on a sponsored promotion view id; both are PUTs
 * without a body, for which Retrofit sends an empty body.
 */
package com.talbebex.android.data.api.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.PUT
import retrofit2.http.Path

interface SponsoredPromotionsApi {
    @PUT("v3/info/sponsored-promotion/views/{viewId}/viewed")
    fun markSponsoredPromotionAsViewed(@Path("viewId") viewId: Long): Single<Response<Void>>

    @PUT("v3/info/sponsored-promotion/views/{viewId}/clicked")
    fun markSponsoredPromotionAsClicked(@Path("viewId") viewId: Long): Single<Response<Void>>
}
