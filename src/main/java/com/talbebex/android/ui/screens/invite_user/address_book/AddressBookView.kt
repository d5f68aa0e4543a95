/*
 * Declares the address book screen's view calls on top of BaseView and ProgressView. The
 * interface-level AddToEndSingleStrategy keeps the latest user list for replay, while user details
 * and closing are one-shot commands.
 */
package com.talbebex.android.ui.screens.invite_user.address_book

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.UserContactDataModel
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AddressBookView : BaseView, ProgressView {
    fun showUsers(items: List<UserContactDataModel>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showUserDetails(userProfilePreviewLauncher: UserProfilePreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeWithSuccess()
}
