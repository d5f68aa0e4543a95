/*
 * Declares the commands the user list presenter sends to its screen. Methods declared here default
 * to replaying only the latest call per method, while pickUserAndClose runs once and is not
 * replayed.
 */
package com.talbebex.android.ui.screens.network.users.list

import com.talbebex.android.base.mvp.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface UserListView : BaseView {

    fun showItems(items: List<UserListAdapterItem>)

    fun showTitle(title: String)

    fun showFetchedProgress(show: Boolean)

    fun showPickerMode(show: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun pickUserAndClose(providerId: Long, friendId: Long)
}
