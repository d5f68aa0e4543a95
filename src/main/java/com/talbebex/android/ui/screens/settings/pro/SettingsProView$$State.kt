/*
 * Acts as the SettingsProView the presenter talks to, recording each call as a command before
 * passing it to the attached views. Every method keeps the same order: build the command, give it
 * to viewCommands.beforeApply so its strategy can queue it, stop if no view is attached, call
 * every view directly, then viewCommands.afterApply so the strategy can drop it. Commands left
 * queued are replayed on views that attach later, which is how a toggle value sent while the
 * fragment is away still reaches it.
 */
package com.talbebex.android.ui.screens.settings.pro

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `SettingsProView$$State` : MvpViewState<SettingsProView>(), SettingsProView {

	/**
	 * AddToEndSingleStrategy makes beforeApply drop any earlier "showCancelledSessions" command
	 * and keep only the newest, so after true then false only false is replayed to a new view.
	 */
	class ShowCancelledSessionsCommand(
		val isChecked: Boolean
	) : ViewCommand<SettingsProView>("showCancelledSessions", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: SettingsProView) {
			mvpView.showCancelledSessions(isChecked)
		}
	}

	override fun showCancelledSessions(isChecked: Boolean) {
		val command = ShowCancelledSessionsCommand(isChecked)
		// Must come before the hasNotView check, or a value sent while no view is attached would
		// be lost instead of replayed on attach.
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		// Live views are called directly here; apply is what replays the stored command on views
		// that attach later.
		for (view in views) {
			view.showCancelledSessions(isChecked)
		}

		// Under AddToEndSingleStrategy afterApply leaves the command queued, so the last toggle
		// value can still be replayed.
		viewCommands.afterApply(command)
	}

	/**
	 * OneExecutionStateStrategy keeps this command only until it has run once, so a request made
	 * while detached runs on the next attach and not again.
	 */
	class CloseKeyboardCommand : ViewCommand<SettingsProView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: SettingsProView) {
			mvpView.closeKeyboard()
		}
	}

	override fun closeKeyboard() {
		val command = CloseKeyboardCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.closeKeyboard()
		}

		// Under OneExecutionStateStrategy afterApply removes the command, so a call already shown
		// is not repeated on reattach.
		viewCommands.afterApply(command)
	}

	class ShowSimplePopupCommand(
		val defaultPopupPreviewLauncher: com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
	) : ViewCommand<SettingsProView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: SettingsProView) {
			mvpView.showSimplePopup(defaultPopupPreviewLauncher)
		}
	}

	override fun showSimplePopup(defaultPopupPreviewLauncher: com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher) {
		val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showSimplePopup(defaultPopupPreviewLauncher)
		}

		viewCommands.afterApply(command)
	}

	class ShowErrorPopupCommand(
		val defaultPopupPreviewLauncher: com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
	) : ViewCommand<SettingsProView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: SettingsProView) {
			mvpView.showErrorPopup(defaultPopupPreviewLauncher)
		}
	}

	override fun showErrorPopup(defaultPopupPreviewLauncher: com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher) {
		val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showErrorPopup(defaultPopupPreviewLauncher)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * All six arguments are stored, so a queued confirmation shows later with the same texts and
	 * request code.
	 */
	class ShowConfirmationPopupCommand(
		val title: String,
		val message: String,
		val positive: String,
		val negative: String,
		val requestCode: Int,
		val actionColorOnNegative: Boolean
	) : ViewCommand<SettingsProView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: SettingsProView) {
			mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
		}
	}

	override fun showConfirmationPopup(
		title: String,
		message: String,
		positive: String,
		negative: String,
		requestCode: Int,
		actionColorOnNegative: Boolean
	) {
		val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
		}

		viewCommands.afterApply(command)
	}

	class ShowToastCommand(
		val message: String
	) : ViewCommand<SettingsProView>("showToast", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: SettingsProView) {
			mvpView.showToast(message)
		}
	}

	override fun showToast(message: String) {
		val command = ShowToastCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showToast(message)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * permissions is kept as an array and spread again with * in apply, so replay passes the same
	 * strings in the same order.
	 */
	class ShowPermissionsPopupCommand(
		val request: Int,
		vararg val permissions: String
	) : ViewCommand<SettingsProView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: SettingsProView) {
			mvpView.showPermissionsPopup(request, *permissions)
		}
	}

	override fun showPermissionsPopup(request: Int, vararg permissions: String) {
		val command = ShowPermissionsPopupCommand(request, *permissions)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showPermissionsPopup(request, *permissions)
		}

		viewCommands.afterApply(command)
	}

	class ShowWebViewSimplePopupCommand(
		val url: String
	) : ViewCommand<SettingsProView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: SettingsProView) {
			mvpView.showWebViewSimplePopup(url)
		}
	}

	override fun showWebViewSimplePopup(url: String) {
		val command = ShowWebViewSimplePopupCommand(url)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showWebViewSimplePopup(url)
		}

		viewCommands.afterApply(command)
	}

}
