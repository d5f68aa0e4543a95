/*
 * Represents a generic server failure shown as an error popup with fixed texts, and builds
 * HTTP-typed messages from status codes.
 */
package com.talbebex.android.domain.exceptions

import android.content.Context
import com.talbebex.android.R
import com.talbebex.android.base.mvp.PopupView
import com.talbebex.android.base.mvp.ShowMessageBehavior
import com.talbebex.android.base.types.ErrorTypes
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

class ServerException(private val app: Context): BaseException(), ShowMessageBehavior {

    override fun showMessage(context: Context, view: PopupView) {
        view.showErrorPopup(
            DefaultPopupPreviewLauncher(
                title = context.getString(R.string.server_problem_title),
                message = context.getString(R.string.server_problem_message),
                positive = context.getString(R.string.ok)
            )
        )
    }

    /**
     * Reads strings from the Context passed at construction and returns a new ApiMessageException.
     * For example, code 503 becomes code "503" with an empty subtext.
     */
    fun transform(code: Int): BaseException {
        return ApiMessageException (
            title = app.getString(R.string.server_problem_title),
            message = app.getString(R.string.http_error_title),
            subText = "",
            code = code.toString(),
            errorType = ErrorTypes.HTTP
        )
    }
}
