/*
 * Edits a single CreateEventDateTime held in dateTime, which is taken from saved state or from the
 * launching intent's PreviewLauncher. CreateEventDateTimeView callbacks write their choices
 * straight into that object, and pressing back returns it as the result. Choosing days opens
 * DayPickerActivity, and the days it returns replace selectedDate before the view is redrawn. The
 * business flags always come from the launching intent, never from saved state.
 */
package com.talbebex.android.ui.screens.events.create.additionals.date_time

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.screens.events.create.CreateEventDateTime
import kotlinx.android.parcel.Parcelize

class CreateEventDateTimePickerActivity : BaseActivity() {

    override val layoutId = R.layout.create_event_date_fragment

    val vToolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    val vCreateEventDateView by lazy { findViewById<CreateEventDateTimeView>(R.id.create_event_date) }

    lateinit var dateTime: CreateEventDateTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        setupToolbar(vToolbar, getString(R.string.create_personal_event_date_time)) { onBackPressed() }

        // Saved state is checked before the intent so that edits survive recreation; on first
        // launch the intent extra must be present, or !! throws.
        dateTime = (savedInstanceState?.getParcelable<PreviewLauncher>(STATE_DATE_TIME)
            ?: intent.getParcelableExtra<PreviewLauncher>(EXTRA_DATE_TIME_PICKER)!!).dateTime
        // Each callback changes the shared dateTime in place; nothing is copied out until
        // onSaveInstanceState or onBackPressed.
        vCreateEventDateView.onSessionLengthsSelected = { dateTime.sessionLengthMin = it }
        vCreateEventDateView.onBetweenSessionLengthsSelected = { dateTime.betweenSessionLengthMin = it }
        vCreateEventDateView.onStartDateSelected = { dateTime.start = it }
        vCreateEventDateView.onDurationSelected = { dateTime.durationMin = it }
        vCreateEventDateView.onRepeatingEventClicked = { dateTime.isRepeating = it }
        vCreateEventDateView.onWeekSelected = { dateTime.weeks = it }
        // Sends the current days as a list, and the chosen days come back in onActivityResult
        // under REQUEST_DAYS.
        vCreateEventDateView.onSelectedDaysClick = {
            startNewActivity(
                DayPickerActivity::class,
                REQUEST_DAYS,
                DayPickerActivity.args(
                    DayPickerActivity.PreviewLauncher(dateTime.selectedDate.toList())
                )
            )
        }

        displayData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DAYS && resultCode == Activity.RESULT_OK && data != null) {
            // If the extra or its days are missing, the selection becomes an empty array instead
            // of keeping the old days.
            dateTime.selectedDate = data.getParcelableExtra<DayPickerActivity.PreviewLauncher>("EXTRA_SELECTED_DAYS")
                ?.selectedDays?.toIntArray() ?: intArrayOf()
            displayData()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only dateTime is saved, so the flags in this copy stay false; displayData reads the real
        // flags from the intent.
        outState.putParcelable(STATE_DATE_TIME, PreviewLauncher(dateTime))
    }

    /**
     * Plays the exit animation that mirrors the enter animation set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    /**
     * Back always reports RESULT_OK, and the extra holds the bare CreateEventDateTime, not a
     * PreviewLauncher, under the same key used for launching.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra(EXTRA_DATE_TIME_PICKER, dateTime)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun displayData() {
        // The intent's own dateTime is ignored here; only its flags are used, together with the
        // edited field.
        val launcher = intent.getParcelableExtra<PreviewLauncher>(EXTRA_DATE_TIME_PICKER)!!
        vCreateEventDateView.setData(
            dateTime,
            launcher.isBusiness,
            launcher.isBusinessAvailability,
            launcher.isBusinessUpdate
        )
    }

    /**
     * Launch argument, where dateTime seeds the editor and the three flags are passed as they are
     * to setData.
     */
    @Parcelize
    class PreviewLauncher (
        val dateTime: CreateEventDateTime,
        val isBusiness: Boolean = false,
        val isBusinessAvailability: Boolean = false,
        val isBusinessUpdate: Boolean = false
        ) : Parcelable

    companion object {
        const val EXTRA_DATE_TIME_PICKER = "EXTRA_DATE_TIME_PICKER"
        private const val REQUEST_DAYS = 1
        private const val STATE_DATE_TIME = "STATE_DATE_TIME"

        /**
         * Returns an Intent extension that stores the launcher under the key that onCreate and
         * displayData read.
         */
        fun args(preview: PreviewLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_DATE_TIME_PICKER, preview)
        }
    }
}
