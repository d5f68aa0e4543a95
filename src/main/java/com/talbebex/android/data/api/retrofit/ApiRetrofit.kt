/*
 * Converts a response Single into a Completable or Maybe: after checkResponseOnError, the body
 * text is parsed with the injected Gson into the requested class and passed to a success callback,
 * while an absent, empty or unparseable body goes to the failure callback. The Clear variants wrap
 * plain lambdas into Rx sources and delegate to the two handleWithEmptyResult functions.
 */
package com.talbebex.android.data.api.retrofit

import com.talbebex.android.injector
import com.talbebex.android.base.ext.checkResponseOnError
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlin.jvm.java
import kotlin.reflect.KClass
import okhttp3.ResponseBody
import retrofit2.Response

fun <T : Any> Single<Response<ResponseBody>>.handleWithEmptyResultClear(
    kClass: KClass<T>,
    block: (T) -> Unit,
    failed: () -> Unit = {}
): Completable {
    return handleWithEmptyResult(kClass, {
        // fromAction defers block to subscription, so its exceptions become stream errors, not
        // failed calls.
        Completable.fromAction {
            block.invoke(it)
        }
    }, {
        Completable.fromAction {
            failed.invoke()
        }
    })
}

fun <T : Any> Single<Response<ResponseBody>>.handleWithEmptyResult(
    kClass: KClass<T>,
    block: (T) -> Completable,
    failed: () -> Completable = { Completable.complete() }
): Completable {
    return checkResponseOnError()
        .flatMapCompletable {
            val resultString = it.body()?.string()
            if (!resultString.isNullOrEmpty()) {
                // The try also wraps block.invoke, so a block that throws while returning its
                // Completable ends in failed like a bad body.
                try {
                    val model = injector.gson.fromJson(resultString, kClass.java)
                    return@flatMapCompletable block.invoke(model)
                } catch (e: Exception) {
                    // An unparseable body is handled like an empty one
                }
            }

            // Reached for a null or empty body, or text Gson rejects; the default failed just
            // completes.
            return@flatMapCompletable failed.invoke()
        }
}

fun <T : Any, R : Any> Single<Response<ResponseBody>>.handleWithEmptyResultClear(
    kClass: KClass<T>,
    resultClass: KClass<R>,
    block: (T) -> R,
    failed: () -> Unit = {}
): Maybe<R> {
    return handleWithEmptyResult(kClass, resultClass, {
        Maybe.fromCallable {
            block.invoke(it)
        }
    }, {
        // Runs failed and then completes empty, so subscribers see no value.
        Maybe.fromAction<R> {
            failed.invoke()
        }
    })
}

fun <T : Any, R : Any> Single<Response<ResponseBody>>.handleWithEmptyResult(
    kClass: KClass<T>,
    resultClass: KClass<R>,
    block: (T) -> Maybe<R>,
    failed: () -> Maybe<R> = { Maybe.empty<R>() }
): Maybe<R> {
    return checkResponseOnError()
        .flatMapMaybe {
            val resultString = it.body()?.string()
            if (!resultString.isNullOrEmpty()) {
                try {
                    val model = injector.gson
                        .fromJson(resultString, kClass.java)
                    return@flatMapMaybe block.invoke(model)
                } catch (e: Exception) {
                    // An unparseable body is handled like an empty one
                }
            }

            return@flatMapMaybe failed.invoke()
        }
}
