/*
 * Runs the stored no-argument callback whenever the attached view is clicked.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class FollowClickListener(private val onFollowClicked: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) = onFollowClicked.invoke()
}
