/*
 * Buffers every call made on CreateEventPersonalView and passes it to each attached view, so a
 * view that attaches later still gets what it missed. Each method wraps its arguments in a command
 * and first lets the command's strategy update the stored queue through viewCommands.beforeApply.
 * It then returns early when no view is attached; otherwise it calls every view and finishes with
 * afterApply. Text and error commands use AddToEndSingleStrategy, so only the latest of each kind
 * stays queued. Navigation, popup, toast and keyboard commands use OneExecutionStateStrategy and
 * leave the queue once they have run.
 */
package com.talbebex.android.ui.screens.events.create.personal

import com.talbebex.android.ui.screens.events.create.CreateEventDateTime
import com.talbebex.android.ui.screens.interests_picker.InterestsPickerPreviewLauncher
import com.talbebex.android.ui.screens.location_picker.PlacePickerPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Gets views and viewCommands from MvpViewState and implements the view interface itself, so this
 * object can be handed out as the view. The inner commands keep each call's arguments and make the
 * same call again when the queue is replayed.
 */
class `CreateEventPersonalView$$State` : MvpViewState<CreateEventPersonalView>(), CreateEventPersonalView {

    /**
     * Calling this with true and then false while detached leaves only the false command queued,
     * because AddToEndSingleStrategy drops the earlier command of the same class, so an attaching
     * view sees just the final flag.
     */
    override fun showCategoryError(showError: Boolean) {
        val command = ShowCategoryErrorCommand(showError)
        // beforeApply has to run before the detached check, or a call made while no view is
        // attached would be lost instead of queued.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and runs it.
        if (hasNotView()) return
        views.forEach { it.showCategoryError(showError) }
        // afterApply runs only once every attached view has been called; for AddToEndSingle
        // commands it leaves the queue as it is.
        viewCommands.afterApply(command)
    }

    /**
     * Same single-slot rule as the category error: only the last flag passed is replayed.
     */
    override fun showTitleTextError(showError: Boolean) {
        val command = ShowTitleTextErrorCommand(showError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTitleTextError(showError) }
        viewCommands.afterApply(command)
    }

