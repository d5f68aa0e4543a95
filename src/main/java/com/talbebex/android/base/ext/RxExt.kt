/*
 * Rx helpers for threading, unwrapping Optionals, wrapping values in sources, disposal, and
 * turning Retrofit responses into a Boolean. The response helpers send a success body to a
 * callback and emit false, emit true for a 304, and turn any other status into an HttpException
 * error.
 */
package com.talbebex.android.base.ext

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.executors.ThreadExecutor
import com.talbebex.android.base.rx.CompositeDisposable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import retrofit2.Response

fun Completable.scheduleOn(subscribeOn: ThreadExecutor,
                           observeOn: ThreadExecutor): Completable {
    // Upstream work subscribes on the first executor's scheduler, and results are delivered on the
    // second's.
    return subscribeOn(subscribeOn.scheduler).observeOn(observeOn.scheduler)
}

fun <T> Single<T>.scheduleOn(subscribeOn: ThreadExecutor,
                             observeOn: ThreadExecutor): Single<T> {
    return subscribeOn(subscribeOn.scheduler).observeOn(observeOn.scheduler)
}

fun <T> Observable<T>.scheduleOn(subscribeOn: ThreadExecutor,
                                 observeOn: ThreadExecutor): Observable<T> {
    return subscribeOn(subscribeOn.scheduler).observeOn(observeOn.scheduler)
}

fun <T> Observable<Optional<T>>.filterOutOptional(): Observable<T> {
    // Empty Optionals are dropped without an error, so only present values reach subscribers.
    return filter { it.isPresent() }.map { it.get() }
}

fun <T : Any> T.toCompletable(): Completable {
    // Completes at once, and the receiver value is not emitted.
    return Completable.complete()
}

fun <T : Any> T.toSingle(): Single<T> {
    return Single.just(this)
}

fun <T : Any> T.toObservable(): Observable<T> {
    return Observable.just(this)
}

fun Disposable.bindToComposite(compositeDisposable: CompositeDisposable) {
    compositeDisposable.bind(this)
}

fun Single<Long>.onResumeIf304(callable: () -> Single<Long>): Single<Long> {
    return this.onErrorResumeNext {
        // Only a 304 carried as an HttpException switches to the fallback Single; every other
        // error passes through unchanged.
        if (it is HttpException && it.code() == 304) {
            callable()
        } else {
            Single.error(it)
        }
    }
}

fun <R, T> Single<Response<T>>.flatMapApi(callable: (T?) -> Single<R>): Single<Boolean> {
    return flatMap {
        if (it.isSuccessful) {
            // The callback's emitted value is discarded and replaced by false, which marks new
            // data, while the 304 branch below emits true.
            callable(it.body()).map { false }
        } else if (!it.isSuccessful && it.code() != 304) {
            Single.error(HttpException(it))
        } else {
            Single.just(true)
        }
    }
}

fun <R, T> Single<Response<T>>.mapApi(callable: (T?) -> R): Single<Boolean> {
    return flatMap { response ->
        if (response.isSuccessful) {
            // The callback runs as a side effect once false is emitted, and its return value is
            // dropped.
            Single.just(false).doOnSuccess { callable(response.body()) }
        } else if (!response.isSuccessful && response.code() != 304) {
            Single.error(HttpException(response))
        } else {
            Single.just(true)
        }
    }
}
