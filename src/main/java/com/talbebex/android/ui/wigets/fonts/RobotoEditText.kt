/*
 * An editable text field that takes the Roboto face matching its android:textStyle when built; its
 * default style attribute is AppCompat's editTextStyle.
 */
package com.talbebex.android.ui.wigets.fonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class RobotoEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        applyRobotoForStyle()
    }
}
