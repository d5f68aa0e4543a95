/*
 * Builds an AlertDialog from a DefaultPopupPreviewLauncher's texts and shows it at once. Its
 * custom view adds an error-code line and a subtitle when they are present. Constructing the
 * object is enough to show the dialog, and no reference to the dialog is kept.
 */
package com.talbebex.android.ui.wigets

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.talbebex.android.R
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

class GCAlertDialog(context: Context, val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
    init {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setTitle(defaultPopupPreviewLauncher.title)
        builder.setMessage(defaultPopupPreviewLauncher.message)

        // The listener is empty, so the button only closes the dialog, as AlertDialog buttons do
        // by default.
        builder.setPositiveButton(defaultPopupPreviewLauncher.positive) { _, _ -> }

        // The context must be an Activity, or this cast throws ClassCastException.
        val viewDialog: View = (context as Activity).layoutInflater.inflate(R.layout.popup_intelligent_error, null)

        val txSubtitle = viewDialog.findViewById<TextView>(R.id.base_popup_subtitle)
        val txCodeView = viewDialog.findViewById<TextView>(com.talbebex.android.prod.R.id.base_popup_code)

        // The code line is filled only for a non-blank errorType. A null code is formatted as an
        // empty string.
        if (defaultPopupPreviewLauncher.errorType != null && !defaultPopupPreviewLauncher.errorType!!.isBlank()) {
            if (defaultPopupPreviewLauncher.code != null) {
                txCodeView.text = context.getString(R.string.view_error_code, defaultPopupPreviewLauncher.errorType, defaultPopupPreviewLauncher.code)
            } else {
                txCodeView.text = context.getString(R.string.view_error_code, defaultPopupPreviewLauncher.errorType, "")
            }
        }

        // The subtitle is made visible only when subText is not blank.
        if (!defaultPopupPreviewLauncher.subText.isBlank()) {
            txSubtitle.text = defaultPopupPreviewLauncher.subText
            txSubtitle.visibility = View.VISIBLE
        }

        builder.setView(viewDialog)

        val alertDialog = builder.create()
        alertDialog.show()
    }
}
