/*
 * Records SettingsPrivacyView calls as Moxy commands so screen state survives view detachment and
 * recreation. Each method wraps its arguments in a matching ViewCommand, queues it, forwards the
 * call to the attached views, then lets the queue finish the command. The strategy given to each
 * command decides its lifetime. AddToEndSingleStrategy commands replace an earlier queued command
 * of the same kind and are replayed to views that attach later. OneExecutionStateStrategy commands
 * are dropped once applied. With no view attached, a method returns after queuing, so the command
 * waits for the next attach.
 */
package com.talbebex.android.ui.screens.settings.privacy

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SettingsPrivacyView$$State` : MvpViewState<SettingsPrivacyView>(), SettingsPrivacyView {

  /**
   * Progress uses AddToEndSingleStrategy, so a reattached view gets only the latest show or hide
   * state.
   */
  inner class ShowProgressCommand(val show : Boolean): ViewCommand<SettingsPrivacyView>(
      "showProgress", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.showProgress(show)}
  }
  /**
   * One-shot popup: it runs on the current views or, if there are none, once on the next attached
   * view, and is not replayed afterwards.
   */
  inner class ShowWebViewSimplePopupCommand(val url:String): ViewCommand<SettingsPrivacyView>(
      "showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.showWebViewSimplePopup(url)}
  }
  /**
   * Stores the vararg permissions as an array and spreads it back with * in apply, so the view
   * receives the same arguments.
   */
  inner class ShowPermissionsPopupCommand(val request:Int, val permissions:Array<out String>): ViewCommand<SettingsPrivacyView>(
      "showPermissionsPopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.showPermissionsPopup(request, *permissions)}
  }
  inner class ShowToastCommand(val message:String): ViewCommand<SettingsPrivacyView>(
      "showToast", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.showToast(message)}
  }
  inner class ShowConfirmationPopupCommand(val title:String, val message:String, val positive:String, val negative:String, val requestCode:Int, val actionColorOnNegative:Boolean): ViewCommand<SettingsPrivacyView>(
      "showConfirmationPopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)}
  }
  inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<SettingsPrivacyView>(
      "showErrorPopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.showErrorPopup(defaultPopupPreviewLauncher)}
  }
  inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<SettingsPrivacyView>(
      "showSimplePopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.showSimplePopup(defaultPopupPreviewLauncher)}
  }
  inner class CloseKeyboardCommand: ViewCommand<SettingsPrivacyView>(
      "closeKeyboard", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.closeKeyboard()}
  }
  /**
   * The presenter sends this on each toggle, rollback and profile emission. Only the last one is
   * kept for replay, so a recreated view shows the final switch state.
   */
  inner class SetExcludeFromSearchValueCommand(val value: Boolean): ViewCommand<SettingsPrivacyView>(
      "setExcludeFromSearchValue", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.setExcludeFromSearchValue(value)}
  }
  /**
   * All privacy keys share this command's kind, so the queue holds at most one of them: the newest
   * key and visibility pair.
   */
  inner class SetSettingsValueCommand(val privacyKey: String, val visibility: Int): ViewCommand<SettingsPrivacyView>(
      "setSettingsValue", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.setSettingsValue(privacyKey, visibility)}
  }
  /**
   * Holds the full sorted list. Each new emission from the presenter's settings stream replaces
   * the queued one, so reattached views get the latest list.
   */
  inner class ShowSettingsCommand(val settings: List<SettingsPrivacyAdapterItem>): ViewCommand<SettingsPrivacyView>(
      "showSettings", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.showSettings(settings)}
  }
  /**
   * Runs once, so recreating this screen does not reopen the about screen.
   */
  inner class ShowAboutPrivacyScreenCommand: ViewCommand<SettingsPrivacyView>(
      "showAboutPrivacyScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.showAboutPrivacyScreen()}
  }
  inner class CloseWithSuccessCommand: ViewCommand<SettingsPrivacyView>(
      "closeWithSuccess", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView : SettingsPrivacyView) { mvpView.closeWithSuccess()}
  }
    /**
     * Example: showProgress(true) while detached leaves the command queued and returns early. The
     * next attached view receives showProgress(true) on attach, unless a later showProgress(false)
     * has replaced it first.
     */
    override fun showProgress(show: Boolean) {
      val showProgressCommand = ShowProgressCommand(show)
      viewCommands.beforeApply(showProgressCommand)
      if (hasNotView()) return
      views.forEach {
        it.showProgress(show)
      }
      viewCommands.afterApply(showProgressCommand)
    }
    /**
     * For a one-shot command, skipping afterApply when no view is attached keeps it queued.
     * Otherwise afterApply removes it, so it is shown only once.
     */
    override fun showWebViewSimplePopup(url: String) {
      val showWebViewSimplePopupCommand = ShowWebViewSimplePopupCommand(url)
      viewCommands.beforeApply(showWebViewSimplePopupCommand)
      if (hasNotView()) return
      views.forEach {
        it.showWebViewSimplePopup(url)
      }
      viewCommands.afterApply(showWebViewSimplePopupCommand)
    }
    /**
     * permissions arrives as an Array<out String>. It is passed to the command unspread and spread
     * again for each view.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
      val showPermissionsPopupCommand = ShowPermissionsPopupCommand(request, permissions)
      viewCommands.beforeApply(showPermissionsPopupCommand)
      if (hasNotView()) return
      views.forEach {
        it.showPermissionsPopup(request, *permissions)
      }
      viewCommands.afterApply(showPermissionsPopupCommand)
    }
    /**
     * With a view attached, the toast reaches each view once and afterApply removes it, so a view
     * attached later never sees it.
     */
    override fun showToast(message: String) {
      val showToastCommand = ShowToastCommand(message)
      viewCommands.beforeApply(showToastCommand)
      if (hasNotView()) return
      views.forEach {
        it.showToast(message)
      }
      viewCommands.afterApply(showToastCommand)
    }
    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
      val showConfirmationPopupCommand = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
      viewCommands.beforeApply(showConfirmationPopupCommand)
      if (hasNotView()) return
      views.forEach {
        it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
      }
      viewCommands.afterApply(showConfirmationPopupCommand)
    }
    /**
     * Error popups follow the same one-shot path. The command holds the launcher object by
     * reference in the queue until it is applied.
     */
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
      val showErrorPopupCommand = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
      viewCommands.beforeApply(showErrorPopupCommand)
      if (hasNotView()) return
      views.forEach {
        it.showErrorPopup(defaultPopupPreviewLauncher)
      }
      viewCommands.afterApply(showErrorPopupCommand)
    }
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
      val showSimplePopupCommand = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
      viewCommands.beforeApply(showSimplePopupCommand)
      if (hasNotView()) return
      views.forEach {
        it.showSimplePopup(defaultPopupPreviewLauncher)
      }
      viewCommands.afterApply(showSimplePopupCommand)
    }
    override fun closeKeyboard() {
      val closeKeyboardCommand = CloseKeyboardCommand()
      viewCommands.beforeApply(closeKeyboardCommand)
      if (hasNotView()) return
      views.forEach {
        it.closeKeyboard()
      }
      viewCommands.afterApply(closeKeyboardCommand)
    }
    override fun setExcludeFromSearchValue(value: Boolean) {
      val setExcludeFromSearchValueCommand = SetExcludeFromSearchValueCommand(value)
      viewCommands.beforeApply(setExcludeFromSearchValueCommand)
      if (hasNotView()) return
      views.forEach {
        it.setExcludeFromSearchValue(value)
      }
      viewCommands.afterApply(setExcludeFromSearchValueCommand)
    }
    /**
     * Example: setSettingsValue(key, 2) followed by the rollback setSettingsValue(key, 1) leaves
     * only the second in the queue, so a replay shows 1.
     */
    override fun setSettingsValue(privacyKey: String, visibility: Int) {
      val setSettingsValueCommand = SetSettingsValueCommand(privacyKey, visibility)
      viewCommands.beforeApply(setSettingsValueCommand)
      if (hasNotView()) return
      views.forEach {
        it.setSettingsValue(privacyKey, visibility)
      }
      viewCommands.afterApply(setSettingsValueCommand)
    }
    override fun showSettings(settings: List<SettingsPrivacyAdapterItem>) {
      val showSettingsCommand = ShowSettingsCommand(settings)
      viewCommands.beforeApply(showSettingsCommand)
      if (hasNotView()) return
      views.forEach {
        it.showSettings(settings)
      }
      viewCommands.afterApply(showSettingsCommand)
    }
    override fun showAboutPrivacyScreen() {
      val showAboutPrivacyScreenCommand = ShowAboutPrivacyScreenCommand()
      viewCommands.beforeApply(showAboutPrivacyScreenCommand)
      if (hasNotView()) return
      views.forEach {
        it.showAboutPrivacyScreen()
      }
      viewCommands.afterApply(showAboutPrivacyScreenCommand)
    }
    /**
     * Closing the screen is one-shot. If no view is attached, the command stays queued and closes
     * the next view that attaches.
     */
    override fun closeWithSuccess() {
      val closeWithSuccessCommand = CloseWithSuccessCommand()
      viewCommands.beforeApply(closeWithSuccessCommand)
      if (hasNotView()) return
      views.forEach {
        it.closeWithSuccess()
      }
      viewCommands.afterApply(closeWithSuccessCommand)
    }
}
