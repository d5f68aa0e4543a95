/*
 * A button that, once built, swaps its typeface for the Roboto face matching its text style,
 * except in the layout editor.
 */
package com.talbebex.android.ui.wigets.fonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class RobotoButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        applyRobotoForStyle()
    }
}
