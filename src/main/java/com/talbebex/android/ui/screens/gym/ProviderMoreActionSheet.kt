/*
 * Shows a menu of actions for a provider and returns the chosen action as the activity result.
 * Callers build the launch intent with args, which sets boolean extras. onCreateView reads those
 * extras to show or hide the follow, post and share rows. The presenter shows or hides the report
 * row through showReportOption. Choosing an action sets RESULT_OK and puts one of the RESULT_
 * codes in EXTRA_ACTION, while cancel sets RESULT_CANCELED with no data.
 */
package com.talbebex.android.ui.screens.gym

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.BaseActionSheet
import com.talbebex.android.base.ext.visible
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ProviderMoreActionSheet : BaseActionSheet(), ProviderMoreActionSheetView {

    @InjectPresenter
    lateinit var presenter: ProviderMoreActionSheetPresenter

    /**
     * The report row is kept as a field because showReportOption changes it after the view is
     * built. A call to showReportOption before onCreateView has run throws, since this lateinit is
     * still unassigned.
     */
    lateinit var vReport: View

    /**
     * The new presenter is stored in the field as soon as it is created, in addition to the
     * binder's assignment.
     */
    @ProvidePresenter
    fun providePresenter() = ProviderMoreActionSheetPresenter().also { presenter = it }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.action_sheet_gym_more, container, false)

        val vFollow by lazy { view.findViewById<TextView>(R.id.gymy_more_popup_follow) }
        val vShare by lazy { view.findViewById<View>(R.id.gymy_more_popup_share) }
        val vPost by lazy { view.findViewById<View>(R.id.gymy_more_popup_post) }
        val vCancel by lazy { view.findViewById<View>(R.id.gymy_more_popup_cancel) }
        vReport = view.findViewById(R.id.gymy_more_popup_report)

        // The follow row only ever unfollows: its label is set to the unfollow text below, and the
        // row is shown only when EXTRA_IS_FOLLOW is true.
        vFollow.setOnClickListener { exitWithResult(RESULT_UNFOLLOW) }
        vPost.setOnClickListener { exitWithResult(RESULT_POST) }
        vShare.setOnClickListener { exitWithResult(RESULT_SHARE) }
        vReport.setOnClickListener { exitWithResult(RESULT_REPORT) }
        vCancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            exit()
        }

        vFollow.setText(R.string.gym_more_popup_unfollow)

        // A missing extra reads as false, so each row stays hidden unless args set its flag.
        vFollow.visible(intent.getBooleanExtra(EXTRA_IS_FOLLOW, false))
        vPost.visible(intent.getBooleanExtra(EXTRA_CAN_POST, false))
        // Share visibility is read from EXTRA_VISIBILITY, which args fills from canShare.
        vShare.visible(intent.getBooleanExtra(EXTRA_VISIBILITY, false))

        return view
    }

    override fun showReportOption(show: Boolean) {
        vReport.visible(show)
    }

    private fun exitWithResult(result: Int) {
        val intent = Intent()
        intent.putExtra(EXTRA_ACTION, result)
        setResult(Activity.RESULT_OK, intent)
        exit()
    }

    companion object {
        val EXTRA_ACTION = "EXTRA_ACTION"
        private const val EXTRA_IS_FOLLOW = "EXTRA_IS_FOLLOW"
        private const val EXTRA_VISIBILITY = "EXTRA_VISIBILITY"
        private const val EXTRA_CAN_POST = "EXTRA_CAN_POST"

        const val RESULT_POST = 4
        const val RESULT_SHARE = 3
        const val RESULT_REPORT = 2
        const val RESULT_UNFOLLOW = 1

        /**
         * Returns an Intent extension for the launch intent that adds only the true flags. For
         * example, args(true, false, true) adds EXTRA_IS_FOLLOW and EXTRA_CAN_POST, so follow and
         * post are shown and share is hidden.
         */
        fun args(
            canUnFollow: Boolean, canShare: Boolean, canPost: Boolean
        ): Intent.() -> Unit {
            return {
                if (canUnFollow) putExtra(EXTRA_IS_FOLLOW, canUnFollow)
                if (canShare) putExtra(EXTRA_VISIBILITY, canShare)
                if (canPost) putExtra(EXTRA_CAN_POST, canPost)
            }
        }
    }
}
