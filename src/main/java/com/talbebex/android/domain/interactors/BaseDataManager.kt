/*
 * Wraps a suspending Retrofit call so that every failure is rethrown as the ErrorMapper's result,
 * and otherwise returns the response body.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.domain.mappers.ErrorMapper

import java.net.HttpURLConnection

import retrofit2.HttpException
import retrofit2.Response

abstract class BaseDataManager {

    suspend fun <T> apiCall(
        errorMapper: ErrorMapper,
        showAppExceptionMessage: Boolean = false,
        call: suspend () -> Response<T>,
    ): T? {
        val response = try {
            call()
        } catch (throwable: Throwable) {
            throw errorMapper.handleError(throwable, showAppExceptionMessage)
        }

        try {
            // A 304 Not Modified passes as success like a 2xx code; Retrofit leaves its body null,
            // so callers then get null.
            if (!response.isSuccessful && response.code() != HttpURLConnection.HTTP_NOT_MODIFIED) {
                throw HttpException(response)
            }
        } catch (throwable: Throwable) {
            throw errorMapper.handleError(throwable, showAppExceptionMessage)
        }

        return response.body()
    }
}
