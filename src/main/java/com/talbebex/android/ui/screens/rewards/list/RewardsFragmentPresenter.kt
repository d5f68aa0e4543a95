/*
 * Drives the rewards list screen by merging the user profile, partner rewards, the
 * available/claimed toggle and the country list into one snapshot and rendering it. While the
 * profile has no country code, a country picker replaces the rewards list, and choosing a country
 * saves it and then requests rewards. Refetch requests pass through a throttled subject that asks
 * for rewards and, when no country is set, for countries too. The render step writes
 * canUpdateCountries and the refetch step reads it, so the refetch step acts on the latest
 * snapshot. The init block puts the view into a loading state before any data arrives.
 */
package com.talbebex.android.ui.screens.rewards.list

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.domain.data_models.PartnerRewardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.rewards.PartnerRewardModel
import com.talbebex.android.domain.models.user.UpdateUserProfileModel
import com.talbebex.android.ui.screens.rewards.details.RewardDetailsPreviewLauncher

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Calendar
import java.util.concurrent.TimeUnit

import moxy.InjectViewState

@InjectViewState
class RewardsFragmentPresenter : BasePresenter<RewardsFragmentView>() {

    /**
     * Set to true only while the last rendered profile has an empty country code.
     */
    var canUpdateCountries = false
    /**
     * Starts as true, so the available tab is the first one shown.
     */
    val filterAvailable: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    /**
     * The emitted value is ignored. Because the subject starts with a default value, the throttled
     * pipeline gets one emission as soon as it is subscribed, which triggers an initial fetch.
     */
    val refetchData: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    init {
        viewState.showFilters(false)
        viewState.showCountryPicker(false)
        viewState.showNoRewardsMessage(false)
        viewState.showProgress(true)

        // Refetch requests are served at most once per minute
        bindSubscribe(
            refetchData
                .throttleFirst(1, TimeUnit.MINUTES)
                .doOnNext {
                    dataManager
                        .requestAvailableRewards()
                        .subscribe({}, {})

                    // Countries are requested only while the picker is needed, for example when
                    // the profile's countryCode is empty.
                    if (canUpdateCountries) {
                        dataManager
                            .requestCountries()
                            .subscribe({}, {})
                    }
                }
        )
    }

    override fun attachView(view: RewardsFragmentView) {
        super.attachView(view)

        // combineLatest waits until all four sources have emitted at least once, then re-renders
        // whenever any of them changes, including a tab switch.
        bindAttachedSubscribe(
            Observable
                .combineLatest(
                    dataManager
                        .observeUserProfile(dataManager.currentLoginUserId)
                        .filterOutOptional(),
                    dataManager
                        .observePartnerRewards(),
                    filterAvailable,
                    dataManager
                        .observeCountries(),
                    Function4<UserProfileDataModel, List<PartnerRewardDataModel>, Boolean, List<CountryDataModel>, RewardsDataSet> { userProfile, partnerRewards, showAvailable, countries -> RewardsDataSet(userProfile, partnerRewards, showAvailable, countries) }
                )
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    viewState.showUserProfile(it.userProfile)
                    viewState.showProgress(false)
                    viewState.showCountryPicker(false)

                    if (it.userProfile.countryCode.isEmpty()) {
                        canUpdateCountries = true
                        viewState.showFilters(false)
                        viewState.showCountryPicker(
                            true, it
                                .countries
                                .filter { it.rewardsAvailable }
                        )
                        viewState.showRewards(emptyList())
                    }
                    else {
                        canUpdateCountries = false
                        // Claimed rewards are always kept. An unclaimed reward is kept only if it
                        // is active and now falls inside its date window, where a dateEnd of 0
                        // means it has no end. For example, an active, unclaimed reward with start
                        // 1000 and end 0, checked at now 5000, is kept.
                        val partnerRewards = it
                            .partnerRewards
                            .filter {
                                val currentTS = Calendar.getInstance().timeInMillis
                                (it.status == PartnerRewardModel.STATUS_ACTIVE &&
                                    it.dateStart <= currentTS &&
                                    (it.dateEnd >= currentTS || it.dateEnd == 0L) &&
                                    !it.isClaimed) || it.isClaimed
                            }

                        // The same rule is split by tab: the available tab keeps active,
                        // in-window, unclaimed rewards, and the claimed tab keeps only claimed
                        // ones.
                        val filteredRewards = it
                            .partnerRewards
                            .filter { reward ->
                                val currentTS = Calendar.getInstance().timeInMillis
                                (it.showAvailable && reward.status == PartnerRewardModel.STATUS_ACTIVE &&
                                        reward.dateStart <= currentTS &&
                                        (reward.dateEnd >= currentTS || reward.dateEnd == 0L) &&
                                        !reward.isClaimed) || (!it.showAvailable && reward.isClaimed)
                            }

                        // The filters are shown if either tab would list something.
                        viewState.showFilters(partnerRewards.isNotEmpty())
                        // The empty message is shown only on the available tab.
                        viewState.showNoRewardsMessage(filteredRewards.isEmpty() && it.showAvailable)

                        viewState
                            .showAvailableTab(it.showAvailable)
                        viewState
                            .showRewards(filteredRewards)
                    }
                }
        )
    }

    fun onCountrySelected(countryCode: CountryDataModel) {
        // With no connection the method returns before showing progress, so the view state is left
        // unchanged.
        if (!checkInternetConnections()) {
            return
        }

        viewState.showProgress(true)
        // Rewards are requested only after the profile update completes, and doFinally hides the
        // progress on success or error.
        bindSubscribe(
            dataManager
                .updateUserProfileInformation(UpdateUserProfileModel(countryCode = countryCode.countryCode))
                .andThen(dataManager.requestAvailableRewards())
                .doFinally { viewState.showProgress(false) }
        )
    }

    fun onAvailableClicked() {
        filterAvailable.onNext(true)
    }

    fun onClaimedClicked() {
        filterAvailable.onNext(false)
    }

    fun onRewardPointsClicked() {
        viewState.showMyRewardPointsScreen()
    }

    fun onRewardClicked(partnerRewardDataModel: PartnerRewardDataModel) {
        viewState.showRewardDetails(RewardDetailsPreviewLauncher(partnerRewardDataModel.id, partnerRewardDataModel.title))
    }

    override fun refetchData() {
        // throttleFirst ignores further requests for one minute after each accepted one.
        refetchData.onNext(0)
    }

    private class RewardsDataSet(
        val userProfile: UserProfileDataModel,
        val partnerRewards: List<PartnerRewardDataModel>,
        val showAvailable: Boolean,
        val countries: List<CountryDataModel>
    )
}
