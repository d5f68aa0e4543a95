/*
 * Contract for turning a presenter's throwable into user feedback and reporting.
 */
package com.talbebex.android.base.mvp

import android.content.Context

interface PresenterExceptionsHandler {

    fun handle(context: Context, throwable: Throwable, view : PopupView)
}
