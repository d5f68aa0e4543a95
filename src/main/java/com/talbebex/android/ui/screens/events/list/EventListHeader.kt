/*
 * A header bar with three text buttons, of which at most one is highlighted at a time. select sets
 * the text colour of all three buttons, pink for the chosen one and the default foreground colour
 * for the rest.
 */
package com.talbebex.android.ui.screens.events.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talbebex.android.R
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class EventListHeader(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The lazy lookups find children of this layout, so the header's content must be inflated
     * before first access.
     */
    val vWeek: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_list_header_btn_week) }
    val v30days: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_list_header_btn_30days) }
    val vAll: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_list_header_btn_all) }

    /**
     * Views are compared by reference, so a TextView that is not one of the three buttons leaves
     * all colours unchanged.
     */
    fun select(view: TextView) {
        when {
            view == vWeek -> {
                activate(vWeek, true)
                activate(v30days, false)
                activate(vAll, false)
            }
            view == v30days -> {
                activate(vWeek, false)
                activate(v30days,true)
                activate(vAll, false)
            }
            view == vAll -> {
                activate(vWeek, false)
                activate(v30days, false)
                activate(vAll,true)
            }
        }
    }

    private fun activate(view: TextView, isActivated: Boolean) {
        if (isActivated) {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.GCUIPink))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.GCUIForeGroundDefault))
        }
    }
}
