/*
 * Keeps the current search text in a BehaviorSubject and turns it into a list of users for the
 * launcher's provider. On attach it sets the title and picker mode, then subscribes a pipeline in
 * which each distinct query switches to a new data-manager stream that leaves out excludeUserIds.
 * Each emitted list hides the progress bar and is shown. Construction first shows the progress bar
 * and fires the customer and follower requests.
 */
package com.talbebex.android.ui.screens.network.users.list

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens._base.ProviderPresenterHelper
import com.talbebex.android.ui.screens._base.UserPresenterHelper
import io.reactivex.subjects.BehaviorSubject
import moxy.InjectViewState

@InjectViewState
class UserListPresenter(
        val userListPreviewLauncher: UserListPreviewLauncher
) : BasePresenter<UserListView>(),
        ProviderPresenterHelper by ProviderPresenterHelper.Impl(),
        UserPresenterHelper by UserPresenterHelper.Impl() {

    /**
     * Seeded with an empty query, so the pipeline gets a first value as soon as it subscribes,
     * before any typing.
     */
    private val searchSubject : BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * Runs on every attach, so the title, picker mode and a new pipeline subscription are set up
     * again for each view.
     */
    override fun attachView(view: UserListView?) {
        super.attachView(view)
        viewState.showTitle(userListPreviewLauncher.name)
        viewState.showPickerMode(userListPreviewLauncher.pickerMode)
        observeProviderUsersList()
    }

    fun onUserClicked(userProfileDataModel: UserProfileDataModel) {
        viewState.pickUserAndClose(userListPreviewLauncher.providerId, userProfileDataModel.id)
    }

    private fun observeProviderUsersList() {
        // distinctUntilChanged drops repeats. Typing "ab" and then submitting "ab" causes only one
        // lookup. switchMap drops the previous query's stream when a new query arrives.
        searchSubject.debounce()
                .distinctUntilChanged()
                .switchMap { query ->
                    dataManager.observeProviderFollowersAndCustomers(userListPreviewLauncher.providerId, query, userListPreviewLauncher.excludeUserIds)
                }
                .map { mapToUserListAdapterItems(it) }
                .doOnNext {
                    viewState.showFetchedProgress(false)
                    viewState.showItems(it)
                }
                .bindAttachedSubscribe()
    }

    fun onSearchChanged(query : String) {
        searchSubject.onNext(query)
    }

    /**
     * addAll compiles only because UserProfileDataModel is a UserListAdapterItem.
     */
    private fun mapToUserListAdapterItems(list: List<UserProfileDataModel>): MutableList<UserListAdapterItem> {
        return mutableListOf<UserListAdapterItem>().apply {
            addAll(list)
        }
    }

    /**
     * Runs before any view is attached; Moxy's viewState keeps the progress command and passes it
     * on when a view attaches. The results of both requests are ignored here; the list comes from
     * observeProviderFollowersAndCustomers.
     */
    init {
        viewState.showFetchedProgress(true)
        dataManager.requestProviderCustomers(userListPreviewLauncher.providerId).subscribe({}, {})
        dataManager.requestProviderFollowers(userListPreviewLauncher.providerId).subscribe({}, {})
    }

}
