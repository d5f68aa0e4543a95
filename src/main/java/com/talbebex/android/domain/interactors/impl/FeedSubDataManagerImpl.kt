/*
 * Keeps a local database copy of the feed in step with the API and serves the UI from that
 * database. requestFeed reads a last-update time from preferences, loads the entries changed since
 * then, saves them in one transaction and stores a new timestamp. requestMoreFeed loads from a
 * given entry id and leaves the timestamp alone. Each comment change goes to the API, and the feed
 * entry it returns is saved, so the database-backed observables emit the change. Network work runs
 * on the api executor, database reads on db, and results arrive on ui.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.dto.v2.FeedDto
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.data_models.FeedCommentDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.domain.helpers.CacheHelper
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.FeedSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.feed.FeedModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar

class FeedSubDataManagerImpl(
    val preferenceHelper: PreferenceHelper,
    val apiHelper: ApiHelper,
    val saveEntityHelper: SaveEntityHelper,
    val databaseHelper: DatabaseHelper,
    val cacheHelper: CacheHelper,
    val errorMapper: ErrorMapper,
    val threadsExecutors: ThreadsExecutors,
) : FeedSubDataManager {

    /**
     * On first use no timestamp is stored, so the preference default 0 is passed on as lastUpdate
     * and sent to the API as 0 seconds.
     */
    override fun requestFeed(): Completable = getLastFeedUpdate()
        .flatMapCompletable { loadFeedsFromApi(it) }
        .handleErrors(errorMapper)
        .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    /**
     * lastUpdate stays null here, so the load-more stub gets a null update time and the stored
     * timestamp is not changed.
     */
    override fun requestMoreFeed(feedId: Long, postedDate: Calendar): Completable =
        loadFeedsFromApi(startId = feedId)
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    /**
     * The database is asked for page * LIMIT rows, so page 3 requests 30.
     */
    override fun observeFeed(page: Int): Observable<List<FeedEntryDataModel>> =
        databaseHelper.observeFeedPages(page * LIMIT)
            .map { list -> list.map { FeedEntryDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)

    override fun observeFeedEntry(id: Long): Observable<Optional<FeedEntryDataModel>> =
        cacheHelper.observeDataModel(id, FeedEntryDataModel::class) {
            // This database stream is handed to cacheHelper as a lambda. An empty Optional stays
            // empty, and a present row is wrapped in a FeedEntryDataModel.
            databaseHelper.observeFeedItem(id)
                .map { it.map { FeedEntryDataModel(it) } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
        }

    override fun observeFeedComments(feedId: Long): Observable<List<FeedCommentDataModel>> =
        databaseHelper.observeFeedComments(feedId)
            .map { list -> list.map { FeedCommentDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)

    /**
     * The entry is saved in doOnSuccess, before the Completable finishes, so comment observers can
     * read the new state from the database.
     */
    override fun createFeedComment(feedId: Long, text: String): Completable =
        apiHelper.addComment(feedId, text)
            .doOnSuccess { saveEntityHelper.saveFeed(it.feedEntry) }
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    override fun updateFeedComment(feedId: Long, commentId: Long, text: String): Completable =
        apiHelper.updateComment(feedId, commentId, text)
            .doOnSuccess { saveEntityHelper.saveFeed(it.feedEntry) }
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    override fun deleteFeedComment(feedId: Long, commentId: Long): Completable =
        apiHelper.deleteComment(feedId, commentId)
            .doOnSuccess { saveEntityHelper.saveFeed(it.feedEntry) }
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    /**
     * fromCallable delays the preference read until subscription, and it runs on the scheduler
     * that scheduleOn applies.
     */
    private fun getLastFeedUpdate(): Single<Long> =
        Single.fromCallable { preferenceHelper.get(PREF_LAST_FEED_UPDATE, 0L) }

    /**
     * A null value falls back to the current time in milliseconds.
     */
    private fun saveLastFeedUpdate(value: Long?) {
        preferenceHelper.save(PREF_LAST_FEED_UPDATE, value ?: Calendar.getInstance().timeInMillis)
    }

    /**
     * Dividing by 1000 turns milliseconds into whole seconds, so 5500 becomes 5; a null lastUpdate
     * stays null.
     */
    private fun loadFeedsFromApi(lastUpdate: Long? = null, startId: Long? = null): Completable {
        // The API expects the last update time in seconds
        return apiHelper.loadFeed(lastUpdate?.div(1000), startId)
            .map { data ->
                val result = data.feed?.toMutableList() ?: mutableListOf()
                val previousId = data.previousId
                // A null or zero previousId means there is no earlier page, so no stub is added.
                if (previousId != null && previousId != 0L) {
                    // Placeholder entry pointing at the previous page of the feed
                    val stub = FeedDto(
                        id = previousId,
                        postType = FeedModel.POST_TYPE_TALBEBEX_LOADMORE,
                        posted = data.previousPosted,
                        updated = lastUpdate
                    )
                    // The stub goes at the end of the list. Its updated field keeps lastUpdate in
                    // milliseconds, not seconds.
                    result.add(stub)
                }
                result.toList()
            }
            .doOnSuccess { list -> saveEntityHelper.saveListInTransaction(list) { saveFeed(it, true) } }
            .doOnSuccess {
                // Only a load without startId moves the timestamp forward. This runs after the
                // entries are saved, so a failed save leaves the old timestamp in place.
                if (startId == null) saveLastFeedUpdate(System.currentTimeMillis())
            }
            .ignoreElement()
    }

    companion object {

        /**
         * LIMIT is the number of rows per page in observeFeed.
         */
        const val LIMIT = 10
        const val PREF_LAST_FEED_UPDATE = "PREF_LAST_FEED_UPDATE"

    }
}
