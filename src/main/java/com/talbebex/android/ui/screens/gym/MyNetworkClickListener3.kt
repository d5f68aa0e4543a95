/*
 * Wraps a no-argument callback as a click listener; the clicked view is ignored.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class MyNetworkClickListener3(private val onMyNetworkClick: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) = onMyNetworkClick.invoke()
}
