/*
 * Treats an HTTP 404 as success and passes every other error on. A missing resource therefore ends
 * the chain quietly, while any other failure still fails it.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import retrofit2.HttpException

object PackagePurchaseErrorHandler : Function<Throwable, CompletableSource> {
    override fun apply(it: Throwable): CompletableSource {
        return if (it is HttpException && it.code() == 404) {
            Completable.complete()
        } else {
            Completable.error(it)
        }
    }
}
