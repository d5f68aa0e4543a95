/*
 * Buffers and relays presenter calls for EventBookingPlacesView through Moxy's view state. Each
 * override wraps its arguments in a ViewCommand and lets the command queue record it with
 * beforeApply. It then calls the same method on every attached view and reports completion with
 * afterApply. With no view attached, the method returns right after queueing, so the command waits
 * to be replayed when a view attaches. Commands tagged AddToEndSingleStrategy keep only their
 * latest call for replay, while OneExecutionStateStrategy commands are removed once applied.
 */
package com.talbebex.android.ui.screens.events.booking.places

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself so a presenter can call it as if it were the view, while
 * `views` and `viewCommands` come from MvpViewState.
 */
class `EventBookingPlacesView$$State` : MvpViewState<EventBookingPlacesView>(), EventBookingPlacesView {

    override fun showEvent(event: EventDataModel) {
        val command = ShowEventCommand(event)
        // beforeApply must come first because it stores the command for views that attach later;
        // moving it below the hasNotView check would lose calls made while detached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued until a view attaches.
        if (hasNotView()) {
            return
        } else {
            // Several views can be attached to one state, and each receives the same call.
            for (view in views) {
                view.showEvent(event)
            }
        }

        // For this AddToEndSingle command, afterApply leaves it queued, so a re-attached view is
        // shown the latest event again.
        viewCommands.afterApply(command)
    }

    /**
     * Repeated calls replace the earlier SetPlacesCommand, so a re-attached view is restored with
     * only the last count: setPlaces(2) then setPlaces(4) replays just 4.
     */
    override fun setPlaces(places: Int) {
        val command = SetPlacesCommand(places)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        } else {
            for (view in views) {
                view.setPlaces(places)
            }
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike setPlaces, selection is one-shot: once it reaches a view, afterApply removes it, so a
     * view attaching later does not repeat the selection.
     */
    override fun selectPlaces(places: Int) {
        val command = SelectPlacesCommand(places)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        } else {
            for (view in views) {
                view.selectPlaces(places)
            }
        }

        viewCommands.afterApply(command)
    }

    /**
     * CloseKeyboardCommand carries no data, and two calls made while detached are both queued and
     * both replayed.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        } else {
            for (view in views) {
                view.closeKeyboard()
            }
        }

        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        } else {
            for (view in views) {
                view.showSimplePopup(defaultPopupPreviewLauncher)
            }
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        } else {
            for (view in views) {
                view.showErrorPopup(defaultPopupPreviewLauncher)
            }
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
        val command = ShowConfirmationPopupCommand(
            title,
            message,
            positive,
            negative,
            requestCode,
            actionColorOnNegative
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        } else {
            for (view in views) {
                view.showConfirmationPopup(
                    title,
                    message,
                    positive,
                    negative,
                    requestCode,
                    actionColorOnNegative
                )
            }
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        } else {
            for (view in views) {
                view.showToast(message)
            }
        }

        viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an array; it is stored in the command and spread back with * when
     * forwarded, so the view receives the same elements in the same order.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        } else {
            for (view in views) {
                view.showPermissionsPopup(request, *permissions)
            }
        }

        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        } else {
            for (view in views) {
                view.showWebViewSimplePopup(url)
            }
        }

        viewCommands.afterApply(command)
    }

    /**
     * Along with showEvent and setPlaces, progress is kept for replay, so a view re-attached
     * mid-load has its progress state restored from the last call.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        } else {
            for (view in views) {
                view.showProgress(show)
            }
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string tag passed to ViewCommand is what AddToEndSingleStrategy compares to find and
     * drop the previous showProgress command.
     */
    inner class ShowProgressCommand(val show: Boolean) :
            ViewCommand<EventBookingPlacesView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventBookingPlacesView) {
            mvpView.showProgress(show)
        }
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) :
            ViewCommand<EventBookingPlacesView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingPlacesView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Holds the permissions as Array<out String> because that is the type a vararg String
     * parameter has inside the method.
     */
    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>
    ) :
            ViewCommand<EventBookingPlacesView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingPlacesView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) :
            ViewCommand<EventBookingPlacesView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingPlacesView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Captures all six popup arguments so a queued confirmation is shown with identical text,
     * colors flag and requestCode once a view attaches.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) :
            ViewCommand<EventBookingPlacesView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingPlacesView) {
            mvpView.showConfirmationPopup(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative
            )
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
            ViewCommand<EventBookingPlacesView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingPlacesView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
            ViewCommand<EventBookingPlacesView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingPlacesView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class CloseKeyboardCommand :
            ViewCommand<EventBookingPlacesView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingPlacesView) {
            mvpView.closeKeyboard()
        }
    }

    inner class SelectPlacesCommand(val places: Int) :
            ViewCommand<EventBookingPlacesView>("selectPlaces", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventBookingPlacesView) {
            mvpView.selectPlaces(places)
        }
    }

    inner class SetPlacesCommand(val places: Int) :
            ViewCommand<EventBookingPlacesView>("setPlaces", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventBookingPlacesView) {
            mvpView.setPlaces(places)
        }
    }

    /**
     * showEvent commands replace each other by tag, so only the most recent EventDataModel is
     * replayed.
     */
    inner class ShowEventCommand(val event: EventDataModel) :
            ViewCommand<EventBookingPlacesView>("showEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventBookingPlacesView) {
            mvpView.showEvent(event)
        }
    }
}
