/*
 * Shows a list of selectable days, seeded from the days passed in the launching intent, and hands
 * the edited selection back as the activity result. The caller applies args, which parcels a
 * PreviewLauncher under EXTRA_SELECTED_DAYS. onCreate reads that parcel, which must be present,
 * and fills the list. Back press and toolbar navigation both wrap the current selection in a new
 * PreviewLauncher under the same key and finish with RESULT_OK.
 */
package com.talbebex.android.ui.screens.events.create.additionals.date_time

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.wigets.select_days.SelectedDaysRecyclerView

class DayPickerActivity : BaseActivity() {

    override
    val layoutId: Int = R.layout.create_event_selected_days_fragment

    companion object {
        const val EXTRA_SELECTED_DAYS = "EXTRA_SELECTED_DAYS"

        /**
         * Returns a receiver lambda for the caller to apply to the Intent it builds.
         */
        fun args(preview: PreviewLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_SELECTED_DAYS, preview)
        }
    }

    data class PreviewLauncher (
        val selectedDays: List<Int>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The size goes first so that createFromParcel knows how many ints follow; for
            // example, [1, 3] is written as 2, 1, 3.
            parcel.writeInt(selectedDays.size)
            selectedDays.forEach { parcel.writeInt(it) }
        }

        companion object CREATOR : Parcelable.Creator<PreviewLauncher> {
            override fun createFromParcel(parcel: Parcel): PreviewLauncher {
                return PreviewLauncher(
                    (0 until parcel.readInt()).map { parcel.readInt() }.toMutableList()
                )
            }

            override fun newArray(size: Int): Array<PreviewLauncher?> = arrayOfNulls(size)
        }
    }

    val vToolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    val vSelectedDayView: SelectedDaysRecyclerView by lazy { findViewById(R.id.create_event_rv_selected_dates) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        // Throws if the extra is missing, so the activity must be started with args applied.
        val preview = intent.getParcelableExtra<PreviewLauncher>(EXTRA_SELECTED_DAYS)!!

        // Toolbar navigation goes through onBackPressed, so it also returns the selection as
        // RESULT_OK.
        setupToolbar(vToolbar, "") { onBackPressed() }
        vSelectedDayView.selectedDays = preview.selectedDays.toIntArray()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Uses the same key as the input extra, so the caller reads the result back as a
        // PreviewLauncher.
        intent.putExtra(EXTRA_SELECTED_DAYS, PreviewLauncher(vSelectedDayView.selectedDays.toList()))

        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
