/*
 * Turns any click on the attached view into one call of the callback.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class MessageClickListener(private val onMessageClicked: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) = onMessageClicked.invoke()
}
