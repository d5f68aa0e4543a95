/*
 * Mirrors EditProfileView calls into Moxy's command queue, so a presenter can drive the screen
 * whether or not a view is attached. Each override builds a ViewCommand holding its arguments and
 * hands it to viewCommands.beforeApply. It then forwards the call to each attached view and
 * finishes with afterApply; if no view is attached it returns right after queueing. The inner
 * command classes replay the same call through apply when a view attaches later. The strategy
 * class named in each command decides whether it stays queued as screen state
 * (AddToEndSingleStrategy) or leaves the queue once it has run (OneExecutionStateStrategy).
 */
package com.talbebex.android.ui.screens.edit_profile

import android.content.Intent
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.country.select.CountrySelectLauncher
import com.talbebex.android.ui.screens.location_picker.PlacePickerPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements EditProfileView itself, so the presenter calls this object in place of a real view.
 * views holds the currently attached views, and viewCommands is the one queue they all share.
 */
class `EditProfileView$$State` : MvpViewState<EditProfileView>(), EditProfileView {
    /**
     * Order matters: beforeApply runs before the hasNotView check, so the command is queued even
     * when nothing is attached, and a view attaching later gets this profile replayed.
     */
    override fun showData(userProfileDataModel: UserProfileDataModel) {
      val command = ShowDataCommand(userProfileDataModel)
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped and the command simply waits in the queue
        // until Moxy restores an attaching view from it.
        if (hasNotView()) {
            return
        }

        // Calls each attached view directly instead of through command.apply; the effect is the
        // same call with the same argument.
        for (view in views) {
            view.showData(userProfileDataModel)
        }

        // afterApply lets the strategy trim the queue after delivery; an AddToEndSingleStrategy
        // command stays, so a recreated view is restored to the latest data.
        viewCommands.afterApply(command)
    }

    /**
     * String overload; it queues ShowHomeLocationCommand, a different class from the
     * ShowHomeLocation1Command queued by the Boolean overload, although both use the tag
     * showHomeLocation.
     */
    override fun showHomeLocation(location: String) {
       val command = ShowHomeLocationCommand(location)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showHomeLocation(location)
        }

