/*
 * A month calendar widget that lays a swipe-capturing pager over a month grid, with previous, next
 * and today controls, optional min and max bounds and a per-month cache of events. init inflates
 * the layout, turns pager swipes into clicks on the arrow buttons and replays pager touches into
 * the grid. Each arrow and the today button call selectCurrentDate, which redraws the title and
 * grid for currentMonth, shows cached events and may ask loadEventsListener for more. setEvents
 * fills the cache, and updateMonthButtonsState must run whenever currentMonth or a bound changes.
 */
package com.talbebex.android.ui.wigets.calendar_v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.talbebex.android.R
import com.talbebex.android.base.android.SimplePagerListener
import com.talbebex.android.base.android.StubPagerAdapter
import com.talbebex.android.base.ext.getColorCompat
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.copy
import com.talbebex.android.base.utils.month
import com.talbebex.android.base.utils.setZeroTime
import com.talbebex.android.base.utils.startOfMonth
import com.talbebex.android.base.utils.year
import com.talbebex.android.ui.wigets.calendar.CalendarDay
import com.talbebex.android.ui.wigets.calendar.CalendarEvent
import com.talbebex.android.ui.wigets.calendar.CalendarMonthView
import com.talbebex.android.ui.wigets.calendar.CalendarTitle
import java.text.SimpleDateFormat
import java.util.Calendar

class CalendarV2 : FrameLayout {
  private val MONTH_NAME = SimpleDateFormat("MMMM yyyy")

  private lateinit var currentMonth: Calendar

  private var firstDayOfWeek = Calendar.MONDAY
  private lateinit var vCalendarPager: TouchHandlerViewPager
  private lateinit var monthViewContainer: FrameLayout

  var loadEventsListener: (CalendarDay) -> Unit = {}
  var calendarDayOnItemClickListener: (CalendarDay) -> Unit = {}

