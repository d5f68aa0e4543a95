/*
 * Adds the underline paint flag to a TextView, keeping its other paint flags.
 */
package com.talbebex.android.base.ext

import android.graphics.Paint
import android.widget.TextView

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
