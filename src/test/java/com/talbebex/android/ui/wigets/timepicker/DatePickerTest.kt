/*
 * Builds a DatePicker under Robolectric on a context themed with AppTheme. It sets the picker to
 * tomorrow at 14:07 and checks that it reads back on the same day at 14:10, so the minute is moved
 * up rather than kept.
 */
package com.talbebex.android.ui.wigets.timepicker

import android.app.Application
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.talbebex.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerTest {

    @Test
    fun chosenTimeRoundsUpToTheNextListedMinute() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val picker = DatePicker(context)
        val wanted = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 14)
            set(Calendar.MINUTE, 7)
        }
        picker.setTime(wanted.timeInMillis)

        // Both this Calendar and `wanted` come from `Calendar.getInstance` in the default time
        // zone, so their day, hour and minute fields can be compared directly.
        val chosen = Calendar.getInstance().apply { timeInMillis = picker.timeInMillis }
        assertEquals(wanted.get(Calendar.DAY_OF_YEAR), chosen.get(Calendar.DAY_OF_YEAR))
        assertEquals(14, chosen.get(Calendar.HOUR_OF_DAY))
        assertEquals(10, chosen.get(Calendar.MINUTE))
    }
}
