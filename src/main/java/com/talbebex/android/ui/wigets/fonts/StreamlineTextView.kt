package com.talbebex.android.ui.wigets.fonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talbebex.android.base.ext.applyFontStreamline

/**
 * Shows icons of the Streamline icon font; its text is the icon's character (e.g. icon_checked).
 */
open class StreamlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) applyFontStreamline()
    }
}
