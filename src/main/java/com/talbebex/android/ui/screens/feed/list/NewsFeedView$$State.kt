/*
 * Buffers and forwards NewsFeedView calls through Moxy's view state, so a presenter can issue UI
 * commands whether or not a view is attached. Each override wraps its arguments in a matching
 * inner ViewCommand, registers it with viewCommands, forwards the call to every attached view, and
 * then lets the command's strategy run its after-delivery step. Commands registered while no view
 * is attached stay queued, and MvpViewState replays them when a view attaches. Feed and Pro-status
 * commands keep only their latest value. Popups, toasts, keyboard and navigation commands are
 * delivered once.
 */
package com.talbebex.android.ui.screens.feed.list

import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import com.talbebex.android.ui.screens.share.ShareProviderPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements NewsFeedView itself, so a presenter can hold this object as its view; views holds the
 * currently attached views and viewCommands holds the queue that is replayed to newly attached
 * ones.
 */
class `NewsFeedView$$State` : MvpViewState<NewsFeedView>(), NewsFeedView {

  override fun closeKeyboard() {
    val command = CloseKeyboardCommand()
    // Registering first matters: the strategy decides here whether the command is appended or
    // replaces an earlier one, and this must happen even with no view attached so the command can
    // be replayed later.
    viewCommands.beforeApply(command)

    // With no attached view the method returns before afterApply, leaving this one-execution
    // command queued; it is delivered and then dropped once a view attaches.
    if (hasNotView()) return

    // Every attached view receives the call, so if two views are attached both close their
    // keyboard.
    for (view in views) {
      view.closeKeyboard()
    }

    // Under the one-execution strategy this removes the command from the queue, so a view that
    // attaches later does not close the keyboard again.
    viewCommands.afterApply(command)
  }

  override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
    // The command stores a reference to the launcher, and that same instance reaches the views now
    // or on replay.
    val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showSimplePopup(defaultPopupPreviewLauncher)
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


  /**
   * All six arguments are captured in the command, so a replay rebuilds the identical popup,
   * requestCode included.
   */
  override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
    val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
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


  /**
   * The vararg arrives as an Array<out String>, which the command keeps; the spread operator turns
   * it back into separate arguments, both here and in the command's apply.
   */
  override fun showPermissionsPopup(request: Int, vararg permissions: String) {
    val command = ShowPermissionsPopupCommand(request, permissions)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showPermissionsPopup(request, *permissions)
    }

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
   * Unlike the popup methods, this command uses the add-to-end-single strategy: beforeApply drops
   * any earlier ShowFeedCommand from the queue. So after showFeed(a) and showFeed(b) with no view
   * attached, only b is replayed.
   */
  override fun showFeed(feed: List<FeedEntryDataModel>) {
    val command = ShowFeedCommand(feed)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showFeed(feed)
    }

