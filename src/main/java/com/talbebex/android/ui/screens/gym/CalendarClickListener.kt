/*
 * Wraps a no-argument callback so that any click on a view simply runs it.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class CalendarClickListener(private val onCalendarClicked: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View) = onCalendarClicked.invoke()
}
