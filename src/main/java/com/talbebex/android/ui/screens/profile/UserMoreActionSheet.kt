/*
 * Presents a sheet of user actions (block, unblock, remove, report, cancel) and returns the chosen
 * one to the caller as an activity result. args sets marker extras, and onCreateView reveals the
 * matching rows and wires each row's click to exitWithResult. exitWithResult puts the action code
 * under EXTRA_ACTION, sets RESULT_OK and exits. The presenter separately decides whether the
 * report row is visible through showReportOption, so vReport must already be assigned by
 * onCreateView when that call arrives.
 */
package com.talbebex.android.ui.screens.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.BaseActionSheet
import com.talbebex.android.base.ext.visible
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class UserMoreActionSheet : BaseActionSheet(), UserMoreActionSheetView {

	@InjectPresenter
	lateinit var presenter: UserMoreActionSheetPresenter

	lateinit var vReport: View

	@ProvidePresenter
	fun providePresenter(): UserMoreActionSheetPresenter {
		presenter = UserMoreActionSheetPresenter()
		return presenter
	}

	/** Provide the layout to be used for this dialog. */
	override fun onCreateView(
		layoutInflater: LayoutInflater, container: ViewGroup,
		savedInstanceState: Bundle?
	): View {
		val rootView = layoutInflater.inflate(R.layout.action_sheet_user_more, container, false)
		// Only the presence of each extra is tested, not its value; rows without their extra keep
		// the layout's default visibility.
		if (intent.hasExtra(EXTRA_IS_BLOCK)) {
			rootView.findViewById<View>(R.id.user_more_popup_block).visibility = View.VISIBLE
		}
		if (intent.hasExtra(EXTRA_IS_REMOVE)) {
			rootView.findViewById<View>(R.id.user_more_popup_remove).visibility = View.VISIBLE
		}
		if (intent.hasExtra(EXTRA_IS_UNBLOCK)) {
			rootView.findViewById<View>(R.id.user_more_popup_unblock).visibility = View.VISIBLE
		}
		vReport = rootView.findViewById<View>(R.id.user_more_popup_report).apply {
			setOnClickListener { exitWithResult(RESULT_REPORT) }
		}
		rootView.findViewById<View>(R.id.user_more_popup_block).setOnClickListener { exitWithResult(RESULT_BLOCK) }
		rootView.findViewById<View>(R.id.user_more_popup_unblock).setOnClickListener { exitWithResult(RESULT_UNBLOCK) }
		rootView.findViewById<View>(R.id.user_more_popup_remove).setOnClickListener { exitWithResult(RESULT_REMOVE) }
		// Cancel leaves through back handling, so no action result is set here.
		rootView.findViewById<View>(R.id.user_more_popup_cancel).setOnClickListener { onBackPressed() }
		return rootView
	}

	override fun showReportOption(show: Boolean) {
		vReport.visible(show)
	}

	/**
	 * Example: tapping remove sends RESULT_OK with EXTRA_ACTION = 3.
	 */
	private fun exitWithResult(result: Int) {
		val dataIntent = Intent()
		dataIntent.putExtra(EXTRA_ACTION, result)
		setResult(Activity.RESULT_OK, dataIntent)
		exit()
	}

	companion object {
		val RESULT_BLOCK = 1
		val RESULT_REPORT = 2
		val RESULT_REMOVE = 3
		val RESULT_UNBLOCK = 4

		val EXTRA_ACTION = "EXTRA_ACTION"
		private const val EXTRA_IS_BLOCK = "EXTRA_IS_BLOCK"
		private const val EXTRA_IS_UNBLOCK = "EXTRA_IS_UNBLOCK"
		private const val EXTRA_IS_REMOVE = "EXTRA_IS_REMOVE"

		fun args(canBlock: Boolean, canUnBlock: Boolean, canRemove: Boolean): Intent.() -> Unit = {
			if (canBlock)
				putExtra(EXTRA_IS_BLOCK, canBlock)
			if (canUnBlock)
				putExtra(EXTRA_IS_UNBLOCK, canBlock)
			if (canRemove)
				putExtra(EXTRA_IS_REMOVE, canBlock)
		}
	}
}
