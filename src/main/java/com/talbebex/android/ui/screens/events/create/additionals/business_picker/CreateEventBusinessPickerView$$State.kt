/*
 * Records each call made on the business picker view as a command object and passes it to every
 * attached view, so the presenter can call the view whether or not one is attached. Each override
 * follows the same order: build the command, give it to viewCommands.beforeApply so the queue's
 * strategy can store it, stop if no view is attached, call the same method on each view in views,
 * then call viewCommands.afterApply. Each inner command class keeps the call's arguments and
 * replays them through apply when a view attaches later. Title, provider list and launcher calls
 * use AddToEndSingleStrategy, and keyboard, popup, toast, permission and web view calls use
 * OneExecutionStateStrategy.
 */
package com.talbebex.android.ui.screens.events.create.additionals.business_picker

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements CreateEventBusinessPickerView itself, so the presenter holds this object as its view;
 * views and viewCommands are inherited from MvpViewState.
 */
class `CreateEventBusinessPickerView$$State` : MvpViewState<CreateEventBusinessPickerView>(), CreateEventBusinessPickerView {
    /**
     * @see CreateEventBusinessPickerView.showProviders
     */

    override fun showProviders(list: List<ProviderProfileDataModel>) {
        val command = ShowProvidersCommand(list)
        // beforeApply runs before the hasNotView check, so the command is queued even with no view
        // attached. Under AddToEndSingleStrategy an earlier "showProviders" command is replaced,
        // so after showProviders(a) and then showProviders(b) while detached, only b is replayed.
        viewCommands.beforeApply(command)
        // Returning here skips both the live call and afterApply, so the command waits in the
        // queue until a view attaches.
        if(hasNotView())
            return

        // Every attached view gets the same list reference; with no views the loop does nothing
        // and only the queue bookkeeping happens.
        views.forEach {
            it.showProviders(list)
        }
        // afterApply comes after the views have run the command, so the strategy can act on a
        // command that has already been delivered.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list for replay; the tag string "showProviders" is what AddToEndSingleStrategy
     * matches when it replaces an older command.
     */
    inner class ShowProvidersCommand(val list: List<ProviderProfileDataModel>) :
        ViewCommand<CreateEventBusinessPickerView>("showProviders", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEventBusinessPickerView) {
            mvpView.showProviders(list)
        }
    }




    /**
     * @see CreateEventBusinessPickerView.showCreateBusinessEvent
     */

    override fun showCreateBusinessEvent(
        createEventBusinessPreviewLauncher: CreateEventBusinessPreviewLauncher
    ) {   val command = ShowCreateBusinessEventCommand(createEventBusinessPreviewLauncher)
        // Queued under the tag "showCreateBusinessEvent", so a second call replaces the launcher
        // that a newly attached view would receive.
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        views.forEach {
            it.showCreateBusinessEvent(
                createEventBusinessPreviewLauncher
            )
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCreateBusinessEventCommand(val createEventBusinessPreviewLauncher: CreateEventBusinessPreviewLauncher) :
        ViewCommand<CreateEventBusinessPickerView>("showCreateBusinessEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEventBusinessPickerView) {
            // Replays the stored launcher unchanged, so a view attached after the call still opens
            // the same event preview.
            mvpView.showCreateBusinessEvent(createEventBusinessPreviewLauncher)
        }
    }





    /**
     * @see CreateEventBusinessPickerView.showCreateBusinessPost
     */

    override fun showCreateBusinessPost(shareGymFollowersPreviewLauncher: ShareProviderFollowersPreviewLauncher) {
        // The post flow has its own tag, "showCreateBusinessPost", so queuing it does not replace
        // a pending showCreateBusinessEvent command, and the reverse also holds.
        val command = ShowCreateBusinessPostCommand(shareGymFollowersPreviewLauncher)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return

        views.forEach {
            it.showCreateBusinessPost(shareGymFollowersPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCreateBusinessPostCommand(val shareGymFollowersPreviewLauncher: ShareProviderFollowersPreviewLauncher) :
        ViewCommand<CreateEventBusinessPickerView>("showCreateBusinessPost", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEventBusinessPickerView) {
            mvpView.showCreateBusinessPost(shareGymFollowersPreviewLauncher)
        }
    }





    /**
     * @see CreateEventBusinessPickerView.showTitle
     */
    override fun showTitle(title: String, subTitle: String?) {
        // subTitle may be null; it is stored and forwarded as is, so a replay shows exactly the
        // pair that was last set.
        val command = ShowTitleCommand(title, subTitle)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return

        views.forEach {
            it.showTitle(title, subTitle)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title : String, val subTitle : String?) : ViewCommand<CreateEventBusinessPickerView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEventBusinessPickerView) {
            mvpView.showTitle(title, subTitle)
        }
    }



    /**
     * @see CreateEventBusinessPickerView.closeKeyboard
     */
    override fun closeKeyboard() {
        // The command has no arguments. With OneExecutionStateStrategy, a call made while detached
        // runs once on the next attach and is then dropped, not repeated on later attaches.
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())
            return

        views.forEach {
            it.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand : ViewCommand<CreateEventBusinessPickerView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventBusinessPickerView) {
            mvpView.closeKeyboard()
        }
    }
    /**
     * @see CreateEventBusinessPickerView.showSimplePopup
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        // Popups use the one-shot strategy, so recreating the view does not show the same popup a
        // second time.
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return

        views.forEach {
            it.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CreateEventBusinessPickerView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventBusinessPickerView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }




    /**
     * @see CreateEventBusinessPickerView.showErrorPopup
     */
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        // Error popups follow the same one-shot rule as simple popups, and each keeps its own
        // command tag.
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return

        views.forEach {
            it.showErrorPopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CreateEventBusinessPickerView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventBusinessPickerView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }


    /**
     * @see CreateEventBusinessPickerView.showConfirmationPopup
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative : Boolean) {
        // Captures all six arguments in the same order the view method takes them; requestCode is
        // passed through unchanged so the popup's result can be matched to its request.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode , actionColorOnNegative)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return

        views.forEach {
            it.showConfirmationPopup(title, message, positive, negative, requestCode , actionColorOnNegative)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<CreateEventBusinessPickerView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventBusinessPickerView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode , actionColorOnNegative)
        }
    }

    /**
     * @see CreateEventBusinessPickerView.showToast
     */
    override fun showToast(message: String) {
        // Each toast is queued as its own one-shot command, so two toasts sent while detached are
        // both shown once on attach.
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return

        views.forEach {
            it.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<CreateEventBusinessPickerView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventBusinessPickerView) {
            mvpView.showToast(message)
        }
    }

    /**
     * @see CreateEventBusinessPickerView.showPermissionsPopup
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // permissions is the vararg seen as an Array<out String>. It is stored as it is and spread
        // again with * in both the live call and the replay.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return

        views.forEach {
            it.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the request number beside the array so the permission result can be matched after a
     * delayed replay.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<CreateEventBusinessPickerView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventBusinessPickerView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * @see CreateEventBusinessPickerView.showWebViewSimplePopup
     */
    override fun showWebViewSimplePopup(url: String) {
        // url is stored unchanged; like the other popups, it is shown at most once per call.
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return

        views.forEach {
            it.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<CreateEventBusinessPickerView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventBusinessPickerView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
