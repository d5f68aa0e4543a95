/*
 * Popup and message commands that presenters send to their views. Each is annotated with
 * OneExecutionStateStrategy, so a call made while no view is attached is kept and delivered once
 * to the next attached view, then dropped rather than repeated on later reattachments.
 */
package com.talbebex.android.base.mvp

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PopupView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWebViewSimplePopup(url: String)

    /**
     * actionColorOnNegative defaults to false; the flag is passed to the popup as
     * actionColorOnNegativeBtn.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmationPopup(
            title: String,
            message: String,
            positive: String,
            negative: String,
            requestCode: Int,
            actionColorOnNegative: Boolean = false,
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPermissionsPopup(request: Int, vararg permissions: String)
}
