package com.talbebex.android.base.utils

import android.view.View
import android.view.ViewTreeObserver

object ViewUtils {

    @JvmStatic
    fun removeGlobalListeners(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    /**
     * Marks the first view activated and all the others not, as in a group of toggle buttons.
     */
    @JvmStatic
    fun activateFirstDeactivateRest(first: View, vararg rest: View) {
        first.isActivated = true
        rest.forEach { it.isActivated = false }
    }
}
