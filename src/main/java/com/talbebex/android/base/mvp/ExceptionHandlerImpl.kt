/*
 * Presenter error handler that shows a throwable's own message, logs it in debug mode and reports
 * it remotely. Throwables that implement ShowMessageBehavior display themselves through the
 * PopupView.
 */
package com.talbebex.android.base.mvp

import android.content.Context
import android.util.Log

import com.talbebex.android.base.utils.CrashlyticsIgnoreExceptionsUtils
import com.talbebex.android.prod.BuildConfig
import com.microsoft.appcenter.crashes.Crashes

import io.sentry.Sentry

open class ExceptionHandlerImpl(val isDebugMode: Boolean = false) : PresenterExceptionsHandler {
    override fun handle(context: Context, throwable: Throwable, view: PopupView) {
        if (throwable is ShowMessageBehavior) {
            throwable.showMessage(context, view)
        }
        // Logging is independent of reporting, so a debug build can do both.
        if (isDebugMode) {
            Log.e("error", "Whoops", throwable)
        }
        // Reporting to App Center Crashes and Sentry happens only for non-ignored throwables in
        // the "prod", "alpha" or "ci" flavors.
        if (CrashlyticsIgnoreExceptionsUtils.isIgnore(
                throwable,
            ).not() && (BuildConfig.FLAVOR == "prod" || BuildConfig.FLAVOR == "alpha" || BuildConfig.FLAVOR == "ci")
        ) {
            Crashes.trackError(throwable)
            Sentry.captureException(throwable)
        }
    }
}
