/*
 * Declares what the network screen can be told to do. Through Moxy strategy annotations it also
 * sets which calls persist as replayable state and which run only once. NetworkView$$State matches
 * these choices in each of its commands.
 */
package com.talbebex.android.ui.screens.network

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This is the default for any method without its own annotation, such as the items, title,
 * progress and picker-mode calls. For those, only the latest call is kept for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface NetworkView : BaseView {

    fun showNetworkItems(items: List<NetworkAdapterItem>)
    fun showNetworkTitle(title: String)
    fun showFetchedProgress(show: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUserProfile(userProfilePreviewLauncher: UserProfilePreviewLauncher)
    fun showPickerMode(show: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun pickUserAndClose(friendId: Long)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun pickUserForAdminAndClose(providerId: Long, friendId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun pickGymAndClose(providerId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUsersForProvider(providerId: Long, providerName: String, requestCode: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGymProfile(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher)

    /**
     * These are integer mode values, 0 and 1. showPickerMode itself takes a Boolean.
     */
    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_PICKER = 1
    }
}
