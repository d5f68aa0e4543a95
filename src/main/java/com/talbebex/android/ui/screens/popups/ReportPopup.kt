/*
 * An activity that lets the user pick one or more report reasons from six toggleable rows and
 * returns them to whoever started it. In onCreate the check boxes are gathered into one array,
 * each gets its reason text as a tag, and the title is filled from the name extra. Each row tap
 * flips its box and re-evaluates whether the report button is enabled. Pressing report wraps each
 * checked tag in a ReasonResult, returns the list with RESULT_OK and finishes. The array and the
 * tags must be set before any click handler runs.
 */
package com.talbebex.android.ui.screens.popups

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.wigets.CircularCheckBox
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class ReportPopup : BaseActivity() {

    override val layoutId = R.layout.popup_report

    /**
     * Each view is looked up on first access, so none may be read before the layout is in place;
     * the first reads happen in onCreate after super.onCreate.
     */
    val checkBoxThreatening: CircularCheckBox by lazy { findViewById<CircularCheckBox>(R.id.rapport_chb_threatening) }
    val checkBoxAbusive: CircularCheckBox by lazy { findViewById<CircularCheckBox>(R.id.rapport_chb_abusive) }
    val checkBoxHarassing: CircularCheckBox by lazy { findViewById<CircularCheckBox>(R.id.rapport_chb_harassing) }
    val checkBoxProhibited: CircularCheckBox by lazy { findViewById<CircularCheckBox>(R.id.rapport_chb_prohibited) }
    val checkBoxInappropriate: CircularCheckBox by lazy { findViewById<CircularCheckBox>(R.id.rapport_chb_inappropriate) }
    val checkBoxFraudulent: CircularCheckBox by lazy { findViewById<CircularCheckBox>(R.id.rapport_chb_fraudulent) }
    val btnReport: RobotoButton by lazy { findViewById<RobotoButton>(R.id.rapport_btn_report) }
    val tvRepportText: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.report_text) }
    val tvReportTitle: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.report_tv_title) }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var checkBoxes: Array<CircularCheckBox>

    // Each checked box's tag holds the reason text returned to the caller
    private fun getCheckedItems(): ArrayList<ReasonResult> {
        val checked = checkBoxes.filter { it.isChecked }
        // filter keeps array order, so checking fraudulent then abusive still yields [abusive
        // text, fraudulent text].
        return ArrayList(checked.map { ReasonResult(it.tag as String) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkBoxes = arrayOf<CircularCheckBox>(
                checkBoxThreatening, checkBoxAbusive, checkBoxHarassing,
                checkBoxProhibited, checkBoxInappropriate, checkBoxFraudulent)
        setUpCheckBoxesTags()
        // A missing name extra puts an empty string into the formatted title.
        tvReportTitle.text = getString(R.string.gym_mutual_report_new, intent.getStringExtra(EXTRA_NAME) ?: "")
        tvRepportText.text = getString(R.string.report_text)
        // Starts disabled because no box is checked yet; only checkReportButton changes it
        // afterwards.
        btnReport.isEnabled = false
        // The whole row is the tap target, and each tap is followed by checkReportButton so the
        // button tracks the new state.
        findViewById<RelativeLayout>(R.id.rapport_threatening_container).setOnClickListener {
            checkBoxThreatening.setIsChecked(!checkBoxThreatening.isChecked)
            checkReportButton()
        }
        findViewById<RelativeLayout>(R.id.rapport_abusive_container).setOnClickListener {
            checkBoxAbusive.setIsChecked(!checkBoxAbusive.isChecked)
            checkReportButton()
        }
        findViewById<RelativeLayout>(R.id.rapport_harassing_container).setOnClickListener {
            checkBoxHarassing.setIsChecked(!checkBoxHarassing.isChecked)
            checkReportButton()
        }
        findViewById<RelativeLayout>(R.id.rapport_prohibited_container).setOnClickListener {
            checkBoxProhibited.setIsChecked(!checkBoxProhibited.isChecked)
            checkReportButton()
        }
        findViewById<RelativeLayout>(R.id.rapport_inappropriate_container).setOnClickListener {
            checkBoxInappropriate.setIsChecked(!checkBoxInappropriate.isChecked)
            checkReportButton()
        }
        findViewById<RelativeLayout>(R.id.rapport_fraudulent_container).setOnClickListener {
            checkBoxFraudulent.setIsChecked(!checkBoxFraudulent.isChecked)
            checkReportButton()
        }
        // The reasons travel under EXTRA_RESULT_REASONS; since the button is only enabled with a
        // checked box, the list normally has at least one entry.
        findViewById<RobotoButton>(R.id.rapport_btn_report).setOnClickListener {
            val intent = Intent()
            intent.putParcelableArrayListExtra(EXTRA_RESULT_REASONS, getCheckedItems())
            setResult(RESULT_OK, intent)
            finish()
        }
        // No result is set on this path, so the caller does not receive the reasons list.
        findViewById<RobotoButton>(R.id.rapport_btn_cancel).setOnClickListener { onBackPressed() }
    }

    private fun checkReportButton() {
        // For example, unchecking the only checked box makes any return false and disables the
        // button again.
        btnReport.isEnabled = checkBoxes.any { it.isChecked }
    }

    /**
     * The tags are read from string resources when the activity is created, so the returned reason
     * texts are whatever those resources hold at that time.
     */
    private fun setUpCheckBoxesTags() {
        checkBoxThreatening.tag = getString(R.string.report_profile_threatening)
        checkBoxAbusive.tag = getString(R.string.report_profile_abusive)
        checkBoxHarassing.tag = getString(R.string.report_profile_harassing)
        checkBoxProhibited.tag = getString(R.string.report_profile_prohibited)
        checkBoxInappropriate.tag = getString(R.string.report_profile_inappropriate)
        checkBoxFraudulent.tag = getString(R.string.report_profile_fraudulent)
    }

    companion object {
        private const val EXTRA_NAME = "EXTRA_NAME"
        const val EXTRA_RESULT_REASONS = "EXTRA_RESULT_REASONS"

        /**
         * Returns an Intent extension for the caller to apply when building the launch intent; the
         * default leaves the title with an empty name.
         */
        fun args(name: String = ""): Intent.() -> Unit = {
            putExtra(EXTRA_NAME, name)
        }
    }
}
