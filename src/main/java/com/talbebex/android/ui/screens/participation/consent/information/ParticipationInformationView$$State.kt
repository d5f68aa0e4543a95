/*
 * Keeps a queue of screen commands for the participation information view so that calls made while
 * no view is attached are not lost and can be replayed when one attaches. Each interface method
 * wraps its arguments in a command object, gives it to `viewCommands` so the command's strategy
 * can update the queue, and then forwards the call to every attached view. Commands that use
 * AddToEndSingleStrategy keep only the latest call of their kind in the queue, so the last state
 * is replayed. OneExecutionStateStrategy commands are removed once they have run, so each one
 * reaches a view only once.
 */
package com.talbebex.android.ui.screens.participation.consent.information

import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by the "<View>$$State" class name.
class `ParticipationInformationView$$State` : MvpViewState<ParticipationInformationView>(),
    ParticipationInformationView {
    /**
     * Every override below follows the same order: build the command, let the queue record it,
     * stop if no view is attached, call each attached view, then let the strategy clean up.
     */
    override fun showDatePiker(filterDate: Long, request: Int) {
        val command = ShowDatePikerCommand(
            filterDate,
            request
        )
        // The command must be recorded before the view check. If the early return came first, a
        // call made while detached would simply be dropped and never replayed.
        this.viewCommands.beforeApply(command)
        // With no view attached, the command stays queued, and afterApply is not reached. A
        // one-shot command therefore waits in the queue until a view attaches and receives it.
        if (this.hasNotView()) {
            return
        }
        // All attached views get the call, not just one, so with two views attached the date
        // picker is requested twice.
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            view.showDatePiker(filterDate, request)
        }
        // For a one-shot command this removes it from the queue, so a later reattach does not open
        // the picker again. For AddToEndSingle commands nothing is removed, so the call is
        // replayed on reattach.
        this.viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingle. If showProvider is called with provider A and then provider B while
     * detached, only the command for B remains, and it is what the next view receives.
     */
    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        val command = ShowProviderCommand(providerProfileDataModel)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            view.showProvider(providerProfileDataModel)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The list reference is held in the command and replayed as is. The latest call replaces any
     * earlier queued required-fields command.
     */
    override fun showRequiredFields(requiredFields: List<String>) {
        val command = ShowRequiredFieldsCommand(
            requiredFields
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            view.showRequiredFields(requiredFields)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Like showProvider, only the most recent location survives in the queue for replay.
     */
    override fun showProviderLocation(location: LocationDataModel) {
        val command = ShowProviderLocationCommand(
            location
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            view.showProviderLocation(location)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Replay restores only the last enabled flag. For example, true then false leaves a single
     * false command, so a reattached view shows the button disabled.
     */
    override fun updateNextButtonState(isEnabled: Boolean) {
        val command = UpdateNextButtonStateCommand(isEnabled)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            view.updateNextButtonState(isEnabled)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * One-shot. Navigation issued while detached runs once on the next attach and is then removed,
     * so a rotation afterwards does not navigate again.
     */
    override fun showNextScreen(updateCustomerRecordRequest: UpdateCustomerRecordRequest) {
        val command = ShowNextScreenCommand(
            updateCustomerRecordRequest
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            view.showNextScreen(updateCustomerRecordRequest)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The command has no fields. It is still queued while detached, so a keyboard close requested
     * in that state is delivered once on attach.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            view.closeKeyboard()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The launcher is kept in the command until it has been applied once, and then dropped.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(
            defaultPopupPreviewLauncher
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Uses the same one-shot handling as showSimplePopup, but routed to the error popup method.
     */
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(
            defaultPopupPreviewLauncher
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * All six arguments are captured in the command, so a popup requested while detached is shown
     * with the same texts, request code and colour flag when a view attaches.
     */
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
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            view.showConfirmationPopup(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative
            )
        }
        this.viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            view.showToast(message)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives here as an array and is stored in the command in that form.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(
            request, permissions
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            // The spread operator is needed to pass the array back as separate vararg elements.
            // Without it the call would not match the vararg String parameter.
            view.showPermissionsPopup(request, *permissions)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(
            url
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val viewIterator: Iterator<ParticipationInformationView> = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            view.showWebViewSimplePopup(url)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Each command is an inner class holding the call's arguments. The string is the command's
     * tag, and the class literal selects the queue strategy that beforeApply and afterApply use.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<ParticipationInformationView>(
            "showWebViewSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationInformationView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * The array is spread again in apply, so a replayed call receives the same permission strings
     * in the same order.
     */
    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>
    ) :
        ViewCommand<ParticipationInformationView>(
            "showPermissionsPopup",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Replay on attach goes through apply, which repeats the original interface call with the
         * stored fields.
         */
        override fun apply(mvpView: ParticipationInformationView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<ParticipationInformationView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationInformationView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The field order matches the interface parameters, and apply passes them back in that order.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<ParticipationInformationView>(
        "showConfirmationPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ParticipationInformationView) {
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
        ViewCommand<ParticipationInformationView>(
            "showErrorPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationInformationView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ParticipationInformationView>(
            "showSimplePopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationInformationView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class CloseKeyboardCommand :
        ViewCommand<ParticipationInformationView>(
            "closeKeyboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationInformationView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowNextScreenCommand(val updateCustomerRecordRequest: UpdateCustomerRecordRequest) :
        ViewCommand<ParticipationInformationView>(
            "showNextScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationInformationView) {
            mvpView.showNextScreen(updateCustomerRecordRequest)
        }
    }

    /**
     * AddToEndSingle here means a second UpdateNextButtonStateCommand replaces the first in the
     * queue instead of joining it.
     */
    inner class UpdateNextButtonStateCommand(val isEnabled: Boolean) :
        ViewCommand<ParticipationInformationView>(
            "updateNextButtonState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationInformationView) {
            mvpView.updateNextButtonState(isEnabled)
        }
    }

    inner class ShowProviderLocationCommand(val location: LocationDataModel) :
        ViewCommand<ParticipationInformationView>(
            "showProviderLocation",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationInformationView) {
            mvpView.showProviderLocation(location)
        }
    }

    /**
     * The queued command keeps the list object it was given, not a snapshot taken in this class.
     */
    inner class ShowRequiredFieldsCommand(val requiredFields: List<String>) :
        ViewCommand<ParticipationInformationView>(
            "showRequiredFields",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationInformationView) {
            mvpView.showRequiredFields(requiredFields)
        }
    }

    inner class ShowProviderCommand(val providerProfileDataModel: ProviderProfileDataModel) :
        ViewCommand<ParticipationInformationView>(
            "showProvider",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationInformationView) {
            mvpView.showProvider(providerProfileDataModel)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, in line with the method-level annotation on the interface,
     * so the picker is not reopened when a view attaches again.
     */
    inner class ShowDatePikerCommand(val filterDate: Long, val request: Int) :
        ViewCommand<ParticipationInformationView>(
            "showDatePiker",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ParticipationInformationView) {
            mvpView.showDatePiker(filterDate, request)
        }
    }

}
