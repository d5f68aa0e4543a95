/*
 * Rx operators for network errors: mapping any failure through ErrorMapper, turning unsuccessful
 * Retrofit responses into HttpException errors, and letting a Completable recover from JSON syntax
 * errors.
 */
package com.talbebex.android.base.ext

import com.google.gson.JsonSyntaxException
import com.talbebex.android.domain.mappers.ErrorMapper

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.HttpException
import retrofit2.Response

// error handlers
fun Completable.handleErrors(
    errorMapper: ErrorMapper,
    showAppExceptionMessage: Boolean = false
): Completable = this.onErrorResumeNext {
    // The mapped throwable replaces the original, so downstream subscribers only see what
    // ErrorMapper returns.
    Completable.error(errorMapper.handleError(it, showAppExceptionMessage))
}

fun <T> Single<T>.handleErrors(
    errorMapper: ErrorMapper,
    showAppExceptionMessage: Boolean = false
): Single<T> = this.onErrorResumeNext {
    Single.error(errorMapper.handleError(it, showAppExceptionMessage))
}

fun <T> Observable<T>.handleErrors(
    errorMapper: ErrorMapper,
    showAppExceptionMessage: Boolean = false
): Observable<T> = this.onErrorResumeNext { t: Throwable ->
    Observable.error(errorMapper.handleError(t, showAppExceptionMessage))
}

fun <T> Single<Response<T>>.checkResponseOnError(): Single<Response<T>> = flatMap {
    // isSuccessful covers codes 200 to 299, so a 404 response becomes an HttpException carrying
    // that response, while a 204 passes through.
    if (!it.isSuccessful) {
        Single.error(HttpException(it))
    } else {
        Single.just(it)
    }
}

fun Completable.handleApiDiffTypeExp(
    apiExHandleBlock: () -> Completable = { Completable.complete() }
) = onErrorResumeNext { t ->
    if (t is JsonSyntaxException) {
        apiExHandleBlock()
    } else {
        Completable.error(t)
    }
}