    /**
     * Example: showCategoryText("A") then showCategoryText("B") with no view queues only B, and
     * the next view to attach shows B.
     */
    override fun showCategoryText(text: String) {
        val command = ShowCategoryTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCategoryText(text) }
        viewCommands.afterApply(command)
    }

    override fun showLocationText(text: String) {
        val command = ShowLocationTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLocationText(text) }
        viewCommands.afterApply(command)
    }

    override fun showDescriptionText(text: String) {
        val command = ShowDescriptionTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDescriptionText(text) }
        viewCommands.afterApply(command)
    }

    /**
     * The date label follows the same pattern: a stale date string is replaced in the queue, not
     * stacked.
     */
    override fun showDateText(text: String) {
        val command = ShowDateTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDateText(text) }
        viewCommands.afterApply(command)
    }

    /**
     * Toolbar title is kept like the field texts, so a recreated view gets the last title without
     * the caller setting it again.
     */
    override fun showTitleToolbarText(text: String) {
        val command = ShowTitleToolbarTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTitleToolbarText(text) }
        viewCommands.afterApply(command)
    }

    /**
     * request is passed through unchanged so the opened picker can be matched to its result; being
     * one-execution, the picker opens once, now or on the next attach, and not again after later
     * reattaches.
     */
    override fun showInterestsPicker(preview: InterestsPickerPreviewLauncher, request: Int) {
        val command = ShowInterestsPickerCommand(preview, request)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInterestsPicker(preview, request) }
        viewCommands.afterApply(command)
    }

    override fun showPlacePickerScreen(placePickerPreviewLauncher: PlacePickerPreviewLauncher, request: Int) {
        val command = ShowPlacePickerScreenCommand(placePickerPreviewLauncher, request)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPlacePickerScreen(placePickerPreviewLauncher, request) }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot behaviour as the pickers; the description string is captured at call time and
     * replayed as it was then.
     */
    override fun showDescriptionScreen(description: String, request: Int) {
        val command = ShowDescriptionScreenCommand(description, request)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDescriptionScreen(description, request) }
        viewCommands.afterApply(command)
    }

    /**
     * dateTime is held by reference in the command, so a replay uses whatever that object holds at
     * replay time.
     */
    override fun showDateTimeScreen(dateTime: CreateEventDateTime, request: Int) {
        val command = ShowDateTimeScreenCommand(dateTime, request)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDateTimeScreen(dateTime, request) }
        viewCommands.afterApply(command)
    }

    /**
     * createObject is held by reference, so changes made to the same CreatePersonalEvent after
     * this call but before a delayed replay are what the view receives.
     */
    override fun showNextStep(createObject: CreatePersonalEvent) {
        val command = ShowNextStepCommand(createObject)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNextStep(createObject) }
        viewCommands.afterApply(command)
    }

    /**
     * Each call builds a new argument-free command; two calls while detached queue two commands,
     * and the attaching view runs closeKeyboard twice.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

    /**
     * Simple and error popups are one-execution, so a popup queued while detached appears once on
     * attach and is not shown again after a later reattach.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are kept so a replay shows the same popup with the same requestCode and
     * colouring flag.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
        viewCommands.afterApply(command)
    }

    /**
     * A toast requested while detached is shown when a view attaches and then dropped, never
     * repeated.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * permissions arrives as an Array because of vararg; the command stores that array, and both
     * here and in apply it is spread back with * so each view gets separate arguments.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPermissionsPopup(request, *permissions) }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution like the other popups, so a queued url is shown once on attach and then
     * discarded.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showWebViewSimplePopup(url) }
        viewCommands.afterApply(command)
    }

    /**
     * The first ViewCommand argument is the command's tag; apply makes the view call again with
     * the stored url.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<CreateEventPersonalView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Array<out String> matches the type Kotlin gives a vararg String parameter, so the array can
     * be stored without conversion.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<CreateEventPersonalView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String): ViewCommand<CreateEventPersonalView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand(val title: String,
                                             val message: String,
                                             val positive: String,
                                             val negative: String,
                                             val requestCode: Int,
                                             val actionColorOnNegative: Boolean): ViewCommand<CreateEventPersonalView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<CreateEventPersonalView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): ViewCommand<CreateEventPersonalView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Has no fields, so separate calls cannot be merged into one command; each queued instance
     * runs once.
     */
    inner class CloseKeyboardCommand: ViewCommand<CreateEventPersonalView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * The one-execution strategy keeps a reattached view from moving to the next step a second
     * time.
     */
    inner class ShowNextStepCommand(val createObject: CreatePersonalEvent) : ViewCommand<CreateEventPersonalView>("showNextStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showNextStep(createObject)
        }
    }

    inner class ShowDateTimeScreenCommand(val dateTime: CreateEventDateTime, val request: Int) : ViewCommand<CreateEventPersonalView>("showDateTimeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showDateTimeScreen(dateTime, request)
        }
    }

    inner class ShowDescriptionScreenCommand(val description: String, val request: Int) : ViewCommand<CreateEventPersonalView>("showDescriptionScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showDescriptionScreen(description, request)
        }
    }

    inner class ShowPlacePickerScreenCommand(val placePickerPreviewLauncher: PlacePickerPreviewLauncher, val request: Int) : ViewCommand<CreateEventPersonalView>("showPlacePickerScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showPlacePickerScreen(placePickerPreviewLauncher, request)
        }
    }

    inner class ShowInterestsPickerCommand(val preview: InterestsPickerPreviewLauncher, val request: Int) : ViewCommand<CreateEventPersonalView>("showInterestsPicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showInterestsPicker(preview, request)
        }
    }

    /**
     * From here on the commands use AddToEndSingleStrategy, matching the interface default; since
     * that strategy matches by command class, each of these keeps at most one queued instance.
     */
    inner class ShowTitleToolbarTextCommand(val text: String): ViewCommand<CreateEventPersonalView>("showTitleToolbarText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showTitleToolbarText(text)
        }
    }

    inner class ShowDateTextCommand(val text: String): ViewCommand<CreateEventPersonalView>("showDateText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showDateText(text)
        }
    }

    inner class ShowDescriptionTextCommand(val text: String): ViewCommand<CreateEventPersonalView>("showDescriptionText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showDescriptionText(text)
        }
    }

    inner class ShowLocationTextCommand(val text: String): ViewCommand<CreateEventPersonalView>("showLocationText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showLocationText(text)
        }
    }

    inner class ShowCategoryTextCommand(val text: String): ViewCommand<CreateEventPersonalView>("showCategoryText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showCategoryText(text)
        }
    }

    inner class ShowTitleTextErrorCommand(val showError: Boolean): ViewCommand<CreateEventPersonalView>("showTitleTextError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showTitleTextError(showError)
        }
    }

    /**
     * A view attaching after showCategoryError(true) receives true even though it never saw the
     * original call.
     */
    inner class ShowCategoryErrorCommand(val showError: Boolean): ViewCommand<CreateEventPersonalView>("showCategoryError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEventPersonalView) {
            mvpView.showCategoryError(showError)
        }
    }
}
