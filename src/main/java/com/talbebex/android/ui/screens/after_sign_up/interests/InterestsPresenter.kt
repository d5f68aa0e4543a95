/*
 * Loads interests for the view and saves the user's choice. The init block forwards each emission
 * of the interest stream to showInterests. onNextClicked turns on progress, sends the chosen ids
 * as a profile update, then moves to the next screen on completion or hides progress on error.
 */
package com.talbebex.android.ui.screens.after_sign_up.interests

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.domain.models.user.UpdateUserProfileModel
import moxy.InjectViewState

@InjectViewState
class InterestsPresenter : BasePresenter<InterestsView>() {
    init {
        dataManager
                .observableInterests()
                .doOnNext { viewState.showInterests(it) }
                .bindSubscribe()
    }

    fun onNextClicked(items: List<InterestDataModel>) {
        viewState.showProgress(true)
        dataManager
                .updateUserProfileInformation(
                        UpdateUserProfileModel(interests = items.map { it.id })
                )
                .doOnComplete { viewState.showNextScreen() }
                .doOnError { viewState.showProgress(false) }
                .bindSubscribe()
    }

}
