/*
 * Loads the address book contacts together with the current user's friends, shows the contacts,
 * and sends invitations. The init subscription combines both streams. As a side effect it caches
 * friend ids in currentUserFriends, so isUserInMyNetwork answers synchronously from the latest
 * emission. Progress shows at start and hides on each emission and when the stream terminates.
 */
package com.talbebex.android.ui.screens.invite_user.address_book

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.UserContactDataModel
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens._base.UserPresenterHelper
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import moxy.InjectViewState

@InjectViewState
class AddressBookPresenter : BasePresenter<AddressBookView>(), UserPresenterHelper by UserPresenterHelper.Impl() {

    // ids of the users in the current user's network, for detecting whether a user from the address book is a friend of the current user
    private var currentUserFriends: List<Long> = emptyList()

    init {
        viewState.showProgress(true)

        // combineLatest emits only after both sources have emitted at least once. Each later
        // change to the friends list re-emits the same contacts and refreshes the cached ids.
        val disposable = Observable.combineLatest(
                dataManager.observeUserNetwork(dataManager.getCurrentLoginUserId(), UserNetworkDataModel.STATE_FRIENDS),
                dataManager.findAddressBookUsers().toObservable(),
                BiFunction { userNetwork: List<UserNetworkDataModel>, addressBookUsers: List<UserContactDataModel> ->
            currentUserFriends = userNetwork.map { it.userProfileDataModel.id }
            return@BiFunction addressBookUsers
        })
                .doOnNext { list ->
                    viewState.showUsers(list)
                    viewState.showProgress(false)
                }
                .doFinally {
                    viewState.showProgress(false)
                }
        bindSubscribe(disposable)
    }

    fun onUserClicked(userProfileDataModel: UserProfileDataModel) {
        // Tapping the current user's own entry opens nothing.
        if (userProfileDataModel.amI) return
        viewState.showUserDetails(UserProfilePreviewLauncher(userProfileDataModel.id))
    }

    fun isUserInMyNetwork(userId: Long, callback: (Boolean) -> Unit) {
        // Before the first combined emission the list is empty, so every user reports false.
        callback(currentUserFriends.contains(userId))
    }

    fun onInviteClicked(list: List<UserContactDataModel>) {
        viewState.showProgress(true)
        val disposable = dataManager
                .sendInvitations(list.map { usersContact -> usersContact.formattedEmails to usersContact.name })
                .doOnComplete { viewState.closeWithSuccess() }
                .doOnError { viewState.showProgress(false) }
        bindSubscribe(disposable)
    }
}
