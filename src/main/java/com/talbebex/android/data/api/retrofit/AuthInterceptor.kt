/*
 * Sends each request with the stored access token and, when the server answers 401, refreshes the
 * token and retries once. The token is read synchronously from AccessTokenHelper. The refresh goes
 * through the global injector's data manager, and then the helper is read again for the new token,
 * so the refresh must store that token there.
 */
package com.talbebex.android.data.api.retrofit

import android.util.Log
import com.talbebex.android.domain.exceptions.system.UserNotAuthorizeIOException
import com.talbebex.android.domain.helpers.AccessTokenHelper
import com.talbebex.android.injector
import okhttp3.Interceptor
import okhttp3.Response

private const val TAG = "OkHttpAuthInterceptor"
private const val HEADER_API_TOKEN = "X-Talbebex-Token"
private const val HEADER_AUTHORIZATION = "Authorization"
private const val HEADER_APP_ID = "X-Talbebex-App"
private const val APP_ID = "YOUR_APP_ID"

/**
 * Adds the api token, access token and app id headers to every request
 */
class AuthInterceptor(
    val apiToken: String,
    val accessTokenHelper: AccessTokenHelper
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // blockingGet holds the OkHttp thread until the token arrives; an empty Optional stops the
        // request before it is sent.
        val tokenModel = accessTokenHelper.getAccessToken().blockingGet()
        if (tokenModel.isPresent.not()) throw UserNotAuthorizeIOException()

        var response = chain.proceed(
            original.newBuilder()
                .addHeader(HEADER_API_TOKEN, apiToken)
                //add access token to header
                .addHeader(HEADER_AUTHORIZATION, "Bearer " + tokenModel.get().accessToken)
                .addHeader(HEADER_APP_ID, APP_ID)
                .build()
        )

        // refresh token
        if (response.isSuccessful.not() && response.code == 401) {
            Log.d(TAG, "############ AuthInterceptor -> Start to refresh token")
            // OkHttp makes no further request on the chain while this 401 response is open
            response.close()
            // Any non-null value returned by the refresh counts as failure, even if the helper
            // already holds a token.
            val error = injector.dataManager.refreshToken().blockingGet()
            val refreshTokenModel = accessTokenHelper.getAccessToken().blockingGet()

            // refresh failed or no token
            if (error != null || refreshTokenModel.isPresent.not()) {
                Log.d(TAG, "############ AuthInterceptor <- Failed: UserNotAuthorizeIOException")
                throw UserNotAuthorizeIOException()
            }

            Log.d(TAG, "############ AuthInterceptor <- Successful")
            // There is only one retry, so a second 401 is returned as it is. chain.request() is
            // still the unmodified original request, so each header is added once, not twice.
            response = chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader(HEADER_API_TOKEN, apiToken)
                    .addHeader(HEADER_AUTHORIZATION, "Bearer " + refreshTokenModel.get().accessToken)
                    .addHeader(HEADER_APP_ID, APP_ID)
                    .build()
            )
        }

        return response
    }
}
