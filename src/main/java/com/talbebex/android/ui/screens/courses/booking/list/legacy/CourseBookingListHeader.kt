/*
 * Header with two text buttons, live and expired, where select colors the chosen one GCUIPink and
 * the other GCUIForeGroundDefault. The buttons are found lazily among the header's children, so
 * they are only looked up after inflation has added them.
 */
package com.talbebex.android.ui.screens.courses.booking.list.legacy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talbebex.android.R
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class CourseBookingListHeader
(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val vLive by lazy { findViewById(R.id.course_booking_list_header_btn_live) as RobotoTextView }
    val vExpired by lazy { findViewById(R.id.course_booking_list_header_btn_expired) as RobotoTextView }

    fun select(view: TextView) {
        // Matching uses equality against the two cached buttons, so passing any other TextView
        // leaves both colors unchanged.
        if (view == vLive) {
            activate(vLive, true)
            activate(vExpired, false)
        }
        else if (view == vExpired) {
            activate(vLive, false)
            activate(vExpired, true)
        }
    }

    private fun activate(view: TextView, activated: Boolean) {
        // Only the text color marks the selection, and no activated or selected state is set on
        // the view.
        if (activated) {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.GCUIPink))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.GCUIForeGroundDefault))
        }
    }
}
