/*
 * Carries a server-supplied error's text and code, and shows them as an error popup with a single
 * OK button.
 */
package com.talbebex.android.domain.exceptions

import android.content.Context
import com.talbebex.android.R
import com.talbebex.android.base.mvp.PopupView
import com.talbebex.android.base.mvp.ShowMessageBehavior
import com.talbebex.android.base.types.ErrorTypes
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

class ApiMessageException(val title: String, override val message: String, val subText: String, val code: String? = null, val errorType: ErrorTypes? = null): BaseException(), ShowMessageBehavior {

    override fun showMessage(context: Context, view: PopupView) {
        // A null errorType passes a null error source to the popup, and the default code passes
        // null as well.
        view.showErrorPopup(
            DefaultPopupPreviewLauncher(
                title = title,
                message = message,
                positive = context.getString(R.string.ok),
                subText = subText,
                code = code,
                errorType = errorType?.errorSource
            )
        )
    }
}
