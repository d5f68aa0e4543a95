package com.talbebex.android.base.rx

import io.reactivex.disposables.Disposable

/**
 * A disposable container that holds anonymous subscriptions and subscriptions keyed by name.
 * Binding a new subscription under a name that is already bound disposes the old one.
 */
interface CompositeDisposable : Disposable {

    val composite: io.reactivex.disposables.CompositeDisposable

    val namedComposites: Map<String, Disposable>

    fun bind(disposable: Disposable)

    fun Disposable.bind(name: String)

    fun bind(name: String, disposable: Disposable)

    fun Disposable.bind(): Boolean

    fun containName(name: String): Boolean

    fun dispose(name: String)
}
