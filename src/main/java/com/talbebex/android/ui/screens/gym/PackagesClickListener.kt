/*
 * Runs the given no-argument callback whenever its attached view is clicked.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class PackagesClickListener(private val onPackagesClicked: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) = onPackagesClicked.invoke()
}
