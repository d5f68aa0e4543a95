/*
 * A text view that takes the Roboto face for its text style; the init block runs after the
 * superclass constructor has applied android:textStyle, so that style is the one matched.
 */
package com.talbebex.android.ui.wigets.fonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class RobotoTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyRobotoForStyle()
    }
}
