package com.talbebex.android.ui.wigets.calendar_v2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A pager that also hands every touch it gets to a listener, so a view drawn under it still
 * receives taps while the pager handles swipes.
 */
class TouchHandlerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var onTouch: (MotionEvent) -> Unit = {}

    fun setOnTouch(listener: (MotionEvent) -> Unit) {
        onTouch = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        onTouch(ev)
        return super.onTouchEvent(ev)
    }
}
