package com.talbebex.android.ui.wigets

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable text range drawn in one colour normally and in another, over a background colour,
 * while it is pressed. LinkTouchMovementMethod sets the pressed state.
 */
abstract class TouchableSpan(
    private val normalTextColor: Int,
    private val pressedTextColor: Int,
    private val pressedBackgroundColor: Int
) : ClickableSpan() {

    var isPressed = false

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = if (isPressed) pressedTextColor else normalTextColor
        ds.bgColor = if (isPressed) pressedBackgroundColor else 0
        ds.isUnderlineText = false
    }
}
