/*
 * Converts dp to pixels and reads the screen size for layout code.
 */
package com.talbebex.android.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.TypedValue

object DimensionUtils {

    /**
     * toInt truncates the result: 1 dp at density 1.5 gives 1.5, returned as 1.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * The size of the screen in pixels (x = width, y = height).
     */
    @JvmStatic
    fun getScreenDims(activity: Activity?): Point {
        val point = Point()
        // Without an activity, the caller gets a 0 by 0 point.
        if (activity == null) return point
        activity.windowManager.defaultDisplay.getSize(point)
        return point
    }
}
