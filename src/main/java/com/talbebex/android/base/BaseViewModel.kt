/*
 * Turns view-model exceptions into user messages and error reports. Coroutines that use
 * errorHandler send uncaught failures to the one-argument handleError. Callers that hold a
 * PopupView use the two-argument form.
 */
package com.talbebex.android.base

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel

import com.talbebex.android.base.mvp.PopupView
import com.talbebex.android.base.mvp.ShowMessageBehavior
import com.talbebex.android.base.utils.CrashlyticsIgnoreExceptionsUtils
import com.talbebex.android.base.utils.ExceptionUtils
import com.microsoft.appcenter.crashes.Crashes

import io.sentry.Sentry

import kotlinx.coroutines.CoroutineExceptionHandler

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    // Uncaught coroutine exceptions are passed to handleError
    val errorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }

    /**
     * Shows a long toast only for ShowMessageBehavior exceptions, with text from ExceptionUtils.
     * Any exception that CrashlyticsIgnoreExceptionsUtils does not ignore is also sent to App
     * Center Crashes and Sentry.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is ShowMessageBehavior) {
            Toast.makeText(getApplication<Application>(), ExceptionUtils.getExceptionMessage(throwable), Toast.LENGTH_LONG).show()
        }
        if (!CrashlyticsIgnoreExceptionsUtils.isIgnore(throwable) && ("prod" == "prod" || "prod" == "alpha" || "prod" == "ci")) {
            Crashes.trackError(throwable)
            Sentry.captureException(throwable)
        }
    }

    /**
     * Reporting works the same way, but the exception shows its own message through the given
     * PopupView instead of a toast.
     */
    open fun handleError(throwable: Throwable, view: PopupView) {
        if (throwable is ShowMessageBehavior) {
            throwable.showMessage(getApplication<Application>(), view)
        }
        if (!CrashlyticsIgnoreExceptionsUtils.isIgnore(throwable) && ("prod" == "prod" || "prod" == "alpha" || "prod" == "ci")) {
            Crashes.trackError(throwable)
            Sentry.captureException(throwable)
        }
    }
}
