/*
 * Syncs partner rewards and reward points from the API into the local database and exposes
 * database streams mapped to data models. Request methods fetch, save in transactions and record
 * status in preferences, while observe methods read on the db executor and deliver on the ui
 * executor. A country error message from the rewards request is stored in preferences and pushed
 * through a subject that restarts the rewards stream. The time of the last points update is kept
 * in preferences and sent, in seconds, with the next points request.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.base.callbacks.toOptional
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.dto.PartnerRewardDto
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.data_models.PartnerRewardDataModel
import com.talbebex.android.domain.data_models.RewardPointDataModel
import com.talbebex.android.domain.exceptions.ApiMessageException
import com.talbebex.android.domain.helpers.CacheHelper
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.PartnerRewardsSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.Calendar

class PartnerRewardsSubDataManagerImpl(
    val cacheHelper: CacheHelper,
    val databaseHelper: DatabaseHelper,
    val preferenceHelper: PreferenceHelper,
    val apiHelper: ApiHelper,
    val threadsExecutors: ThreadsExecutors,
    val saveEntityHelper: SaveEntityHelper,
    val errorMapper: ErrorMapper
) : PartnerRewardsSubDataManager {

    /**
     * Starts with true so the rewards stream queries the database on first subscription; each
     * later emission makes switchMap start a fresh query.
     */
    val supportedCountryChanged: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    override fun observePartnerRewards(): Observable<List<PartnerRewardDataModel>> {
        return supportedCountryChanged
            .switchMap {
                databaseHelper.observeRewards()
            }
            .map { partnersRewards ->
                partnersRewards.map {
                    PartnerRewardDataModel(it)
                }
            }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Returns the message saved by requestAvailableRewards on an ApiMessageException, or an empty
     * string if none is saved or the last request succeeded.
     */
    override fun getUnavailableRewardsErrorText(): Single<String> {
        return Single.create { emitter ->
            emitter.onSuccess(preferenceHelper[PREF_REWARDS_COUNTRY_ERROR, ""])
        }
    }

    override fun observeUserReward(rewardId: Long): Observable<Optional<PartnerRewardDataModel>> {
        // The factory maps only the first matching row, so a missing reward gives an empty
        // Optional rather than an error.
        return cacheHelper.observeDataModel(
            rewardId,
            PartnerRewardDataModel::class
        ) {
            databaseHelper.observeRewardById(rewardId)
                .map { it.firstOptional().map { PartnerRewardDataModel(it) } }
                .handleErrors(errorMapper)
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
        }
    }

    override fun observeRewardsPoints(): Observable<List<RewardPointDataModel>> {
        return databaseHelper.observePoints()
            .map { rewardPoints -> rewardPoints.map { RewardPointDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun requestAvailableRewards(): Completable {
        // Both calls must succeed for zip to emit; the lists are joined with active rewards first,
        // then claimed ones, and a null list from either response is skipped.
        return Single.zip(
            apiHelper.getActivePartnerRewards(),
            apiHelper.getClaimedRewards()
        ) { activePartnersResponse, claimedPartnersResponse ->
            ArrayList<PartnerRewardDto>().apply {
                activePartnersResponse.partnerRewards?.let(this::addAll)
                claimedPartnersResponse.claimedRewards?.let(this::addAll)
            }
        }.handleErrors(errorMapper)
            .doOnSuccess { preferenceHelper.save(PREF_REWARDS_COUNTRY_ERROR, "") }
            .doOnSuccess {
                // Runs in one transaction that first deletes all partner rewards, so the table
                // ends up holding exactly this response, and an empty response clears it.
                saveEntityHelper.saveListInTransaction(
                    items = it,
                    beforeSaving = { db, _ -> db.partnerRewardDao.deleteAll() },
                    saveSingle = { saveEntityHelper.savePartnerReward(it) },
                )
            }
            .doOnError {
                // Only errors that handleErrors produced as ApiMessageException are stored and
                // emitted; the emission restarts observePartnerRewards, and any other error leaves
                // the stored text as it was.
                if (it is ApiMessageException) {
                    preferenceHelper.save(PREF_REWARDS_COUNTRY_ERROR, it.message)
                    supportedCountryChanged.onNext(true)
                }
            }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * With no stored time the request gets 0; a stored 1,700,000,000,500 ms becomes 1,700,000,000
     * s.
     */
    override fun requestUserRewardPoints(): Completable {
        return getLastUpdatePointsDate()
            // stored time is in milliseconds, the request takes seconds
            .flatMap { apiHelper.getEarnAndUsedRewardsPoints(it.getOrDefault(0L) / 1000) }
            .doOnSuccess { rewardsResponseWrapper ->
                saveEntityHelper.saveListInTransaction(
                    items = rewardsResponseWrapper.rewardPoints.orEmpty(),
                    saveSingle = { saveEntityHelper.saveRewardPoint(it) },
                )
            }
            .flatMapCompletable {
                // The new time is saved only after the points were stored, so a failed request
                // keeps the old time for the next call.
                saveLastUpdatePointsDate()
            }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun claimReward(id: Long): Completable {
        // Saves the reward returned by the claim call over the local copy.
        return apiHelper.claimReward(id)
            .map { saveEntityHelper.savePartnerReward(it.partnerReward) }
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    private fun getLastUpdatePointsDate(): Single<Optional<Long>> {
        return Single.create { emitter ->
            val lastUpdate = preferenceHelper[LAST_USER_POINTS_UPDATE, 0L]
            // 0 is both the preference default and the "never updated" marker, so it becomes an
            // empty Optional.
            if (lastUpdate == 0L) {
                emitter.onSuccess(Optional.empty())
            } else {
                emitter.onSuccess(lastUpdate.toOptional())
            }
        }
    }

    private fun saveLastUpdatePointsDate(): Completable {
        return Completable.fromAction {
            // Wall-clock time in milliseconds, which requestUserRewardPoints later divides by
            // 1000.
            preferenceHelper.save(LAST_USER_POINTS_UPDATE, Calendar.getInstance().timeInMillis)
        }
    }

    companion object {
        /**
         * Preference keys shared by the save and read calls above.
         */
        const val PREF_REWARDS_COUNTRY_ERROR = "PREF_REWARDS_COUNTRY_ERROR"
        const val LAST_USER_POINTS_UPDATE = "LAST_USER_POINTS_UPDATE"
    }
}
