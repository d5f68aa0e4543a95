/*
 * Declares the Retrofit endpoints for signing in, registering, logging out and requesting a
 * password reset, each returning an RxJava type.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.AccessTokenDto
import com.talbebex.android.data.api.request.LoginRequest
import com.talbebex.android.data.api.request.SignUpRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AuthApi {
    /**
     * String constants kept alongside the API; none of the methods below references them.
     */
    companion object {
        const val REGISTER_USER = "username"
        const val GRANT_PASSWORD = "password"
        const val GRANT_CODE = "authorization_code"
        const val GRANT_REFRESH = "refresh_token"
    }

    @POST("v3/auth/token")
    fun authenticate(@Body body: LoginRequest): Single<AccessTokenDto>

    @POST("v3/auth/register")
    fun register(@Body signUpRequest: SignUpRequest): Single<AccessTokenDto>

    @PUT("v3/auth/logout")
    fun logout(): Completable

    /**
     * Both values go in the query string of a PUT with no body. Response<Void> gives the caller
     * only the status, and Retrofit does not fail the Single on a non-2xx status.
     */
    @PUT("v3/auth/confirm/password-reset")
    fun resetPassword(
        @Query("username") username: String,
        @Query("originApp") originApp: String = "consumer"
    ): Single<Response<Void>>
}
