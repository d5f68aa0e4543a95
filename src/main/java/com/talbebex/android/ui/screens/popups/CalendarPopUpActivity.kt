/*
 * Shows a CalendarV2 widget as a pop-up, preselected with a date passed in the launch intent, and
 * returns the chosen date in epoch milliseconds under EXTRA_DATE with RESULT_OK. Callers fill the
 * launch intent through args. Tapping a day updates selectedDate, and OK packs it into the result
 * and finishes. Cancel goes through back navigation, so no date is returned.
 */
package com.talbebex.android.ui.screens.popups

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.ui.wigets.calendar_v2.CalendarV2
import com.talbebex.android.ui.wigets.fonts.RobotoButton

import java.util.Calendar

class CalendarPopUpActivity : BaseActivity() {

    override val layoutId: Int = R.layout.search_calendar_popup

    val vCalendar by lazy { findViewById(R.id.search_calendar_popup_calendar) as CalendarV2 }
    val vOkBtn by lazy { findViewById(R.id.search_calendar_btn_ok) as RobotoButton }
    val vCancelBtn by lazy { findViewById(R.id.search_calendar_btn_cancel) as RobotoButton }

    /**
     * Holds the chosen date in epoch milliseconds. It starts at creation time and is overwritten
     * in onCreate and again by each day tap.
     */
    var selectedDate: Long = Calendar.getInstance().timeInMillis
    /**
     * Creation time, used as the fallback when the intent carries no date or a zero date.
     */
    val now = Calendar.getInstance().timeInMillis

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dateInMillis = intent.getLongExtra(EXTRA_DATE, now)
        selectedDate = dateInMillis
        // Zero counts as no date, so args(0L) opens the calendar on today rather than at the epoch
        // start.
        selectedDate = if (selectedDate == 0L) now else selectedDate

        vCalendar.selectCurrentDate(DateUtils.createFrom(selectedDate))
        // Only tapped days change selectedDate. Pressing OK without tapping returns the initial
        // date unchanged.
        vCalendar.calendarDayOnItemClickListener = { selectedDate = it.calendar.timeInMillis }
        vOkBtn.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRA_DATE, selectedDate)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        vCancelBtn.setOnClickListener { onBackPressed() }
    }

    companion object {
        const val EXTRA_DATE = "EXTRA_DATE"

        /**
         * Returns an intent-configuring lambda rather than an Intent, so the caller can apply it
         * to its own launch intent.
         */
        fun args(dateInMillis: Long): (Intent) -> Unit {
            return {
                it.putExtra(EXTRA_DATE, dateInMillis)
            }
        }
    }
}
