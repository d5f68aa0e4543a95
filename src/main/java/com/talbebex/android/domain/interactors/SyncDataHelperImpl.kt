/*
 * Keeps locally held data fresh by calling the data manager: a one-off countries request after
 * login, a startup batch guarded by a stored timestamp that then hands over to a repeating
 * three-minute refresh, and a separate thirty-minute feature-flag refresh. The streams emit only
 * interval tick counts, never the fetched data.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.getInjector
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SyncDataHelperImpl(
    val preferenceHelper: PreferenceHelper,
    val currentLoginUserProvider: CurrentLoginUserProvider,
    val threadsExecutors: ThreadsExecutors
) : SyncDataHelper {
    /**
     * Resolved from the injector on every access rather than stored, so each use gets whatever
     * data manager the injector holds at that moment.
     */
    val dataManager: DataManager get() = getInjector().dataManager

    override fun syncAfterLogin(): Completable {
        // The Completable finishes once the countries request has been subscribed, without waiting
        // for it, and the empty handlers drop both its result and any error.
        return Completable.fromAction {
            dataManager.requestCountries()
                .subscribeOn(Schedulers.newThread())
                .subscribe({}, {})
        }
    }

    override fun syncAfterStart(): Observable<Long> {
        // Single.just reads the stored time when this method is called, not on subscription; with
        // the default of 0, the first startup always syncs.
        return Single.just(
            preferenceHelper.get(KEY_LAST_STARTUP_SYNC_TIME, 0L)
        ).doOnSuccess {
            val now = System.currentTimeMillis()
            // Skip the startup sync if it already ran within the last two minutes
            if (now - it <= TimeUnit.MINUTES.toMillis(2)) return@doOnSuccess
            // Saved before the requests run, so a batch that fails part-way still blocks another
            // batch for two minutes.
            preferenceHelper.save(
                KEY_LAST_STARTUP_SYNC_TIME,
                System.currentTimeMillis()
            )
            // No scheduler is set, so these calls run one after another on the subscribing thread;
            // Completable.blockingGet returns an error rather than throwing it, so a failed
            // sub-profile request does not stop the rest.
            dataManager.requestSubProfilesCompletable(dataManager.getCurrentLoginUserId(), UserProfileModel.ParentStatus.Active).blockingGet()
            dataManager.requestInterests().blockingGet()
            dataManager.requestNotifications().blockingGet()
            dataManager.requestPaymentCards().blockingGet()
            dataManager.requestNotificationSetting().blockingGet()
            dataManager.requestUserPrivacySettings().blockingGet()
            dataManager.requestMyNetworkUserProfiles().blockingGet()
            dataManager.requestMyProviderFollowers().blockingGet()
        }
            .flatMapObservable { runDelayedRepitedSync() }
    }

    override fun updateFeatureFlagsState(): Observable<Long> {
        // The first refresh comes thirty minutes after subscription, not at once.
        return Observable.interval(30, 30, TimeUnit.MINUTES)
            .observeOn(Schedulers.newThread())
            .doOnNext {
                dataManager.requestFeatureFlagsState().blockingGet()
            }
            .subscribeOn(Schedulers.newThread())
    }

    private fun runDelayedRepitedSync(): Observable<Long> {
        // The requests block, so they run on a thread of their own, as the feature flags' refresh does.
        return Observable.interval(3, 3, TimeUnit.MINUTES).observeOn(Schedulers.newThread()).doOnNext {
            dataManager.requestConversations().blockingGet()
            dataManager.requestNotifications().blockingGet()
            dataManager.requestFeed().blockingGet()
            dataManager.requestInterests().blockingGet()
            dataManager.requestUserProfile(currentLoginUserProvider.getLoginUserId()).blockingGet()
            dataManager.requestUserPackagePurchases(currentLoginUserProvider.getLoginUserId()).blockingGet()
        }
    }

    companion object {
        const val KEY_LAST_STARTUP_SYNC_TIME = "KEY_LAST_STARTUP_SYNC_TIME"
    }
}
