/*
 * Turns clicks on a view into calls of the stored callback, passing nothing about the view.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class OnDemandObjectsClickListener(private val onOnDemandObjectsClicked: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) = onOnDemandObjectsClicked.invoke()
}
