/*
 * On view attach, loads the providers for the launcher's user and pushes each emitted list to the
 * view, substituting an empty list for null. For each provider row, it combines that provider's
 * followers with the current user's friends to get mutual followers. A provider click becomes an
 * information-screen launcher built from the provider id and the logged-in user id.
 */
package com.talbebex.android.ui.screens.main.my_profile.participation

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.participation.ParticipationInformationLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import moxy.InjectViewState

@InjectViewState
class ParticipationProvidersPresenter(val launcher: ParticipationProvidersLauncher) : BasePresenter<ParticipationProvidersView>() {

    override fun attachView(view: ParticipationProvidersView?) {
        super.attachView(view)

        // Load providers
        val providersSubscribe = dataManager.observeUserCustomerRecordProviders(launcher.userId)
                .doOnNext { viewState.showProviderProfiles(providerProfiles = it ?: listOf()) }

        bindAttachedSubscribe(providersSubscribe)
    }

    /**
     * combineLatest emits nothing until both sources have emitted once, then recomputes whenever
     * either emits again.
     */
    fun observeProviderMutualFollowers(providerId: Long): Observable<List<UserProfileDataModel>> {
        return Observable.combineLatest(
                dataManager.observeProviderFollowers(providerId),
                dataManager.observeUserNetwork(dataManager.getCurrentLoginUserId(), UserNetworkDataModel.STATE_FRIENDS),
                BiFunction { gymNetwork: List<UserProfileDataModel>, userNetwork: List<UserNetworkDataModel> ->
                    // Keep the provider's followers that are also in the current user's network
                    val userNetworkUserIds = userNetwork.map { it.userProfileDataModel.id }
                    // Example: followers with ids 1, 2, 3 and friends with ids 2, 5 yield only the
                    // follower with id 2.
                    gymNetwork.filter { userNetworkUserIds.contains(it.id) }
                })
    }

    fun onProviderClick(providerProfileDataModel: ProviderProfileDataModel) {
        viewState.showParticipationInformationScreen(ParticipationInformationLauncher(providerProfileDataModel.id, dataManager.getCurrentLoginUserId()))
    }
}
