package com.talbebex.android.base.rx

import io.reactivex.disposables.Disposable

/**
 * dispose() cancels everything bound so far and leaves the container usable: later binds are
 * kept, as a holder or a presenter binds again after each rebind or re-attach.
 */
class CompositeDisposableImpl : CompositeDisposable {

    override val composite = io.reactivex.disposables.CompositeDisposable()

    private val named = LinkedHashMap<String, Disposable>()

    override val namedComposites: Map<String, Disposable>
        get() = synchronized(named) { HashMap(named) }

    override fun bind(disposable: Disposable) {
        composite.add(disposable)
    }

    override fun Disposable.bind(name: String) {
        bind(name, this)
    }

    override fun bind(name: String, disposable: Disposable) {
        synchronized(named) { named.put(name, disposable) }?.dispose()
    }

    override fun Disposable.bind(): Boolean = composite.add(this)

    override fun containName(name: String) = synchronized(named) { named.containsKey(name) }

    override fun dispose(name: String) {
        synchronized(named) { named.remove(name) }?.dispose()
    }

    override fun isDisposed() = composite.size() == 0 && synchronized(named) { named.isEmpty() }

    override fun dispose() {
        composite.clear()
        val all = synchronized(named) { named.values.toList().also { named.clear() } }
        all.forEach { it.dispose() }
    }
}
