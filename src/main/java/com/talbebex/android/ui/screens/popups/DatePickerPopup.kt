/*
 * Shows a platform DatePicker as a pop-up, optionally capped at a maximum date, and returns the
 * picked day in epoch milliseconds under EXTRA_DATE with RESULT_OK. args and maxDate build lambdas
 * that fill the launch intent. onCreate reads both extras, applies the cap, then initializes the
 * picker with this activity as change listener. Picker changes and the OK tap both write into the
 * one shared selectedDate Calendar.
 */
package com.talbebex.android.ui.screens.popups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker

import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.wigets.fonts.RobotoButton

import java.util.Calendar

class DatePickerPopup : BaseActivity(), DatePicker.OnDateChangedListener {

    override val layoutId: Int = R.layout.date_picker_popup

    val vDatePicker by lazy { findViewById(R.id.date_picker) as DatePicker }
    val vOkBtn by lazy { findViewById(R.id.search_calendar_btn_ok) as RobotoButton }
    val vCancelBtn by lazy { findViewById(R.id.search_calendar_btn_cancel) as RobotoButton }

    /**
     * Calendar.set(year, month, day) leaves hour, minute and second untouched, so the returned
     * milliseconds keep the time of day of the initial value.
     */
    var selectedDate = Calendar.getInstance()
    val now = Calendar.getInstance().timeInMillis

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dateInMillis = intent.getLongExtra(EXTRA_DATE, now)
        // -1 marks an absent limit, so passing -1 through maxDate gives no cap.
        val maxDate = intent.getLongExtra(EXTRA_MAX_DATE, -1L)

        if (maxDate != -1L) {
            vDatePicker.maxDate = maxDate
        }

        selectedDate.timeInMillis = if (dateInMillis == 0L) now else dateInMillis
        // Calendar.MONTH is zero-based like DatePicker's month, so values pass between them
        // without adjustment.
        vDatePicker.init(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH), this)

        vOkBtn.setOnClickListener {
            // Reads the picker again on OK, so the result matches what is shown even if no change
            // callback fired.
            selectedDate.set(vDatePicker.year, vDatePicker.month, vDatePicker.dayOfMonth)

            val intent = Intent()
            intent.putExtra(EXTRA_DATE, selectedDate.timeInMillis)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        vCancelBtn.setOnClickListener { onBackPressed() }
    }

    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Keeps selectedDate in step with each picker change, keeping its original time of day.
        selectedDate.set(year, monthOfYear, dayOfMonth)
    }

    companion object {
        const val EXTRA_DATE = "EXTRA_DATE"
        const val EXTRA_MAX_DATE = "EXTRA_MAX_DATE"

        fun args(dateInMillis: Long): (Intent) -> Unit {
            return {
                it.putExtra(EXTRA_DATE, dateInMillis)
            }
        }

        /**
         * Takes the limit in epoch milliseconds. Applying both args and maxDate to one intent sets
         * both extras.
         */
        fun maxDate(dateInMillis: Long): (Intent) -> Unit {
            return {
                it.putExtra(EXTRA_MAX_DATE, dateInMillis)
            }
        }
    }
}
