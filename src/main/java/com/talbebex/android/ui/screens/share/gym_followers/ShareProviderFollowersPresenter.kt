/*
 * Pushes the provider, the logged-in user and, if the launcher has a non-zero event id, the event
 * to the view as their observables emit, starting in init. onPost creates a post for that provider
 * and event, then refreshes the feed, and closes the screen only once both complete.
 */
package com.talbebex.android.ui.screens.share.gym_followers

import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import moxy.InjectViewState

@InjectViewState
class ShareProviderFollowersPresenter(val previewLauncher: ShareProviderFollowersPreviewLauncher) :
    BasePresenter<ShareProviderFollowersView>() {

    init {
        dataManager.observeProviderProfile(providerId = previewLauncher.providerId)
            .doIfPresent {
                viewState.showProvider(it)
            }
            .bindSubscribe()
        dataManager.observeUserProfile(userProfileId = dataManager.currentLoginUserId)
            .doIfPresent {
                viewState.showUser(it)
            }
            .bindSubscribe()
        // An event id of 0 means the post is not attached to an event
        if (previewLauncher.eventId != 0L) {
            dataManager
                .observeEvent(previewLauncher.eventId)
                .filterOutOptional()
                .doOnNext {
                    viewState.showEvent(it)
                }
                .bindSubscribe()
        }

    }

    fun onPost(text: String) {
        viewState.closeKeyboard()
        // Returns before progress is shown, so an offline tap only hides the keyboard.
        if (!checkInternetConnections()) return

        viewState.showProgress(true)
        dataManager.createPost(providerId = previewLauncher.providerId, text = text, eventId = previewLauncher.eventId)
            .andThen(dataManager.requestFeed())
            .doOnComplete {
                viewState.closeWithSuccess()
            }.doOnError {
                viewState.showProgress(false)
            }.bindSubscribe()
    }
}
