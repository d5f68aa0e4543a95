/*
 * Invokes the stored no-argument callback on every click of the attached view.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class WebsiteClickListener(private val onWebsiteClick: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) = onWebsiteClick.invoke()
}
