package com.talbebex.android.ui.wigets

import android.content.Context
import android.util.AttributeSet
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

/**
 * The list of a provider's trainers: each name is a TouchableSpan, made tappable by
 * LinkTouchMovementMethod.
 */
class TrainerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : RobotoTextView(context, attrs, defStyleAttr)
