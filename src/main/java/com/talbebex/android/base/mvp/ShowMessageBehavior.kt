/*
 * A strategy for showing a PopupView, given an Android Context.
 */
package com.talbebex.android.base.mvp

import android.content.Context

interface ShowMessageBehavior {
  fun showMessage(context: Context, view: PopupView)
}
