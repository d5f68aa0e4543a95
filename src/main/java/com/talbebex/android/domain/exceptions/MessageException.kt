/*
 * Holds a user-facing error given either as literal strings or as string resource ids, and
 * resolves them against a Context only when it is shown as an error popup.
 */
package com.talbebex.android.domain.exceptions

import android.content.Context
import androidx.annotation.StringRes
import com.talbebex.android.R
import com.talbebex.android.base.mvp.PopupView
import com.talbebex.android.base.mvp.ShowMessageBehavior
import com.talbebex.android.base.types.ErrorTypes
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

/**
 * Callers build it through the secondary constructors, and a resource id of 0 means the matching
 * plain string is used instead.
 */
class MessageException private constructor(
    val title: String,
    val userMessage: String,
    @StringRes val userMessageResId: Int,
    @StringRes val titleResId: Int,
    var subText: String?,
    var errorCode: String?,
    var errorType: ErrorTypes?
) : BaseException(), ShowMessageBehavior {

    /**
     * Literal-text form, with no resource ids and a title that defaults to empty.
     */
    constructor(message: String, title: String = "") :
            this(title = title, userMessage = message, userMessageResId = 0, titleResId = 0, subText = null, errorCode = null, errorType = null)

    constructor(@StringRes messageRes: Int, @StringRes titleResId: Int = 0) :
            this(title = "", userMessage = "", userMessageResId = messageRes, titleResId = titleResId, subText = null, errorCode = null, errorType = null)

    /**
     * Because titleResId has a default but the parameters after it do not, callers can skip it
     * only by using named arguments.
     */
    constructor(@StringRes messageRes: Int, @StringRes titleResId: Int = 0, subText: String?, errorCode: String?, errorType: ErrorTypes?) :
            this(title = "", userMessage = "", userMessageResId = messageRes, titleResId = titleResId, subText = subText, errorCode = errorCode, errorType = errorType)

    override fun showMessage(context: Context, view: PopupView) {
        // Example: MessageException(R.string.x) shows the resolved string with an empty title, and
        // MessageException("Oops") shows "Oops".
        val message = if (userMessageResId != 0) context.getString(userMessageResId) else userMessage
        val title = if (titleResId != 0) context.getString(titleResId) else title
        view.showErrorPopup(
            DefaultPopupPreviewLauncher(
                title = title,
                message = message,
                positive = context.getString(R.string.ok),
                subText = subText ?: "",
                code = errorCode,
                errorType = errorType?.errorSource
            )
        )
    }
}