  private lateinit var monthView: CalendarMonthView
  private lateinit var vTitle: CalendarTitle
  private lateinit var vLeft: ImageView
  private lateinit var vRight: ImageView
  private lateinit var vTodayBtn: View
  private lateinit var vProgressIndicator: ProgressBar
  /**
   * Keyed as "year_month"; selectCurrentDate and setEvents must build the key the same way, and a
   * later list for a month replaces the earlier one.
   */
  private val events = HashMap<String, List<CalendarEvent>>()
  /**
   * The pager page last seen, compared with each newly selected page to tell the swipe direction.
   */
  private var oldSwipePosition: Int = 0

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init()
  }

  private fun init() {
    currentMonth = Calendar.getInstance()
    firstDayOfWeek = currentMonth.firstDayOfWeek
    val view =
      LayoutInflater.from(context).inflate(R.layout.calendar_widget, this, false)

    monthViewContainer = view.findViewById(R.id.calendar_widget_pager) as FrameLayout
    vCalendarPager = view.findViewById(R.id.event_calendar_header_item_swipe) as TouchHandlerViewPager
    // The pager covers the grid, so its touches are replayed into monthView to let taps reach the
    // days; monthView is assigned further down, but this lambda only reads it when a touch
    // arrives.
    vCalendarPager.setOnTouch { monthView.dispatchTouchEvent(it) }

    vCalendarPager.adapter = StubPagerAdapter()
    // Starting on the middle page leaves room to swipe both ways: with a count of 10 the pager
    // starts on page 5.
    vCalendarPager.currentItem = vCalendarPager.adapter!!.count / 2
    oldSwipePosition = vCalendarPager.currentItem

    // Swipes on the pager are turned into clicks on the month navigation buttons.
    vCalendarPager.addOnPageChangeListener(
      SimplePagerListener(_onPageSelected = { newSwipePosition ->
        when {
          // A disabled arrow ignores the swipe, but the position is still stored below so the next
          // swipe is compared with the page actually shown.
          oldSwipePosition > newSwipePosition && vLeft.isEnabled -> vLeft.callOnClick()
          oldSwipePosition < newSwipePosition && vRight.isEnabled -> vRight.callOnClick()
        }
        oldSwipePosition = newSwipePosition
      })
    )

    vLeft = view.findViewById(R.id.calendar_widget_left) as ImageView
    vRight = view.findViewById(R.id.calendar_widget_right) as ImageView
    vTitle = view.findViewById(R.id.calendar_widget_month) as CalendarTitle
    vTodayBtn = view.findViewById(R.id.calendar_control_today)
    vProgressIndicator = view.findViewById(R.id.calendar_control_progress_indicator) as ProgressBar

    monthView = CalendarMonthView(context, firstDayOfWeek, object: CalendarV2.OnItemClickListenerTwo<CalendarMonthView, CalendarDay> {
        override fun onItemClicked(f: CalendarMonthView, s: CalendarDay) {
            // A tapped day becomes currentMonth, so the arrows then step from that day's month;
            // the grid itself is not rebuilt here.
            this@CalendarV2.currentMonth = s.calendar.copy()
            this@CalendarV2.calendarDayOnItemClickListener.invoke(s)
        }
    })

    monthViewContainer.addView(monthView)
    addView(view)

    vLeft.setOnClickListener {
      // Calendar.add rolls the year and clamps the day, so 31 March steps back to the last day of
      // February.
      currentMonth = currentMonth.copy().apply { add(Calendar.MONTH, -1) }

      updateMonthButtonsState()
      selectCurrentDate(currentMonth)
      // The grid is already redrawn and loadEventsListener already called by selectCurrentDate
      // before this listener runs.
      calendarDayOnItemClickListener(CalendarDay(currentMonth.copy()))
    }

    vRight.setOnClickListener {
      currentMonth = currentMonth.copy().apply { add(Calendar.MONTH, 1) }

      updateMonthButtonsState()
      selectCurrentDate(currentMonth)
      calendarDayOnItemClickListener(CalendarDay(currentMonth.copy()))
    }

    vTodayBtn.setOnClickListener {
      val today = Calendar.getInstance()
      selectCurrentDate(today)
      // selectCurrentDate has just set currentMonth to today, so the listener receives today.
      calendarDayOnItemClickListener(CalendarDay(currentMonth.copy()))
    }

    // With no bounds set yet neither branch runs and both arrows keep their layout state.
    updateMonthButtonsState()
  }

  /**
   * Pass withLoadEvents = false to redraw from the cache without asking loadEventsListener to
   * fetch the month again.
   */
  fun selectCurrentDate(from: Calendar, withLoadEvents: Boolean = true) {
    currentMonth = from.copy()
    updateMonthButtonsState()
    vTitle.change(MONTH_NAME.format(from.time), CalendarDay.from(from))
    val newMonth =
      DateUtils.createFrom(currentMonth.timeInMillis).apply {
        setZeroTime()
        set(Calendar.DAY_OF_MONTH, 1)
      }

    monthView.setup(CalendarDay(newMonth))
    monthView.selectIfExist(CalendarDay(from))

    val key = "${currentMonth.year()}_${currentMonth.month()}"
    monthView.showEvents(events[key] ?: listOf())
    if (withLoadEvents) loadEventsListener(CalendarDay(currentMonth.copy()))
  }

  private var minDate: Calendar? = null

  fun setMinDate(date: Calendar?) {
    minDate = date
    updateMonthButtonsState()
  }

  private var maxDate: Calendar? = null

  fun setMaxDate(date: Calendar?) {
    maxDate = date
    updateMonthButtonsState()
  }

  fun setEvents(year: Int, month: Int, calendarEvents: List<CalendarEvent>) {
    // Checked against the shown month so only that month is redrawn; lists for other months wait
    // in the cache until navigated to.
    val isCurrentMonthEvent = (currentMonth.month() == month) && (currentMonth.year() == year)
    events["${year}_${month}"] = calendarEvents
    if (isCurrentMonthEvent) {
      monthView.showEvents(calendarEvents)
    }
  }

  fun showProgressIndicator(show: Boolean) {
    vProgressIndicator.visible(show, View.INVISIBLE)
  }

  private fun updateMonthButtonsState() {
    val today = currentMonth.copy()

    minDate?.also {
      val temp = it.copy()
      // Compares month starts, so a current month equal to minDate's month disables the arrow and
      // any later month enables it; a filter color of 0 is transparent and leaves the icon
      // untinted.
      vLeft.isEnabled = today.startOfMonth() > temp.startOfMonth()
      vLeft.setColorFilter(
        if (vLeft.isEnabled) 0 else context.getColorCompat(R.color.GCUIPlaceholder))
    }

    maxDate?.also {
      val temp = it.copy()
      vRight.isEnabled = today.startOfMonth() < temp.startOfMonth()
      vRight.setColorFilter(
        if (vRight.isEnabled) 0 else context.getColorCompat(R.color.GCUIPlaceholder))
    }

  }

  /**
   * Two-argument click callback; the month grid passes itself and the tapped day.
   */
  interface OnItemClickListenerTwo<F, S> {
    fun onItemClicked(f: F, s: S)
  }
}