        viewCommands.afterApply(command)
    }

    /**
     * String overload, paired with ShowWorkLocationCommand; the Boolean overload below queues
     * ShowWorkLocation1Command instead.
     */
    override fun showWorkLocation(location: String) {
       val command = ShowWorkLocationCommand(location)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWorkLocation(location)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference passed here, so a replay hands the view that same list
     * object.
     */
    override fun showInterests(interests: List<InterestDataModel>) {
       val command = ShowInterestsCommand(interests)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInterests(interests)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued as its own command class, apart from showWorkLocation, so both can be replayed to a
     * new view in the order they were last called.
     */
    override fun updateWorkLocation(address: String) {
       val command = UpdateWorkLocationCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateWorkLocation(address)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same pattern as updateWorkLocation, with its own command class for the home address.
     */
    override fun updateHomeLocation(address: String) {
       val command = UpdateHomeLocationCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateHomeLocation(address)
        }

        viewCommands.afterApply(command)
    }

    /**
     * userImage may be null; the command stores the null and passes it through unchanged on
     * replay.
     */
    override fun showNewPhoto(path: String, userImage: Image?) {
       val command = ShowNewPhotoCommand(path, userImage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNewPhoto(path, userImage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null country is queued and replayed as null, just as a non-null one is.
     */
    override fun showCountry(country: CountryDataModel?) {
       val command = ShowCountryCommand(country)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCountry(country)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Boolean overload of showHomeLocation, kept in the queue separately from the String
     * overload's command.
     */
    override fun showHomeLocation(show: Boolean) {
       val command = ShowHomeLocation1Command(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showHomeLocation(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Boolean overload of showWorkLocation, with the same separation from the String overload.
     */
    override fun showWorkLocation(show: Boolean) {
       val command = ShowWorkLocation1Command(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWorkLocation(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: with no view attached, the intent waits in the queue and is delivered when a view
     * attaches. afterApply then removes it, so a later reattach does not repeat the launch.
     */
    override fun showCameraScreen(openCameraIntent: Intent, request: Int) {
       val command = ShowCameraScreenCommand(openCameraIntent, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCameraScreen(openCameraIntent, request)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as showCameraScreen; the chooser intent and request code travel
     * together in one command.
     */
    override fun showGalleryScreen(createChooser: Intent, request: Int) {
       val command = ShowGalleryScreenCommand(createChooser, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showGalleryScreen(createChooser, request)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Closing the screen is one-shot, so it is not replayed after it has been delivered once.
     */
    override fun closeWithCancel() {
       val command = CloseWithCancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeWithCancel()
        }

        viewCommands.afterApply(command)
    }

    override fun closeWithSuccess() {
       val command = CloseWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The id list and request code are stored together and delivered once through
     * ShowInterestsPickerCommand.
     */
    override fun showInterestsPicker(ids: List<Long>, request: Int) {
       val command = ShowInterestsPickerCommand(ids, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInterestsPicker(ids, request)
        }

        viewCommands.afterApply(command)
    }

    override fun showPlacePickerScreen(
        placePickerPreviewLauncher: PlacePickerPreviewLauncher,
        request: Int
    ) {
       val command = ShowPlacePickerScreenCommand(placePickerPreviewLauncher, request)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPlacePickerScreen(placePickerPreviewLauncher, request)
        }

        viewCommands.afterApply(command)
    }

    override fun showPictureActionsSheet(request: Int, canDeleteImage: Boolean) {
       val command = ShowPictureActionsSheetCommand(request, canDeleteImage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPictureActionsSheet(request, canDeleteImage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Argument order here is request first, then launcher, the reverse of showPlacePickerScreen.
     */
    override fun showCountrySelectScreen(request: Int, launcher: CountrySelectLauncher) {
       val command = ShowCountrySelectScreenCommand(request, launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCountrySelectScreen(request, launcher)
        }

        viewCommands.afterApply(command)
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

        viewCommands.afterApply(command)
    }

    /**
     * Simple and error popups take the same launcher type but queue different command classes with
     * different tags.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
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

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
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
     * All six arguments are stored field by field in the command, so a delayed delivery shows the
     * same popup a direct call would.
     */
    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean,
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
     * The vararg arrives here as an array; the command keeps that array, and the loop spreads it
     * back with * so each view receives separate arguments.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
       val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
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

    /**
     * Unlike the popups above, progress uses AddToEndSingleStrategy, so the last show flag is
     * restored when a view is recreated.
     */
    override fun showProgress(show: Boolean) {
       val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the tag Moxy records for the command; apply reruns the
     * original call on a view being restored from the queue.
     */
    inner class ShowDataCommand(
        val userProfileDataModel: UserProfileDataModel
    ) : ViewCommand<EditProfileView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showData(userProfileDataModel)
        }
    }

    inner class ShowHomeLocationCommand(
        val location: String
    ) : ViewCommand<EditProfileView>("showHomeLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showHomeLocation(location)
        }
    }

    inner class ShowWorkLocationCommand(
        val location: String
    ) : ViewCommand<EditProfileView>("showWorkLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showWorkLocation(location)
        }
    }

    inner class ShowInterestsCommand(
        val interests: List<InterestDataModel>
    ) : ViewCommand<EditProfileView>("showInterests", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showInterests(interests)
        }
    }

    inner class UpdateWorkLocationCommand(
        val address: String
    ) : ViewCommand<EditProfileView>("updateWorkLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.updateWorkLocation(address)
        }
    }

    inner class UpdateHomeLocationCommand(
        val address: String
    ) : ViewCommand<EditProfileView>("updateHomeLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.updateHomeLocation(address)
        }
    }

    inner class ShowNewPhotoCommand(
        val path: String, val userImage: Image?
    ) : ViewCommand<EditProfileView>("showNewPhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showNewPhoto(path, userImage)
        }
    }

    inner class ShowCountryCommand(
        val country: CountryDataModel?
    ) : ViewCommand<EditProfileView>("showCountry", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showCountry(country)
        }
    }

    /**
     * Has the same tag as ShowHomeLocationCommand but is a separate class, and
     * AddToEndSingleStrategy matches queued commands by class. A Boolean call therefore does not
     * evict a queued String call.
     */
    inner class ShowHomeLocation1Command(
        val show: Boolean
    ) : ViewCommand<EditProfileView>("showHomeLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showHomeLocation(show)
        }
    }

    /**
     * Like ShowHomeLocation1Command, it shares its tag with the String-overload command but not
     * its class.
     */
    inner class ShowWorkLocation1Command(
        val show: Boolean
    ) : ViewCommand<EditProfileView>("showWorkLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showWorkLocation(show)
        }
    }

    /**
     * With OneExecutionStateStrategy, afterApply drops this command once a view has received it.
     */
    inner class ShowCameraScreenCommand(
        val openCameraIntent: Intent, val request: Int
    ) : ViewCommand<EditProfileView>("showCameraScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showCameraScreen(openCameraIntent, request)
        }
    }

    inner class ShowGalleryScreenCommand(
        val createChooser: Intent, val request: Int
    ) : ViewCommand<EditProfileView>("showGalleryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showGalleryScreen(createChooser, request)
        }
    }

    /**
     * Takes no arguments, so every instance is interchangeable; only its presence in the queue
     * matters.
     */
    inner class CloseWithCancelCommand : ViewCommand<EditProfileView>("closeWithCancel",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.closeWithCancel()
        }
    }

    inner class CloseWithSuccessCommand : ViewCommand<EditProfileView>("closeWithSuccess",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.closeWithSuccess()
        }
    }

    inner class ShowInterestsPickerCommand(
        val ids: List<Long>, val request: Int
    ) : ViewCommand<EditProfileView>("showInterestsPicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showInterestsPicker(ids, request)
        }
    }

    inner class ShowPlacePickerScreenCommand(
        val placePickerPreviewLauncher: PlacePickerPreviewLauncher, val request: Int
    ) : ViewCommand<EditProfileView>("showPlacePickerScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showPlacePickerScreen(placePickerPreviewLauncher, request)
        }
    }

    inner class ShowPictureActionsSheetCommand(
        val request: Int, val canDeleteImage: Boolean
    ) : ViewCommand<EditProfileView>("showPictureActionsSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showPictureActionsSheet(request, canDeleteImage)
        }
    }

    inner class ShowCountrySelectScreenCommand(
        val request: Int, val launcher: CountrySelectLauncher
    ) : ViewCommand<EditProfileView>("showCountrySelectScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showCountrySelectScreen(request, launcher)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<EditProfileView>("closeKeyboard",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<EditProfileView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<EditProfileView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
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
    ) : ViewCommand<EditProfileView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode,
                actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<EditProfileView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Array<out String> matches the vararg type; apply spreads it again with * to call the vararg
     * method.
     */
    inner class ShowPermissionsPopupCommand(
        val request: Int, val permissions: Array<out String>
    ) : ViewCommand<EditProfileView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowWebViewSimplePopupCommand(
        val url: String
    ) : ViewCommand<EditProfileView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * The only command after ShowCountryCommand whose strategy keeps it queued for replay; the
     * other commands from ShowCameraScreenCommand onward are one-shot.
     */
    inner class ShowProgressCommand(
        val show: Boolean
    ) : ViewCommand<EditProfileView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showProgress(show)
        }
    }
}
