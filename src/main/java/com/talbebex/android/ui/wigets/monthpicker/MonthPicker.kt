/*
 * Shows one month as a title between previous and next buttons and keeps that month in
 * currentMonth. Each button click derives the neighbouring month, stores it, redraws the title and
 * notifies the listener. setMonth stores and redraws but does not notify. The layout is inflated
 * and wired once in init, which both constructors call.
 */
package com.talbebex.android.ui.wigets.monthpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.talbebex.android.R
import com.talbebex.android.base.utils.copy
import com.talbebex.android.ui.wigets.calendar.CalendarDay
import com.talbebex.android.ui.wigets.calendar.CalendarTitle

import java.text.SimpleDateFormat
import java.util.Calendar

class MonthPicker : FrameLayout {
    /**
     * The pattern gives the full month name followed by a four-digit year, and the default locale
     * decides the language of the month name.
     */
    private val MONTH_FORMAT = SimpleDateFormat("MMMM yyyy")

    /**
     * Starts at the current month when the view is built, so init can draw a title before any
     * setMonth call.
     */
    private var currentMonth = Calendar.getInstance()
    /**
     * Null until it is set, and only button clicks invoke it, through selectMonth.
     */
    private var monthChangedListener: ((Calendar) -> Unit)? = null

    private lateinit var vPrevButton: View
    private lateinit var vNextButton: View
    private lateinit var vTitle: CalendarTitle

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Stores the result of copy() but draws the month that was passed in, and the listener is not
     * invoked here.
     */
    fun setMonth(month: Calendar) {
        currentMonth = month.copy()
        showMonth(month)
    }

    fun setOnMonthChangedListener(listener: (Calendar) -> Unit) {
        this.monthChangedListener = listener
    }

    private fun init() {
        // Inflated with attachToRoot false so the child views can be looked up before addView at
        // the end of init attaches the layout.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.month_picker, this, false)
        with(view) {
            vPrevButton = findViewById(R.id.month_picker_prev)
            vNextButton = findViewById(R.id.month_picker_next)
            vTitle = findViewById(R.id.month_picker_title)
        }

        vPrevButton.setOnClickListener {
            val prevMonth = currentMonth.copy()
            // add rolls the year when needed, so January minus one month gives December of the
            // previous year; add is applied to the result of copy(), not to currentMonth itself.
            prevMonth.add(Calendar.MONTH, -1)
            selectMonth(prevMonth)
        }

        vNextButton.setOnClickListener {
            val nextMonth = currentMonth.copy()
            nextMonth.add(Calendar.MONTH, 1)
            selectMonth(nextMonth)
        }

        showMonth(currentMonth)
        addView(view)
    }

    /**
     * Updates the state, then the title, then the listener, which receives the same Calendar
     * instance now held as currentMonth.
     */
    private fun selectMonth(month: Calendar) {
        currentMonth = month
        showMonth(month)
        monthChangedListener?.invoke(month)
    }

    private fun showMonth(month: Calendar) {
        // The title receives both the formatted text and a CalendarDay built from a copy of the
        // month.
        vTitle.change(MONTH_FORMAT.format(month.time), CalendarDay.from(month.copy()))
    }
}
