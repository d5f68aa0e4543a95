/*
 * Invokes the wrapped no-argument callback each time its view is clicked.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class MoreClickListener(private val onMoreClicked: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) = onMoreClicked.invoke()
}
