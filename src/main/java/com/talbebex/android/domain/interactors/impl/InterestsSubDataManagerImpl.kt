/*
 * Keeps interest categories in the local database and streams them out as InterestDataModel
 * values. requestInterests asks the API for interests using the time of the last successful
 * request, which is kept in preferences. It saves the response and only then stores a new
 * timestamp. The read and the write share the LAST_INTERESTS_UPDATINGS key, so a failed request
 * leaves the previous time in place for the next attempt.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.base.callbacks.toOptional
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.InterestsSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar

class InterestsSubDataManagerImpl(
    val apiHelper: ApiHelper,
    val preferenceHelper: PreferenceHelper,
    val databaseHelper: DatabaseHelper,
    val saveEntityHelper: SaveEntityHelper,
    val threadsExecutors: ThreadsExecutors,
    val errorMapper: ErrorMapper
) : InterestsSubDataManager {
    /**
     * Errors from the database stream are passed through errorMapper before threading is applied.
     */
    override fun observableInterest(categoryId: Long): Observable<Optional<InterestDataModel>> {
        return databaseHelper.observeInterestById(categoryId)
            .map { it.map { interest -> InterestDataModel(interest) } }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun observableInterests(): Observable<List<InterestDataModel>> {
        return databaseHelper.observeAllInterests()
            .map { it.map { interest -> InterestDataModel(interest) } }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun requestInterests(): Completable {
        // defer runs this body again on each subscription, so every subscriber reads the clock and
        // the preference afresh.
        return Completable.defer {
            // The write is only built here and runs as the chain's last step. If the request or
            // save fails, it never runs and the old time stays stored.
            val saveRequestTime = updateInterestsLastUpdateDate()
            // The stored time, or an empty Optional, is handed to getInterests through ifNull.
            // saveInterests runs synchronously inside map, before the timestamp is written.
            getInterestsLastUpdateDate().flatMap { updatedAt ->
                apiHelper.getInterests(updatedAt.ifNull)
            }.map { saveEntityHelper.saveInterests(it, null) }
                .flatMapCompletable { saveRequestTime }
        }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    private fun getInterestsLastUpdateDate(): Single<Optional<Long>> {
        return Single.create { emitter ->
            val lastUpdate = preferenceHelper.get(LAST_INTERESTS_UPDATINGS, 0L)
            // Zero is both the default and the marker for no earlier request. A missing key or a
            // stored 0 both give an empty Optional, while a stored 5000 gives Optional 5000.
            if (lastUpdate == 0L) {
                emitter.onSuccess(Optional.empty())
            } else {
                emitter.onSuccess(lastUpdate.toOptional())
            }
        }
    }

    /**
     * The clock is read when this is called, before the request is sent, so the time recorded is
     * from before the request and save, in epoch milliseconds.
     */
    private fun updateInterestsLastUpdateDate(): Completable {
        // Because timeInMillis counts from the epoch, the stored value does not depend on the
        // device time zone.
        val now = Calendar.getInstance()
        return Completable.fromAction {
            preferenceHelper.save(LAST_INTERESTS_UPDATINGS, now.timeInMillis)
        }
    }

    companion object {
        /**
         * The read and the write both use this key. Renaming it would make the next read find
         * nothing and send an empty Optional.
         */
        const val LAST_INTERESTS_UPDATINGS = "LAST_INTERESTS_UPDATINGS"
    }
}
