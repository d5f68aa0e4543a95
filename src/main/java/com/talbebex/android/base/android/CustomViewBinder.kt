/*
 * Lets a view subscribe to RxJava Observables and Singles and hand each Disposable to the
 * CompositeDisposable returned by binder(). prepareBinder must supply that container before any
 * bindSubscribe call, since Simple throws until then. Errors without a caller handler are reported
 * to App Center Crashes.
 */
package com.talbebex.android.base.android

import com.talbebex.android.base.rx.CompositeDisposable
import com.microsoft.appcenter.crashes.Crashes
import io.reactivex.Observable
import io.reactivex.Single

interface CustomViewBinder {

    fun prepareBinder(binder: () -> CompositeDisposable?)

    fun binder(): CompositeDisposable

    fun holderHashName(prefix: String = ""): String {
        // Appends the hex identity hash, e.g. prefix "load" with hash 255 gives "loadff", so the
        // same bindName used by two instances yields two keys.
        return prefix + Integer.toHexString(System.identityHashCode(this))
    }

    fun <T : Any> Observable<T>.bindSubscribe(
        onNext: ((t: T) -> Unit) = {},
        onError: ((e: Throwable) -> Unit) = { handleError(it) },
        onComplete: () -> Unit = {},
        bindName: String
    ) {
        val disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

        // Unnamed subscriptions are bound anonymously; named ones are keyed per binder instance
        if (bindName.isEmpty()) binder().bind(disposable)
        else binder().bind(holderHashName(bindName), disposable)
    }

    fun <T : Any> Single<T>.bindSubscribe(
        onNext: (t: T) -> Unit = {},
        onError: (e: Throwable) -> Unit = { handleError(it) },
        bindName: String
    ) {
        // A Single ends with one value or one error, so success goes to onNext and there is no
        // completion callback.
        val disposable = subscribe({ onNext(it) }, { onError(it) })

        if (bindName.isEmpty()) binder().bind(disposable)
        else binder().bind(holderHashName(bindName), disposable)
    }

    private fun handleError(error: Throwable) {
        Crashes.trackError(error)
    }

    class Simple : CustomViewBinder {

        var attachedBinder: () -> CompositeDisposable? = { null }

        override fun prepareBinder(binder: () -> CompositeDisposable?) {
            this.attachedBinder = binder
        }

        override fun binder(): CompositeDisposable {
            // The supplier runs on every call, so a later container it returns is picked up.
            return attachedBinder() ?: throw RuntimeException("Custom view binder is not prepared")
        }
    }

}
