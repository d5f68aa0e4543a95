package com.talbebex.android.base.android

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.base.rx.CompositeDisposableImpl
import com.microsoft.appcenter.crashes.Crashes

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

abstract class CoreAdapter<T>(binding: () -> CompositeDisposable? = { null }) : RecyclerView.Adapter<CoreAdapter.ViewHolder<T>>(), CompositeDisposable {

    // Covariant, so a holder of an item subtype serves an adapter of the item supertype; each
    // adapter only shows a holder the items of the type it was made for.
    open class ViewHolder<out T> : RecyclerView.ViewHolder {

        var compositeDisposable: CompositeDisposable = CompositeDisposableImpl()

        constructor(layoutId: Int, viewGroup: ViewGroup) :
                super(LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false))

        constructor(view: View) : super(view)

        open fun show(data: @UnsafeVariance T, position: Int, totalSize: Int) {}

        // Name unique to this holder instance, so bindings of different holders don't replace each other
        open fun holderHashName(prefix: String = "") = prefix + Integer.toHexString(System.identityHashCode(this))

        /**
         * Stored under holderHashName(bindName), so two subscriptions with the same bindName on
         * one holder share one name.
         */
        fun <T> Observable<T>.bindSubscribe(onNext: (T) -> Unit = { }, onError: (Throwable) -> Unit = ::handleError, bindName: String = "") {
            subscribe({ onNext(it) }, { onError(it) })
                    .also { compositeDisposable.bind(holderHashName(bindName), it) }
        }

        fun <T> Single<T>.bindSubscribe(onNext: (T) -> Unit = { }, onError: (Throwable) -> Unit = ::handleError, bindName: String = "") {
            subscribe({ onNext(it) }, { onError(it) })
                    .also { compositeDisposable.bind(holderHashName(bindName), it) }
        }

        fun <T> Subject<T>.bindSubscribe(onNext: (T) -> Unit = { }, onError: (Throwable) -> Unit = ::handleError, bindName: String = "") {
            subscribe({ onNext(it) }, { onError(it) })
                    .also { compositeDisposable.bind(holderHashName(bindName), it) }
        }

        // The non-extension form some holders call; tag names the binding as bindName does.
        fun <R> bindSubscribe(observable: Observable<R>, tag: String = "") = observable.bindSubscribe(bindName = tag)

        fun <R> bindSubscribe(single: Single<R>, tag: String = "") = single.bindSubscribe(bindName = tag)

        /**
         * Ties the binder's subscriptions to this holder, so they are dropped on rebind and with
         * the adapter.
         */
        fun prepareBinder(binder: CustomViewBinder) {
            binder.prepareBinder { this@ViewHolder.compositeDisposable }
        }

        /**
         * Default onError for bindSubscribe. Errors are reported to Crashes rather than thrown.
         */
        protected fun handleError(error: Throwable) {
            Crashes.trackError(error)
        }
    }

    // Declared before the init block so it is already set when this adapter is handed to the
    // owner.
    private val delegate = CompositeDisposableImpl()

    init {
        // Registers this adapter with the owner's composite so it is disposed with the owner. If
        // binding returns null, nothing owns it and only an error is logged.
        binding()?.bind(this)
                ?: Log.e("Whoops", "Adapter ${javaClass.name} may leak")
    }

    abstract fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T>

    // Holder subscriptions are disposed together with the adapter
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            onCreateCoreViewHolder(parent, viewType).also {
                bind(it.compositeDisposable)
            }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        // Drop subscriptions left from the item previously shown by this holder
        holder.compositeDisposable.dispose()
        holder.show(itemList[position], position, itemCount)
    }

    override fun getItemCount() = itemList.size


    private val itemList = mutableListOf<T>()

    // Read-only view of the internal list, so it follows later setItems calls. Assigning it
    // is setItems (callers write adapter.items = list).
    var items: List<T>
        get() = itemList
        @JvmName("assignItems") set(value) = setItems(value)

    // Copies the given list, so later changes to the caller's list are not shown until setItems is
    // called again.
    open fun setItems(items: List<T>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    override val composite: io.reactivex.disposables.CompositeDisposable
        get() = delegate.composite

    override val namedComposites: Map<String, Disposable>
        get() = delegate.namedComposites

    override fun bind(disposable: Disposable) {
        delegate.bind(disposable)
    }

    override fun Disposable.bind(name: String) {
        with(delegate) { this@bind.bind(name) }
    }

    override fun bind(name: String, disposable: Disposable) {
        delegate.bind(name, disposable)
    }

    override fun Disposable.bind(): Boolean =
            with(delegate) { this@bind.bind() }

    override fun containName(name: String) =
            delegate.containName(name)

    override fun isDisposed() =
            delegate.isDisposed

    override fun dispose(name: String) {
        delegate.dispose(name)
    }

    override fun dispose() {
        delegate.dispose()
    }
}
