/*
 * Turns a view click into a call of the stored no-argument callback.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class CoursesClickListener(private val onCoursesClicked: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) = onCoursesClicked.invoke()
}
