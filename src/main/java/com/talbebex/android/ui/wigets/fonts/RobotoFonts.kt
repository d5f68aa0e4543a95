package com.talbebex.android.ui.wigets.fonts

import android.graphics.Typeface
import android.widget.TextView
import com.talbebex.android.base.ext.fontRobotoBold
import com.talbebex.android.base.ext.fontRobotoBoldItalic
import com.talbebex.android.base.ext.fontRobotoItalic
import com.talbebex.android.base.ext.fontRobotoRegular

/**
 * Puts the Roboto face that matches the view's text style (android:textStyle) on the view. The
 * layout editor has no assets, so nothing is loaded there.
 */
internal fun TextView.applyRobotoForStyle() {
    if (isInEditMode) return
    typeface = when (typeface?.style ?: Typeface.NORMAL) {
        Typeface.BOLD -> fontRobotoBold(context)
        Typeface.ITALIC -> fontRobotoItalic(context)
        Typeface.BOLD_ITALIC -> fontRobotoBoldItalic(context)
        else -> fontRobotoRegular(context)
    }
}
