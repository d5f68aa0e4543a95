package com.talbebex.android.ui.wigets.fastscroller

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A scroller whose scrolls always take the same time, whatever duration the pager asks for.
 */
class FixedSpeedScroller(
    context: Context,
    interpolator: Interpolator,
    private val fixedDuration: Int = 600
) : Scroller(context, interpolator) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }
}
