/*
 * Calls the stored callback on each click; the view parameter is nullable and unused.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class GymLocationClickListener(private val onGymLocationClick: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        onGymLocationClick.invoke()
    }
}
