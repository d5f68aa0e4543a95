/*
 * Declares what the profile screen's presenter can ask its view to do, adding profile-specific
 * display and navigation calls to the BaseView and ProgressView contracts. The StateStrategyType
 * annotations choose how the view state queues each call. Display calls keep their latest value
 * for replay, and navigation calls run once.
 */
package com.talbebex.android.ui.screens.main.my_profile

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.courses.booking.list.legacy.UserCourseBookingsLauncher
import com.talbebex.android.ui.screens.events.booking.list.legacy.UserEventBookingsLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.main.my_profile.participation.ParticipationProvidersLauncher
import com.talbebex.android.ui.screens.network.NetworkPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.purchase.list.OnDemandObjectPurchaseListLauncher
import com.talbebex.android.ui.screens.packages.purchase.list.PackagePurchaseListLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This interface-level default applies to every method here that lacks its own annotation. So each
 * display method keeps only its newest call queued: after two showGyms calls made while detached,
 * only the second list is replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface MyProfileView : BaseView, ProgressView {

    /*
     * Base
     */

    fun showUserDetails(user: UserProfileDataModel)

    /**
     * Boolean methods like this toggle a part of the screen. Under the default strategy the last
     * value sent is the one a recreated view shows.
     */
    fun showFetchingProgressDetails(show: Boolean)

    fun showPrompt(show: Boolean)

    fun showPurchasedPackage(show: Boolean)

    fun showParticipationInformation(show: Boolean)

    fun showCourses(show: Boolean)

    fun showOnDemandObjects(show: Boolean)

    fun showSubProfiles(show: Boolean)

    /**
     * Nothing here rules out an empty list. The view receives whatever list was sent last.
     */
    fun showFriends(list: List<UserProfileDataModel>)

    fun showGyms(list: List<ProviderProfileDataModel>)

    fun showInstructorsAt(list: List<ProviderProfileDataModel>)

    /*
     * Navigation
     */

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMyNetwork(networkPreviewLauncher: NetworkPreviewLauncher)

    /**
     * The method-level annotation overrides the interface default, so opening this screen happens
     * once and does not repeat when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUserProfileScreen(userProfilePreviewLauncher: UserProfilePreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEditProfileScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSettingsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGymDetails(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPackages(packagesPreviewLauncher: PackagePurchaseListLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSearchScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInviteFriendsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationProvidersScreen(participationProvidersLauncher: ParticipationProvidersLauncher)

    /**
     * This screen is identified by a raw user id, while the legacy variants below take a launcher
     * object instead.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationInformationScreen(userId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCourseBookingsScreen(userId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCourseBookingsLegacyScreen(userCourseBookingsLauncher: UserCourseBookingsLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEventBookingsScreen(userId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEventBookingsLegacyScreen(userEventBookingsLauncher: UserEventBookingsLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOnDemandPurchasesScreen(launcher: OnDemandObjectPurchaseListLauncher)

    /**
     * A navigation method added without this annotation would fall back to the default and replay
     * every time a view attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSubProfilesScreen()
}
