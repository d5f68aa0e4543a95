/*
 * Declares the calls a presenter makes on the attendance management screen.
 * EventManageAttandanceView$$State implements it and wraps each method in a queued command.
 */
package com.talbebex.android.ui.screens.events.manage

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.ui.screens.customers.create.CustomerCreateLauncher
import com.talbebex.android.ui.screens.events.external.ProviderExternalUserPreviewLauncher
import com.talbebex.android.ui.screens.network.users.list.UserListPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation use AddToEndSingleStrategy, so the latest call of each is
 * kept and replayed to a reattaching view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface EventManageAttandanceView : BaseView, ProgressView {
    fun closeWithSuccess()
    fun showUsers(eventManageAttandanceAdapterItems: List<EventManageAttandanceAdapterItem>)
    fun enableRightToolbar(show: Boolean)
    fun showAttendeesCount(count: Int, limit: Int)
    fun showExternalUserPicker(externalGymUserPreviewLauncher: ProviderExternalUserPreviewLauncher, request: Int)
    fun showEventAttendeeAddingOptions(request: Int)

    /**
     * Opening another screen is one-shot, so a reattached view does not open it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCustomerListScreen(launcher: UserListPreviewLauncher, requestCode: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCustomerCreateScreen(launcher: CustomerCreateLauncher, requestCode: Int)
}
