/*
 * Base for screen presenters: it supplies the app context and data manager and turns Rx streams
 * into subscriptions held in one of two composite disposables. Streams bound through bindSubscribe
 * live until onDestroy, while those bound through bindAttachedSubscribe live only until the view
 * detaches. On detach, detachView swaps in a fresh composite, so later binds land in the new one
 * while the old one is disposed on a background thread. Errors without their own handler go from
 * onErrorStub to handleError and then to the exceptions handler along with the view state.
 */
package com.talbebex.android.base.mvp

import android.content.Context
import android.content.Intent
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.rx.CompositeDisposableImpl
import com.talbebex.android.base.types.ErrorTypes
import com.talbebex.android.base.utils.InternetUtils
import com.talbebex.android.domain.DataManager
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import moxy.MvpPresenter

/**
 * The default arguments read App.appComponent, so that component must exist before any presenter
 * is built unless both values are passed in.
 */
abstract class BasePresenter<T : BaseView>(
    val application: Context = App.appComponent.app,
    val dataManager: DataManager = App.appComponent.dataManager
) : MvpPresenter<T>() {

    /**
     * Every default error path ends here through handleError.
     */
    protected val presenterExceptionsHandler: PresenterExceptionsHandler = ExceptionHandlerImpl(false)

    //Composite disposables
    protected var presenterLifeCompositeDisposable = CompositeDisposableImpl()

    /**
     * This is a var because detachView replaces it on each detach, so a reference held to an
     * earlier instance points at a composite that is being disposed.
     */
    protected var attachedViewLifeCompositeDisposable = CompositeDisposableImpl()

    /**
     * onErrorStub calls this at run time, so an override changes the error handling of every bind
     * call that keeps its default onError.
     */
    open fun handleError(throwable: Throwable) {
        presenterExceptionsHandler.handle(application, throwable, viewState)
    }

    /**
     * Returns true at once when the network is available; otherwise it returns false, and first
     * shows an OS-type error popup only when viewState is a PopupView. Callers should skip the
     * request on false.
     */
    protected fun checkInternetConnections(): Boolean {
        if (InternetUtils.isNetworkAvailable(application)) {
            return true
        } else {
            // FIXME: what to do if view is different than PopupView?
            if (viewState is PopupView) {
                viewState.showErrorPopup(
                    DefaultPopupPreviewLauncher(
                        title = application.getString(R.string.server_problem_title),
                        message = application.getString(R.string.os_error_title),
                        positive = application.getString(R.string.ok),
                        errorType = ErrorTypes.OS.errorSource
                    )
                )
            }

            return false
        }
    }

    /**
     * throttleLatest lets the first item through at once and then at most one item per 300 ms
     * window, keeping the newest. For example, items at 0, 100 and 200 ms give 0 at once and 200
     * at 300 ms, delivered on the main thread.
     */
    fun <T> Observable<T>.updatingDebounce(): Observable<T> =
        throttleLatest(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * onNextStub takes Any, so it fits as the default for any element type.
     */
    val onNextStub: (t: Any) -> Unit = { }

    val onCompleteStub: () -> Unit = { }

    /**
     * The lambda looks up handleError on this presenter when it runs, so subclass overrides apply.
     */
    val onErrorStub: (t: Throwable) -> Unit = {
        handleError(it)
    }

    /**
     * The getter reads the field on each access, so after a detach it returns the new composite.
     * Subclasses may point adapters at another scope.
     */
    open val adapterCompositeDisposable: CompositeDisposableImpl
        get() = attachedViewLifeCompositeDisposable

    fun showPermissionDisabledPopup() {
        viewState.showConfirmationPopup(
            application.getString(R.string.permission_denied),
            application.getString(R.string.permission_denied_message),
            application.getString(R.string.open),
            application.getString(R.string.cancel),
            BaseActivity.REQUEST_PERMISSION_POPUP
        )
    }

    /**
     * Unlike updatingDebounce, this waits for 300 ms of silence: items at 0, 100 and 200 ms yield
     * only 200, at 500 ms. The inner call has arguments, so it resolves to RxJava's debounce and
     * not to this function.
     */
    fun <T> Observable<T>.debounce(): Observable<T> =
        debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())

    /**
     * Subscription starts immediately; an empty bindName binds the disposable without a tag.
     */
    fun <T : Any> Observable<T>.bindSubscribe(
        onNext: (t: T) -> Unit = onNextStub,
        onError: (t: Throwable) -> Unit = { onErrorStub(it) },
        onComplete: () -> Unit = onCompleteStub,
        bindName: String = ""
    ) {

        // These lambdas adapt the Kotlin function types to RxJava's Consumer and Action.
        val disposable =
            subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

        if (bindName.isEmpty()) {
            presenterLifeCompositeDisposable.bind(disposable)
        } else {
            presenterLifeCompositeDisposable.bind(bindName, disposable)
        }
    }

    /**
     * Same as bindSubscribe, but tied to the current attached-view composite, which detachView
     * disposes and replaces.
     */
    fun <T : Any> Observable<T>.bindAttachedSubscribe(
        onNext: (t: T) -> Unit = onNextStub,
        onError: (t: Throwable) -> Unit = { onErrorStub(it) },
        onComplete: () -> Unit = onCompleteStub,
        bindName: String = ""
    ) {

        val disposable =
            subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

        if (bindName.isEmpty()) {
            attachedViewLifeCompositeDisposable.bind(disposable)
        } else {
            attachedViewLifeCompositeDisposable.bind(bindName, disposable)
        }
    }

    /**
     * RxJava's lambda subscribe on a Flowable requests an unbounded number of items, so
     * backpressure is not limited here.
     */
    fun <T : Any> Flowable<T>.bindSubscribe(
        onNext: (t: T) -> Unit = onNextStub,
        onError: (t: Throwable) -> Unit = { onErrorStub(it) },
        onComplete: () -> Unit = onCompleteStub,
        bindName: String = ""
    ) {
        val disposable =
            subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

        if (bindName.isEmpty()) {
            presenterLifeCompositeDisposable.bind(disposable)
        } else {
            presenterLifeCompositeDisposable.bind(bindName, disposable)
        }
    }

    /**
     * A Single has no completion callback; its value goes to onSuccess, which defaults to the
     * no-op stub.
     */
    fun <T : Any> Single<T>.bindSubscribe(
        onSuccess: (t: T) -> Unit = onNextStub,
        onError: (t: Throwable) -> Unit = { onErrorStub(it) },
        bindName: String = ""
    ) {
        val disposable =
            subscribe({ onSuccess(it) }, { onError(it) })

        if (bindName.isEmpty()) {
            presenterLifeCompositeDisposable.bind(disposable)
        } else {
            presenterLifeCompositeDisposable.bind(bindName, disposable)
        }
    }


    /**
     * An empty Maybe calls onComplete instead of onSuccess.
     */
    fun <T : Any> Maybe<T>.bindSubscribe(
        onSuccess: (t: T) -> Unit = onNextStub,
        onError: (t: Throwable) -> Unit = { onErrorStub(it) },
        onComplete: () -> Unit = onCompleteStub,
        bindName: String = ""
    ) {
        val disposable = subscribe({ onSuccess(it) }, { onError(it) }, { onComplete() })

        if (bindName.isEmpty()) {
            presenterLifeCompositeDisposable.bind(disposable)
        } else {
            presenterLifeCompositeDisposable.bind(bindName, disposable)
        }
    }

    /**
     * Here onComplete is the first parameter, unlike the other overloads, so positional calls must
     * pass it first.
     */
    fun Completable.bindSubscribe(
        onComplete: () -> Unit = onCompleteStub,
        onError: (t: Throwable) -> Unit = { onErrorStub(it) },
        bindName: String = ""
    ) {
        val disposable =
            subscribe({ onComplete() }, { onError(it) })

        if (bindName.isEmpty()) {
            presenterLifeCompositeDisposable.bind(disposable)
        } else {
            presenterLifeCompositeDisposable.bind(bindName, disposable)
        }
    }

    /**
     * The form most presenters call: the stream subscribed with the default handlers, bound under
     * tag when one is given (a new subscription under the same tag replaces the old one).
     */
    fun <T : Any> bindSubscribe(observable: Observable<T>, tag: String = "") = observable.bindSubscribe(bindName = tag)

    // The key and attachTag names, taken as ObservableSource: an overload only by name would clash.
    fun <T : Any> bindSubscribe(observable: ObservableSource<T>, key: String) = Observable.wrap(observable).bindSubscribe(bindName = key)

    /**
     * Default handlers for Single and Completable, bound under tag when it is not empty.
     */
    fun <T : Any> bindSubscribe(single: Single<T>, tag: String = "") = single.bindSubscribe(bindName = tag)


    fun bindSubscribe(completable: Completable, tag: String = "") = completable.bindSubscribe(bindName = tag)

    // The same form for the attached-view scope, and for updatingDebounce.
    fun <T : Any> bindAttachedSubscribe(observable: Observable<T>, tag: String = "") = observable.bindAttachedSubscribe(bindName = tag)

    /**
     * Observable.wrap adapts any ObservableSource so it can use the Observable extension.
     */
    fun <T : Any> bindAttachedSubscribe(observable: ObservableSource<T>, attachTag: String) = Observable.wrap(observable).bindAttachedSubscribe(bindName = attachTag)

    /**
     * On the JVM this extension and bindAttachedSubscribe(Observable, String) would have the same
     * signature, so it gets its own JVM name.
     */
    @JvmName("bindAttachedSubscribeByTag")
    fun <T : Any> Observable<T>.bindAttachedSubscribe(tag: String) = bindAttachedSubscribe(bindName = tag)

    /**
     * Renamed for the same reason: it would otherwise clash with the updatingDebounce extension's
     * JVM signature.
     */
    @JvmName("updatingDebounceOf")
    fun <T> updatingDebounce(observable: Observable<T>): Observable<T> = observable.updatingDebounce()

    /**
     * Upstream work runs on the computation pool, and results arrive on the main thread.
     */
    fun <T> Observable<T>.scheduleOnComputation(): Observable<T> =
        subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The presenter-life composite is disposed on the calling thread, while the attached one is
     * disposed on a new thread, so onDestroy may return before that disposal ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!presenterLifeCompositeDisposable.isDisposed) {
            presenterLifeCompositeDisposable.dispose()
        }
        if (!attachedViewLifeCompositeDisposable.isDisposed) {
            object : Thread() {
                override fun run() {
                    attachedViewLifeCompositeDisposable.dispose()
                }
            }.start()
        }
    }

    /**
     * The swap comes before disposal so that binds made after this call go into the fresh
     * composite and not into the one being torn down off the calling thread.
     */
    override fun detachView(view: T) {
        super.detachView(view)
        val detachedDisposable = attachedViewLifeCompositeDisposable
        attachedViewLifeCompositeDisposable = CompositeDisposableImpl()
        if (!detachedDisposable.isDisposed) {
            object : Thread() {
                override fun run() {
                    detachedDisposable.dispose()
                }
            }.start()
        }
    }

    /**
     * Empty hook: by default activity results are ignored.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Empty hook for permission results routed from a BaseActivity.
     */
    open fun onPermissionActivityResult(
        activity: BaseActivity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    /**
     * Empty hook for subclasses that can reload their data.
     */
    open fun refetchData() {
    }
}
