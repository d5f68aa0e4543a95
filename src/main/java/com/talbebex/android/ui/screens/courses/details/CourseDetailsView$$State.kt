/*
 * Stands between CourseDetailsPresenter and any attached CourseDetailsView, implementing every
 * view method as a recorded command. Each call wraps its arguments in an inner ViewCommand and
 * hands it to viewCommands.beforeApply. It returns early if no view is attached; otherwise it
 * forwards the call to every attached view and then calls afterApply. Moxy's strategies decide
 * what stays recorded. showCourse and showOnDemandObjects use AddToEndSingleStrategy, which keeps
 * only the latest command of that tag so it can be replayed on attach. All other commands use
 * OneExecutionStateStrategy, which holds a command until a view runs it once and then drops it.
 */
package com.talbebex.android.ui.screens.courses.details

import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.ui.screens.courses.booking.CourseBookingLauncher
import com.talbebex.android.ui.screens.events.list.CourseEventListLauncher
import com.talbebex.android.ui.screens.on_demand.list.CourseOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements CourseDetailsView so the presenter's viewState can be called exactly like a real
 * view.
 */
class `CourseDetailsView$$State` : MvpViewState<CourseDetailsView>(), CourseDetailsView {
  override fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel) {
    val command = ShowCourseCommand(course, courseStatus)
    // Recording comes before the view check, so the command is saved even when no view is attached
    // and can be applied on the next attach.
    viewCommands.beforeApply(command)

    // With no view, afterApply is skipped, so the command's strategy has not yet seen it executed.
    if (this.hasNotView()) return

    // views can hold several attached views; every one receives the same call.
    for (view in views!!) {
      view.showCourse(course, courseStatus)
    }

    // Telling the strategy the command was applied lets OneExecutionStateStrategy remove it, while
    // AddToEndSingleStrategy keeps it.
    viewCommands.afterApply(command)
  }

  /**
   * If this is called with true and then with false, only the false command survives in the
   * recorded state.
   */
  override fun showOnDemandObjects(show: Boolean) {
    val command = ShowOnDemandObjectsCommand(show)
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      view.showOnDemandObjects(show)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Like the other screen-opening methods, this is a one-shot command, so a view that attaches
   * later will not reopen the sessions screen.
   */
  override fun showSessionsScreen(launcher: CourseEventListLauncher) {
    val command = ShowSessionsScreenCommand(launcher)
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      view.showSessionsScreen(launcher)
    }

    viewCommands.afterApply(command)
  }

  override fun showOnDemandObjectsScreen(launcher: CourseOnDemandObjectsLauncher) {
    val command = ShowOnDemandObjectsScreenCommand(launcher)
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      view.showOnDemandObjectsScreen(launcher)
    }

    viewCommands.afterApply(command)
  }

  override fun showTermsScreen(launcher: ProviderCourseDetailsLauncher) {
    val command = ShowTermsScreenCommand(launcher)
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      view.showTermsScreen(launcher)
    }

    viewCommands.afterApply(command)
  }

  override fun showCancellationPolicyScreen(launcher: ProviderCourseDetailsLauncher) {
    val command = ShowCancellationPolicyScreenCommand(launcher)
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      view.showCancellationPolicyScreen(launcher)
    }

    viewCommands.afterApply(command)
  }

  override fun showBookingScreen(launcher: CourseBookingLauncher) {
    val command = ShowBookingScreenCommand(launcher)
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      view.showBookingScreen(launcher)
    }

    viewCommands.afterApply(command)
  }

  /**
   * From this method on, the methods serve the BaseView part of the interface and follow the same
   * record, check and forward pattern.
   */
  override fun closeKeyboard() {
    val command = CloseKeyboardCommand()
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      view.closeKeyboard()
    }

    viewCommands.afterApply(command)
  }

  override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
    val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      view.showSimplePopup(defaultPopupPreviewLauncher)
    }

    viewCommands.afterApply(command)
  }

  override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
    val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      view.showErrorPopup(defaultPopupPreviewLauncher)
    }

    viewCommands.afterApply(command)
  }

  /**
   * All six arguments are captured in the command, so a view that attaches after the call still
   * gets the same popup.
   */
  override fun showConfirmationPopup(title: String, message: String,
                                     positive: String, negative: String,
                                     requestCode: Int,
                                     actionColorOnNegative: Boolean) {
    val command = ShowConfirmationPopupCommand(title, message, positive,
        negative, requestCode, actionColorOnNegative)
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
    }

    viewCommands.afterApply(command)
  }

  override fun showToast(message: String) {
    val command = ShowToastCommand(message)
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      view.showToast(message)
    }

    viewCommands.afterApply(command)
  }

  override fun showPermissionsPopup(request: Int, vararg  permissions: String) {
    // Inside the method the vararg arrives as an Array<out String>, which the command stores as it
    // is.
    val command = ShowPermissionsPopupCommand(request, permissions)
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      // The spread operator turns the array back into varargs for the view's own signature.
      view.showPermissionsPopup(request, *permissions)
    }

    viewCommands.afterApply(command)
  }

  override fun showWebViewSimplePopup(url: String) {
    val command = ShowWebViewSimplePopupCommand(url)
    viewCommands.beforeApply(command)

    if (this.hasNotView()) return

    for (view in views!!) {
      view.showWebViewSimplePopup(url)
    }

    viewCommands.afterApply(command)
  }

  /**
   * The first constructor argument is the command's tag, the method name, which strategies use to
   * match commands of the same kind.
   */
  inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<CourseDetailsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showWebViewSimplePopup(url)
    }
  }

  /**
   * permissions keeps the array reference passed in, so changing that array before a delayed apply
   * would change what the view receives.
   */
  inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<CourseDetailsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showPermissionsPopup(request, *permissions)
    }
  }

  inner class ShowToastCommand(val message: String) : ViewCommand<CourseDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showToast(message)
    }
  }

  /**
   * OneExecutionStateStrategy means a confirmation popup is shown at most once, even across
   * re-attaches.
   */
  inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean):
      ViewCommand<CourseDetailsView>("showConfirmationPopup",
          OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showConfirmationPopup(title, message, positive, negative,
          requestCode, actionColorOnNegative)
    }
  }

  inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CourseDetailsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showErrorPopup(defaultPopupPreviewLauncher)
    }
  }

  inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CourseDetailsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showSimplePopup(defaultPopupPreviewLauncher)
    }
  }

  /**
   * Carries no arguments, so each instance replays an identical call.
   */
  inner class CloseKeyboardCommand : ViewCommand<CourseDetailsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.closeKeyboard()
    }
  }

  inner class ShowBookingScreenCommand(val launcher: CourseBookingLauncher) : ViewCommand<CourseDetailsView>("showBookingScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showBookingScreen(launcher)
    }
  }

  inner class ShowCancellationPolicyScreenCommand(val launcher: ProviderCourseDetailsLauncher) : ViewCommand<CourseDetailsView>("showCancellationPolicyScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showCancellationPolicyScreen(launcher)
    }
  }

  inner class ShowTermsScreenCommand(val launcher: ProviderCourseDetailsLauncher) : ViewCommand<CourseDetailsView>("showTermsScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showTermsScreen(launcher)
    }
  }

  inner class ShowOnDemandObjectsScreenCommand(val launcher: CourseOnDemandObjectsLauncher) : ViewCommand<CourseDetailsView>("showOnDemandObjectsScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showOnDemandObjectsScreen(launcher)
    }
  }

  inner class ShowSessionsScreenCommand(val launcher: CourseEventListLauncher) : ViewCommand<CourseDetailsView>("showSessionsScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showSessionsScreen(launcher)
    }
  }

  /**
   * This strategy replaces any earlier showOnDemandObjects command, so a re-attached view sees
   * only the latest visibility.
   */
  inner class ShowOnDemandObjectsCommand(val show: Boolean) : ViewCommand<CourseDetailsView>("showOnDemandObjects", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showOnDemandObjects(show)
    }
  }

  /**
   * Holds both the course and its status together, so a replay always pairs the values that were
   * sent together.
   */
  inner class ShowCourseCommand(val course: CourseDataModel, val courseStatus: CourseStatusDataModel) : ViewCommand<CourseDetailsView>("showCourse", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: CourseDetailsView) {
      mvpView.showCourse(course, courseStatus)
    }
  }
}
