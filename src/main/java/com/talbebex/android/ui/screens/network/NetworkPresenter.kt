/*
 * Drives a screen that lists either a user's network or a provider's followers, chosen by the
 * launcher's idType when the view attaches. For a user, the network shows providers and, unless a
 * feature flag hides them, friends. Data from dataManager streams is turned into adapter items
 * with title rows and sent to the view, which also clears the progress indicator set in init.
 * networkFragmentMode decides whether a tap opens a profile or picks an item and closes. In picker
 * mode, a provider tap depends on permissions loaded only for the current user's own network, and
 * may lead to a user-selection step whose result returns through onActivityResult.
 */
package com.talbebex.android.ui.screens.network

import android.app.Activity
import android.content.Intent
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens._base.ProviderPresenterHelper
import com.talbebex.android.ui.screens._base.TitleAdapterItem
import com.talbebex.android.ui.screens._base.UserPresenterHelper
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import io.reactivex.Observable
import io.reactivex.functions.Function3
import moxy.InjectViewState

@InjectViewState
class NetworkPresenter(
    val networkPreviewLauncher: NetworkPreviewLauncher, val networkFragmentMode: Int
) : BasePresenter<NetworkView>(),
    ProviderPresenterHelper by ProviderPresenterHelper.Impl(),
    UserPresenterHelper by UserPresenterHelper.Impl() {

    /**
     * Set only when the current user views their own network; until then
     * checkAdminDirectPermission ignores provider taps.
     */
    private lateinit var userPermissionsDataModel: UserPermissionsDataModel

    /**
     * Picker mode and the loading indicator are set once at construction, before attachView starts
     * the streams whose first emission hides the indicator.
     */
    init {
        prepareViewMode()

        viewState.showFetchedProgress(true)
    }

    override fun attachView(view: NetworkView) {
        super.attachView(view)
        // Any idType other than USER_ID, including GYM_ID, is treated as a provider, and its
        // followers are shown.
        if (networkPreviewLauncher.idType == NetworkPreviewLauncher.USER_ID) {
            observeUserNetwork()
        } else {
            observeProviderFollowers()
        }
    }

    fun onFriendClicked(userProfileDataModel: UserProfileDataModel) {
        // 0: network mode, 1: picker mode
        when (networkFragmentMode) {
            NetworkView.MODE_DEFAULT -> {
                viewState.showUserProfile(
                    UserProfilePreviewLauncher(
                        userProfileDataModel.id, userProfileDataModel.firstName
                    )
                )
            }
            NetworkView.MODE_PICKER -> {
                viewState.pickUserAndClose(userProfileDataModel.id)
            }
        }
    }

    fun onGymClicked(providerProfileDataModel: ProviderProfileDataModel) {
        // 0: network mode, 1: picker mode
        when (networkFragmentMode) {
            NetworkView.MODE_DEFAULT -> {
                viewState.showGymProfile(
                    ProviderProfilePreviewLauncher(
                        providerProfileDataModel.id
                    )
                )
            }
            NetworkView.MODE_PICKER -> {
                // In picker mode a provider is not picked at once; the outcome depends on the
                // current user's permissions for it.
                checkAdminDirectPermission(providerProfileDataModel)
            }
        }
    }

    private fun prepareViewMode() {

        if (networkFragmentMode == NetworkView.MODE_PICKER) {
            viewState.showPickerMode(true)
        }
    }

    private fun observeUserNetwork() {
        // combineLatest emits only after all three streams have emitted at least once, then again
        // whenever any of them emits, and it rebuilds the whole list each time.
        val disposable = Observable.combineLatest(
            dataManager.observeUserNetwork(
                networkPreviewLauncher.id, UserNetworkDataModel.STATE_FRIENDS
            ),
            dataManager.observeUserProviders(networkPreviewLauncher.id),
            dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_USER_FRIENDS),
            Function3 { friends: List<UserNetworkDataModel>,
                        providers: List<ProviderProfileDataModel>,
                        isRemoveFriendsFlagEnabled: Boolean ->
                val users = mutableListOf<UserProfileDataModel>()
                // Only the profile of each friends-state network entry is kept.
                friends.forEach {
                    users.add(it.userProfileDataModel)
                }

                mapToNetworkAdapterItems(users, providers, isRemoveFriendsFlagEnabled)
            }).doOnNext { networkList ->
            viewState.showFetchedProgress(false)
            viewState.showNetworkItems(networkList)
        }
        bindAttachedSubscribe(disposable)

        // Another person's network gets a title formatted with their name. Only the current user's
        // own network loads permissions, because picker-mode provider taps need them.
        if (!networkPreviewLauncher.isCurrentUser) {
            val title = application.getString(R.string.network_title, networkPreviewLauncher.name)
            viewState.showNetworkTitle(title)
        } else {
            // get permissions to check if user can send message to this provider
            // in order to show users with access when proceeding
            val disposablePermissions =
                dataManager.observeUserPermissions(dataManager.getCurrentLoginUserId())
                    .first(UserPermissionsDataModel(emptyList())).doOnSuccess {
                        // first keeps a single snapshot. If the stream completes without emitting,
                        // it falls back to an empty permission list, so the field is still set.
                        // Later permission changes are not seen.
                        userPermissionsDataModel = it
                    }
            bindSubscribe(disposablePermissions)
        }
    }

    private fun observeProviderFollowers() {
        // Followers are user profiles, listed under a single followers title row.
        val disposable = dataManager.observeProviderFollowers(networkPreviewLauncher.id)
            .map { mapToGymNetworkAdapterItems(it) }.doOnNext { networkList ->
                viewState.showFetchedProgress(false)
                viewState.showNetworkItems(networkList)
            }
        bindAttachedSubscribe(disposable)

        // Unlike the user case, the launcher's name is used as the title unchanged.
        viewState.showNetworkTitle(networkPreviewLauncher.name)
    }

    private fun mapToNetworkAdapterItems(
        users: MutableList<UserProfileDataModel>,
        gyms: List<ProviderProfileDataModel>,
        isRemoveFriendsFlagEnabled: Boolean
    ): List<NetworkAdapterItem> {
        val list = mutableListOf<NetworkAdapterItem>()
        // The providers title is always present. For example, with the flag on and two providers,
        // the list is [title, p1, p2]; with the flag off and no friends, it is [title, p1, p2,
        // friends title].
        list.add(TitleAdapterItem(application.getString(R.string.network_fitness_providers)))
        if (gyms.isNotEmpty()) {
            list.addAll(gyms)
        }
        if (!isRemoveFriendsFlagEnabled) {
            list.add(TitleAdapterItem(application.getString(R.string.network_friends)))
            if (users.isNotEmpty()) {
                list.addAll(users)
            }
        }

        return list
    }

    private fun mapToGymNetworkAdapterItems(list: List<UserProfileDataModel>): List<NetworkAdapterItem> {
        val items = mutableListOf<NetworkAdapterItem>()
        items.add(TitleAdapterItem(application.getString(R.string.network_followers)))

        // The title row is added even for an empty follower list, so the result always has at
        // least one item.
        items.addAll(list)

        return items
    }

    private fun checkAdminDirectPermission(providerProfileDataModel: ProviderProfileDataModel) {
        // If permissions are not loaded yet, the tap is ignored.
        if (this::userPermissionsDataModel.isInitialized) {
            // With the "directMessage" permission, a user must first be chosen for this provider
            // under REQUEST_USER; otherwise the provider itself is picked and the screen closes.
            if (userPermissionsDataModel.hasPermission(providerProfileDataModel.id, "directMessage")) {
                viewState.showUsersForProvider(
                    providerProfileDataModel.id, providerProfileDataModel.name, REQUEST_USER
                )
            } else {
                viewState.pickGymAndClose(providerProfileDataModel.id)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_USER -> {
                // Cancelled results and null data are ignored. Missing extras read as 0.
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        val friendId = it.getLongExtra("EXTRA_PICKED_FRIEND_ID", 0)
                        val gymId = it.getLongExtra("EXTRA_PICKED_GYM_ID", 0)
                        viewState.pickUserForAdminAndClose(gymId, friendId)
                    }

                }
            }
        }
    }

    companion object {
        /**
         * Marks the user-selection step started from checkAdminDirectPermission so
         * onActivityResult can recognise its result.
         */
        private const val REQUEST_USER = 1
    }
}
