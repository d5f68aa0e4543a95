/*
 * Tracks one pressed span per gesture: it is set and selected on touch down, dropped when the
 * finger moves off it, and cleared on up or any other action.
 */
package com.talbebex.android.ui.wigets

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Lets a TextView's TouchableSpans show their pressed state: the span under the finger is pressed
 * on touch down and released when the finger lifts or leaves it.
 */
class LinkTouchMovementMethod : LinkMovementMethod() {

    private var pressedSpan: TouchableSpan? = null

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = getPressedSpan(textView, spannable, event)?.also {
                    it.isPressed = true
                    Selection.setSelection(spannable, spannable.getSpanStart(it), spannable.getSpanEnd(it))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val touched = getPressedSpan(textView, spannable, event)
                // Sliding off cancels the press; sliding back onto the span does not press it
                // again.
                if (pressedSpan != null && touched !== pressedSpan) {
                    pressedSpan?.isPressed = false
                    pressedSpan = null
                    Selection.removeSelection(spannable)
                }
            }
            else -> {
                // LinkMovementMethod sees the event only while a span is still pressed, so a
                // finger that slid off triggers nothing.
                pressedSpan?.let {
                    it.isPressed = false
                    super.onTouchEvent(textView, spannable, event)
                }
                pressedSpan = null
                Selection.removeSelection(spannable)
            }
        }
        // Returns true for every event, so the TextView consumes all touches, even those outside
        // spans.
        return true
    }

    private fun getPressedSpan(textView: TextView, spannable: Spannable, event: MotionEvent): TouchableSpan? {
        val layout = textView.layout ?: return null
        // Converts to layout coordinates: a touch at x=50 with 16 px left padding and no scroll
        // gives x=34.
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // Where spans overlap, only the first one returned is used.
        return spannable.getSpans(offset, offset, TouchableSpan::class.java).firstOrNull()
    }
}
