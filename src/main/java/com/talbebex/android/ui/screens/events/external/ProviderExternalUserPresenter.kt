/*
 * Streams the provider's external users, removes those whose ids the launcher excludes, and sends
 * the rest to the view. Tapping a user or creating a new one closes the screen with that user's
 * id.
 */
package com.talbebex.android.ui.screens.events.external

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.ExternalUserDataModel

import moxy.InjectViewState

@InjectViewState
class ProviderExternalUserPresenter(
    val previewLauncher: ProviderExternalUserPreviewLauncher
) : BasePresenter<ProviderExternalUserView>() {

    /**
     * Subscribes at construction, so the list starts loading as soon as the presenter exists.
     */
    init {
        dataManager.observeExternalProviderUsers(previewLauncher.providerId)
            .map {
                it.filterNot { user -> previewLauncher.excludeUsersIds.contains(user.id) }
            }.doOnNext {
                viewState.showUsers(it)
            }.bindSubscribe()
    }

    fun onUserClicked(externalUserDataModel: ExternalUserDataModel) {
        viewState.closeWithSuccess(externalUserDataModel.id)
    }


    fun onCreateNewUser(fName: String, lName: String, email: String) {
        // Without a connection it returns before any progress is shown or any request is made.
        if (!checkInternetConnections()) return
        viewState.showProgress(true)
        dataManager.createNewExternalUser(previewLauncher.providerId, fName, lName, email)
            .doOnSuccess {
                viewState.closeWithSuccess(it.id)
            }
            .doFinally { viewState.showProgress(false) }
        .bindSubscribe()
    }
}
