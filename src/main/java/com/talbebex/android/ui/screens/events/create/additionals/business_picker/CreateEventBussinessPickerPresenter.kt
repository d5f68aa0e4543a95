/*
 * Shows the title from the launcher straight away. It then combines the user's permissions with
 * the user's trainer providers and sends the view every provider for which the user holds at least
 * one permission in withPermissions. A tap routes by openTheNextScreen: 1 starts a business event
 * for that provider, 2 starts a share-with-followers post.
 */
package com.talbebex.android.ui.screens.events.create.additionals.business_picker

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import com.talbebex.android.ui.screens._base.ProviderPresenterHelper
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import moxy.InjectViewState

@InjectViewState
class CreateEventBussinessPickerPresenter(
    val previewLauncher: CreateEventBussinessPickerPreviewLauncher
) : BasePresenter<CreateEventBusinessPickerView>(),
    ProviderPresenterHelper by ProviderPresenterHelper.Impl() {

    init {
        viewState.showTitle(previewLauncher.title, previewLauncher.subTitle)
        // combineLatest emits only after both sources have emitted once, then refilters whenever
        // either one changes. With withPermissions [A, B], a provider where the user holds only B
        // is kept. If withPermissions is empty, every provider is dropped.
        val providerFlowable = Observable.combineLatest(
            dataManager.observeUserPermissions(dataManager.currentLoginUserId),
            dataManager.observeTrainerProviders(dataManager.currentLoginUserId),
            BiFunction { userPermission: UserPermissionsDataModel, providers: List<ProviderProfileDataModel> ->
                // Keep providers where the user holds at least one of the required permissions
                providers.filter { provider ->
                    previewLauncher.withPermissions.find { userPermission.hasPermission(provider.id, it) } != null
                }
            }
        )
            .doOnNext {
                viewState.showProviders(it)
            }
        bindSubscribe(providerFlowable)
    }

    fun onProviderClicked(provider: ProviderProfileDataModel) {
        // Any value other than 1 or 2 makes the click do nothing.
        if (previewLauncher.openTheNextScreen == 1) {
            viewState.showCreateBusinessEvent(
                CreateEventBusinessPreviewLauncher(
                    provider.id,
                    0L,
                    previewLauncher.selectedDate,
                    true
                )
            )
        } else if (previewLauncher.openTheNextScreen == 2) {
            viewState.showCreateBusinessPost(
                ShareProviderFollowersPreviewLauncher(
                    provider.id
                )
            )
        }
    }


}