    // Under add-to-end-single, afterApply leaves the command in the queue, so a view attached
    // later still receives the latest feed.
    viewCommands.afterApply(command)
  }

  /**
   * Also add-to-end-single, so only the most recent flag survives: showPro(true) followed by
   * showPro(false) leaves one queued command carrying false.
   */
  override fun showPro(showPro: Boolean) {
    val command = ShowProCommand(showPro)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showPro(showPro)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Opening a user profile is one-execution, so once delivered the screen transition is not
   * repeated when a view reattaches.
   */
  override fun showUserDetails(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
    val command = ShowUserDetailsCommand(userProfilePreviewLauncher)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showUserDetails(userProfilePreviewLauncher)
    }

    viewCommands.afterApply(command)
  }

  override fun showGymDetails(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) {
    val command = ShowGymDetailsCommand(gymProfilePreviewLauncher)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showGymDetails(gymProfilePreviewLauncher)
    }

    viewCommands.afterApply(command)
  }

  override fun showEventDetails(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
    val command = ShowEventDetailsCommand(eventDetailsPreviewLauncher)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showEventDetails(eventDetailsPreviewLauncher)
    }

    viewCommands.afterApply(command)
  }

  override fun showFeedDetailsScreen(feedItemDetailsPreviewLauncher: FeedItemDetailsPreviewLauncher) {
    val command = ShowFeedDetailsScreenCommand(feedItemDetailsPreviewLauncher)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showFeedDetailsScreen(feedItemDetailsPreviewLauncher)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Sharing follows the same one-execution path; the launcher is kept only until some attached
   * view has received it.
   */
  override fun showShareEvent(shareEvent: ShareEventPreviewLauncher) {
    val command = ShowShareEventCommand(shareEvent)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showShareEvent(shareEvent)
    }

    viewCommands.afterApply(command)
  }

  override fun showShareGym(shareGym: ShareProviderPreviewLauncher) {
    val command = ShowShareGymCommand(shareGym)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showShareGym(shareGym)
    }

    viewCommands.afterApply(command)
  }

  override fun showGymCalendar(calendarEventsPreviewLauncher: ProviderCalendarEventsPreviewLauncher) {
    val command = ShowGymCalendarCommand(calendarEventsPreviewLauncher)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showGymCalendar(calendarEventsPreviewLauncher)
    }

    viewCommands.afterApply(command)
  }


  /**
   * Each inner command holds the arguments of one call and, in apply, repeats that call on a
   * single view. The first constructor argument is the tag and the second is the strategy class
   * Moxy uses to manage the command in the queue.
   */
  inner class ShowWebViewSimplePopupCommand internal constructor(
      val url: String) : ViewCommand<NewsFeedView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showWebViewSimplePopup(url)
    }
  }


  /**
   * The stored array is spread back into the vararg parameter on replay, so the view sees the same
   * permission list it would have received directly.
   */
  inner class ShowPermissionsPopupCommand internal constructor(
      val request: Int,
      val permissions: Array<out String>) : ViewCommand<NewsFeedView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showPermissionsPopup(request, *permissions)
    }
  }


  inner class ShowToastCommand internal constructor(
      val message: String) : ViewCommand<NewsFeedView>("showToast", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showToast(message)
    }
  }


  inner class ShowConfirmationPopupCommand internal constructor(
      val title: String,
      val message: String,
      val positive: String,
      val negative: String,
      val requestCode: Int,
      val actionColorOnNegative: Boolean) : ViewCommand<NewsFeedView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
    }
  }


  inner class ShowErrorPopupCommand internal constructor(
      val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<NewsFeedView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showErrorPopup(defaultPopupPreviewLauncher)
    }
  }


  inner class ShowSimplePopupCommand internal constructor(
      val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<NewsFeedView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showSimplePopup(defaultPopupPreviewLauncher)
    }
  }


  /**
   * Takes no arguments, so every queued instance replays exactly the same call.
   */
  inner class CloseKeyboardCommand internal constructor() : ViewCommand<NewsFeedView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.closeKeyboard()
    }

  }

  /**
   * This and ShowProCommand are the only commands here using AddToEndSingleStrategy, which matches
   * the interface-level default that NewsFeedView leaves in place for showFeed and showPro.
   */
  inner class ShowFeedCommand internal constructor(
      val feed: List<FeedEntryDataModel>) : ViewCommand<NewsFeedView>("showFeed", AddToEndSingleStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showFeed(feed)
    }

  }

  /**
   * Holds a single Boolean, so the view's last known Pro state is what a reattached view receives.
   */
  inner class ShowProCommand internal constructor(
      val showPro: Boolean) : ViewCommand<NewsFeedView>("showPro", AddToEndSingleStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showPro(showPro)
    }

  }

  inner class ShowUserDetailsCommand internal constructor(
      val userProfilePreviewLauncher: UserProfilePreviewLauncher) : ViewCommand<NewsFeedView>("showUserDetails", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showUserDetails(userProfilePreviewLauncher)
    }
  }

  inner class ShowGymDetailsCommand internal constructor(
      val gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) : ViewCommand<NewsFeedView>("showGymDetails", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showGymDetails(gymProfilePreviewLauncher)
    }
  }

  inner class ShowEventDetailsCommand internal constructor(
      val eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) : ViewCommand<NewsFeedView>("showEventDetails", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showEventDetails(eventDetailsPreviewLauncher)
    }
  }

  inner class ShowFeedDetailsScreenCommand internal constructor(
      val feedItemDetailsPreviewLauncher: FeedItemDetailsPreviewLauncher) : ViewCommand<NewsFeedView>("showFeedDetailsScreen", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showFeedDetailsScreen(feedItemDetailsPreviewLauncher)
    }
  }

  inner class ShowShareEventCommand internal constructor(
      val shareEvent: ShareEventPreviewLauncher) : ViewCommand<NewsFeedView>("showShareEvent", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showShareEvent(shareEvent)
    }
  }

  inner class ShowShareGymCommand internal constructor(
      val shareGym: ShareProviderPreviewLauncher) : ViewCommand<NewsFeedView>("showShareGym", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showShareGym(shareGym)
    }
  }

  /**
   * Like the other navigation commands, this one is one-execution and simply calls showGymCalendar
   * again with the stored launcher.
   */
  inner class ShowGymCalendarCommand internal constructor(
      val calendarEventsPreviewLauncher: ProviderCalendarEventsPreviewLauncher) : ViewCommand<NewsFeedView>("showGymCalendar", OneExecutionStateStrategy::class.java) {

    override fun apply(mvpView: NewsFeedView) {
      mvpView.showGymCalendar(calendarEventsPreviewLauncher)
    }
  }

}
