/*
 * Buffers and forwards calls made on a CourseListView so a presenter can call it whether or not a
 * view is attached. Each method wraps its arguments in a ViewCommand and passes it to
 * viewCommands.beforeApply so the command's strategy can record it. It then calls the same method
 * on every attached view and finally calls afterApply. AddToEndSingleStrategy commands keep only
 * their newest copy for replay to a view that attaches later, while OneExecutionStateStrategy
 * commands are meant to reach a view once. Every method follows this before, deliver, after order,
 * and the strategies rely on it.
 */
package com.talbebex.android.ui.screens.courses.list

import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CourseListView$$State` : MvpViewState<CourseListView>(), CourseListView {

    /**
     * Records the command before checking for views, so a list sent while no view is attached is
     * still kept and can be shown once a view attaches.
     */
    override fun showCourses(list: List<com.talbebex.android.ui.screens.courses.list.CourseListAdapterItem>) {
        val showCoursesCommand = ShowCoursesCommand(list)
        viewCommands.beforeApply(showCoursesCommand)
        // Returning here skips afterApply, so the command stays queued exactly as beforeApply left
        // it until a view attaches and the state is replayed.
        if (hasNotView()) return
        for (view in views) {
            view.showCourses(list)
        }
        // Runs only after every attached view has received the call, giving the strategy the
        // chance to prune the command once it has been delivered.
        viewCommands.afterApply(showCoursesCommand)
    }

    /**
     * Holds the list itself so the same items can be re-applied to a view attached later; under
     * AddToEndSingleStrategy an older showCourses command gives way to this one.
     */
    inner class ShowCoursesCommand(val list: List<com.talbebex.android.ui.screens.courses.list.CourseListAdapterItem>) : ViewCommand<CourseListView>("showCourses", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CourseListView) {
            mvpView.showCourses(list)
        }
    }

    /**
     * With AddToEndSingleStrategy only the last flag is replayed: calling true and then false
     * leaves only false, so a recreated view does not show a spinner that has already been hidden.
     */
    override fun showFetchingProgress(show: Boolean) {
        val showFetchingProgressCommand = ShowFetchingProgressCommand(show)
        viewCommands.beforeApply(showFetchingProgressCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showFetchingProgress(show)
        }
        viewCommands.afterApply(showFetchingProgressCommand)
    }

    inner class ShowFetchingProgressCommand(val show: Boolean) : ViewCommand<CourseListView>("showFetchingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CourseListView) {
            mvpView.showFetchingProgress(show)
        }
    }

    override fun showCourseDetails(providerCourseDetailsLauncher: ProviderCourseDetailsLauncher) {
        val showCourseDetailsCommand = ShowCourseDetailsCommand(providerCourseDetailsLauncher)
        viewCommands.beforeApply(showCourseDetailsCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showCourseDetails(providerCourseDetailsLauncher)
        }
        viewCommands.afterApply(showCourseDetailsCommand)
    }

    /**
     * OneExecutionStateStrategy keeps a recreated view from receiving this call again, so the
     * details screen is not opened a second time after the view is rebuilt.
     */
    inner class ShowCourseDetailsCommand(val providerCourseDetailsLauncher: ProviderCourseDetailsLauncher) : ViewCommand<CourseListView>("showCourseDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseListView) {
            mvpView.showCourseDetails(providerCourseDetailsLauncher)
        }
    }

    /**
     * Takes no arguments, so each call builds a fresh command; it is delivered once and is not
     * replayed.
     */
    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardCommand)
        if (hasNotView()) return
        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(closeKeyboardCommand)
    }

    inner class CloseKeyboardCommand : ViewCommand<CourseListView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseListView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val showSimplePopupCommand = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(showSimplePopupCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(showSimplePopupCommand)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CourseListView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseListView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val showErrorPopupCommand = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(showErrorPopupCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(showErrorPopupCommand)
    }

    /**
     * Error and simple popups use separate command classes but the same one-shot strategy, so
     * neither pops up again when the view is recreated.
     */
    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CourseListView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseListView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * All six values, requestCode included, are stored in the command unchanged, so a view that
     * receives it later gets exactly what the presenter passed.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val showConfirmationPopupCommand = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(showConfirmationPopupCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
        viewCommands.afterApply(showConfirmationPopupCommand)
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<CourseListView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseListView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    override fun showToast(message: String) {
        val showToastCommand = ShowToastCommand(message)
        viewCommands.beforeApply(showToastCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(showToastCommand)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<CourseListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseListView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The vararg arrives here as an array, is stored in the command as that array, and is spread
     * back into individual arguments for each attached view.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val showPermissionsPopupCommand = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(showPermissionsPopupCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(showPermissionsPopupCommand)
    }

    /**
     * Keeps the permissions as Array<out String> and spreads them again at apply time, because the
     * view method takes a vararg and not an array.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<CourseListView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseListView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val showWebViewSimplePopupCommand = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(showWebViewSimplePopupCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(showWebViewSimplePopupCommand)
    }

    /**
     * Holds only the url string, which is handed unchanged to the view's showWebViewSimplePopup
     * when the command is applied.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<CourseListView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CourseListView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
