/*
 * Represents a lost-connection error that shows as a plain popup, and also converts other
 * throwables into OS-typed error messages.
 */
package com.talbebex.android.domain.exceptions

import android.content.Context
import com.talbebex.android.R
import com.talbebex.android.base.mvp.PopupView
import com.talbebex.android.base.mvp.ShowMessageBehavior
import com.talbebex.android.base.types.ErrorTypes
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

class ConnectionException(private val app: Context): BaseException(), ShowMessageBehavior {

    override fun showMessage(context: Context, view: PopupView) {

        view.showSimplePopup(
            DefaultPopupPreviewLauncher(
                title = context.getString(R.string.connection_problem),
                message = "",
                positive = context.getString(R.string.ok)
            )
        )
    }

    /**
     * Uses the Context held since construction rather than the caller's, and returns a new
     * ApiMessageException rather than this object. A throwable with no localized message gives an
     * empty subtext.
     */
    fun transform(throwable: Throwable): BaseException {
        return ApiMessageException (
            title = app.getString(R.string.server_problem_title),
            message = app.getString(R.string.os_error_title),
            subText = throwable.localizedMessage ?: "",
            code = null,
            errorType = ErrorTypes.OS
        )
    }
}
