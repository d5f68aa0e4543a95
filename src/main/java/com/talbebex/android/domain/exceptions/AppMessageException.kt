/*
 * Shows an app-generated title and message as a plain popup with an OK button.
 */
package com.talbebex.android.domain.exceptions

import android.content.Context
import com.talbebex.android.R
import com.talbebex.android.base.mvp.PopupView
import com.talbebex.android.base.mvp.ShowMessageBehavior
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

class AppMessageException(
        val title: String,
        override val message: String):
        BaseException(),
        ShowMessageBehavior {

    override fun showMessage(context: Context, view: PopupView) {
        // Uses the simple popup rather than the error popup, so no subtext, code or error source
        // is shown.
        view.showSimplePopup(
            DefaultPopupPreviewLauncher(
                title = title,
                message = message,
                positive = context.getString(R.string.ok)
            )
        )
    }
}
