/*
 * Records each call made on ParticipationQuestionnaireView as a command object and forwards it to
 * every attached view, so a view that attaches later can be brought up to date. Each override runs
 * in the same order: build the command, hand it to viewCommands.beforeApply so its strategy can
 * queue it, stop if no view is attached, call the method on every view, then call
 * viewCommands.afterApply. Commands using AddToEndSingleStrategy (progress, header, provider and
 * both URL setters) replace an earlier queued command of the same kind and stay queued for replay.
 * Commands using OneExecutionStateStrategy leave the queue once they have been applied.
 */
package com.talbebex.android.ui.screens.participation.consent.questionnaire

import android.content.Intent
import android.net.Uri
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ParticipationQuestionnaireView$$State` : MvpViewState<ParticipationQuestionnaireView>(), ParticipationQuestionnaireView {
  /**
   * Only the latest value is kept for replay, so showProgress(true) followed by
   * showProgress(false) leaves a single false command in the queue.
   */
  override fun showProgress(show: Boolean) {
    val command = ShowProgressCommand(show)
    viewCommands.beforeApply(command)


      // Returning here skips afterApply, so a command issued while no view is attached stays
      // queued and is applied when a view attaches, even a one-shot command.
      if (hasNotView()) return


    for (view in views) {
      view.showProgress(show)
    }

    // Runs only after every attached view has received the call; this is the step where a one-shot
    // command is removed from the queue, while a kept command stays for the next attach.
    viewCommands.afterApply(command)
  }

  override fun showWebViewSimplePopup(url: String) {
    val command = ShowWebViewSimplePopupCommand(url)
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.showWebViewSimplePopup(url)
    }

    viewCommands.afterApply(command)
  }

  /**
   * The vararg is held as an array in the command and spread again on delivery and on replay, so
   * an empty permissions list reaches the view as an empty vararg.
   */
  override fun showPermissionsPopup(request: Int, vararg permissions: String) {
    val command = ShowPermissionsPopupCommand(request,  permissions)
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.showPermissionsPopup(request,  *permissions)
    }

    viewCommands.afterApply(command)
  }

  override fun showToast(message: String) {
    val command = ShowToastCommand(message)
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.showToast(message)
    }

    viewCommands.afterApply(command)
  }

  override fun showConfirmationPopup(
    title: String,
    message: String,
    positive: String,
    negative: String,
    requestCode: Int,
    actionColorOnNegative: Boolean
  ) {
    // All six arguments are captured, so a replay to a later view shows the same popup with the
    // same requestCode and button colouring.
    val command = ShowConfirmationPopupCommand(title,
        message,
        positive,
        negative,
        requestCode,
        actionColorOnNegative)
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.showConfirmationPopup(title,
        message,
        positive,
        negative,
        requestCode,
        actionColorOnNegative)
    }

    viewCommands.afterApply(command)
  }

  override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
    val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.showErrorPopup(defaultPopupPreviewLauncher)
    }

    viewCommands.afterApply(command)
  }

  override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
    val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.showSimplePopup(defaultPopupPreviewLauncher)
    }

    viewCommands.afterApply(command)
  }

  override fun closeKeyboard() {
    val command = CloseKeyboardCommand()
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.closeKeyboard()
    }

    viewCommands.afterApply(command)
  }

  /**
   * Unlike showExternalFormUrl, this is one-shot, so a view attached afterwards does not launch
   * the intent a second time.
   */
  override fun openExternalFormUrl(intent: Intent) {
    val command = OpenExternalFormUrlCommand(intent)
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.openExternalFormUrl(intent)
    }

    viewCommands.afterApply(command)
  }

  override fun shareQuestionnaire(intent: Intent) {
    val command = ShareQuestionnaireCommand(intent)
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.shareQuestionnaire(intent)
    }

    viewCommands.afterApply(command)
  }

  /**
   * One-shot: once delivered, the command leaves the queue, so a re-attached view does not
   * navigate again; if no view is attached yet, it waits and runs on the next attach.
   */
  override fun showNextScreen() {
    val command = ShowNextScreenCommand()
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.showNextScreen()
    }

    viewCommands.afterApply(command)
  }

  /**
   * A null url is queued and forwarded like any other value; calling with a Uri and then with null
   * leaves only the null command to replay.
   */
  override fun showExternalFormUrl(url: Uri?) {
    val command = ShowExternalFormUrlCommand(url)
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.showExternalFormUrl(url)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Kept for replay like showExternalFormUrl, and a newer call with any url, null included,
   * replaces the queued one.
   */
  override fun showDownloadUrl(url: Uri?) {
    val command = ShowDownloadUrlCommand(url)
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.showDownloadUrl(url)
    }

    viewCommands.afterApply(command)
  }

  override fun showHeader(show: Boolean) {
    val command = ShowHeaderCommand(show)
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.showHeader(show)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Only the most recent provider model stays queued, so a view attaching later receives just the
   * latest profile, not every earlier one.
   */
  override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
    val command = ShowProviderCommand(providerProfileDataModel)
    viewCommands.beforeApply(command)


      if (hasNotView()) return


    for (view in views) {
      view.showProvider(providerProfileDataModel)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Under AddToEndSingleStrategy, queuing this command removes any earlier queued
   * ShowProviderCommand before appending it to the end.
   */
  inner class ShowProviderCommand(val providerProfileDataModel: ProviderProfileDataModel
  ) : ViewCommand<ParticipationQuestionnaireView>("showProvider", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.showProvider(providerProfileDataModel)
    }
  }

  inner class ShowHeaderCommand(val show: Boolean
  ) : ViewCommand<ParticipationQuestionnaireView>("showHeader", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.showHeader(show)
    }
  }

  inner class ShowDownloadUrlCommand(val url: Uri?
  ) : ViewCommand<ParticipationQuestionnaireView>("showDownloadUrl", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.showDownloadUrl(url)
    }
  }

  inner class ShowExternalFormUrlCommand(val url: Uri?
  ) : ViewCommand<ParticipationQuestionnaireView>("showExternalFormUrl", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.showExternalFormUrl(url)
    }
  }

  /**
   * Takes no arguments, so replaying it only repeats the navigation call.
   */
  inner class ShowNextScreenCommand : ViewCommand<ParticipationQuestionnaireView>("showNextScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.showNextScreen()
    }
  }

  /**
   * The Intent is held by the command until it is applied, and then the one-shot strategy drops it
   * from the queue.
   */
  inner class ShareQuestionnaireCommand(val intent: Intent
  ) : ViewCommand<ParticipationQuestionnaireView>("shareQuestionnaire", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.shareQuestionnaire(intent)
    }
  }

  inner class OpenExternalFormUrlCommand(val intent: Intent
  ) : ViewCommand<ParticipationQuestionnaireView>("openExternalFormUrl", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.openExternalFormUrl(intent)
    }
  }

  /**
   * One-shot, so a view that attaches later is not told to close a keyboard that was closed
   * earlier.
   */
  inner class CloseKeyboardCommand : ViewCommand<ParticipationQuestionnaireView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.closeKeyboard()
    }
  }

  inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
  ) : ViewCommand<ParticipationQuestionnaireView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.showSimplePopup(defaultPopupPreviewLauncher)
    }
  }

  inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
  ) : ViewCommand<ParticipationQuestionnaireView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.showErrorPopup(defaultPopupPreviewLauncher)
    }
  }

  inner class ShowConfirmationPopupCommand(
      val title: String,
      val message: String,
      val positive: String,
      val negative: String,
      val requestCode: Int,
      val actionColorOnNegative: Boolean
  ) : ViewCommand<ParticipationQuestionnaireView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.showConfirmationPopup(title,
        message,
        positive,
        negative,
        requestCode,
        actionColorOnNegative)
    }
  }

  inner class ShowToastCommand(val message: String
  ) : ViewCommand<ParticipationQuestionnaireView>("showToast", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.showToast(message)
    }
  }

  /**
   * The request code and the permissions array are stored together, so the view receives them with
   * the permissions in their original order.
   */
  inner class ShowPermissionsPopupCommand(
      val request: Int,
      val permissions: Array<out String>
  ) : ViewCommand<ParticipationQuestionnaireView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.showPermissionsPopup(request,  *permissions)
    }
  }

  inner class ShowWebViewSimplePopupCommand(val url: String
  ) : ViewCommand<ParticipationQuestionnaireView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.showWebViewSimplePopup(url)
    }
  }

  /**
   * Uses AddToEndSingleStrategy, unlike the popup and toast commands, because the progress state
   * must be restored on a newly attached view.
   */
  inner class ShowProgressCommand(val show: Boolean
  ) : ViewCommand<ParticipationQuestionnaireView>("showProgress", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ParticipationQuestionnaireView) {
      mvpView.showProgress(show)
    }
  }
}
