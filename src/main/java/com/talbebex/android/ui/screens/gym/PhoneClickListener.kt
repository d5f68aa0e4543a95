/*
 * Calls the stored callback on each click of its view.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class PhoneClickListener(private val onPhoneClick: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = onPhoneClick()

}
