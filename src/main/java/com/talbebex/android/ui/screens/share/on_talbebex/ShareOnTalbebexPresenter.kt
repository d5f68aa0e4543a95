/*
 * Loads the current user's network entries in STATE_FRIENDS and sends their profiles to the view
 * on every emission. When the user shares, it picks the gym or event endpoint by the launcher's
 * type and closes the screen on success. Errors go to handleError.
 */
package com.talbebex.android.ui.screens.share.on_talbebex

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import moxy.InjectViewState

@InjectViewState
class ShareOnTalbebexPresenter(val previewLauncher: ShareOnTalbebexPreviewLauncher) :
    BasePresenter<ShareOnTalbebexView>() {

    init {
        bindSubscribe(
            dataManager
                .observeUserNetwork(dataManager.getCurrentLoginUserId(), UserNetworkDataModel.STATE_FRIENDS)
                .doOnNext { users ->
                    viewState.showUsers(users.map { it.userProfileDataModel })
                })
    }

    fun onShareClicked(users: List<UserProfileDataModel>) {
        // If checkInternetConnections returns false, nothing is sent and the screen stays open.
        if (!checkInternetConnections()) return
        // Only GYM goes to shareGym. EVENT or any other value falls through to shareEvent.
        if (previewLauncher.type == ShareOnTalbebexPreviewLauncher.GYM) {
            dataManager
                .shareGym(previewLauncher.id, users.map { it.id })
                .subscribe({ viewState.closeWithSuccess() }, { handleError(it) })

        } else {
            dataManager.shareEvent(previewLauncher.id, users.map { it.id }).subscribe({ viewState.closeWithSuccess() }, { handleError(it) })

        }
    }


}
