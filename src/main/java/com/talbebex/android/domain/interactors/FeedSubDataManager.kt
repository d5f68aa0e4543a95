/*
 * Declares feed access: pages of entries, single entries and their comments are read as RxJava
 * Observables. Comment edits and feed fetches return Completable and carry no data back.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.data_models.FeedCommentDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Calendar

interface FeedSubDataManager {
    fun observeFeed(page: Int): Observable<List<FeedEntryDataModel>>
    fun observeFeedEntry(id: Long): Observable<Optional<FeedEntryDataModel>>
    fun observeFeedComments(feedId: Long): Observable<List<FeedCommentDataModel>>
    fun updateFeedComment(feedId: Long, id: Long, text: String): Completable
    fun createFeedComment(id: Long, text: String): Completable
    fun deleteFeedComment(feedId: Long, id: Long): Completable
    fun requestFeed(): Completable
    /**
     * Takes a feedId and a startDate rather than a page number, so continuing the feed is keyed by
     * a position in it, unlike observeFeed(page).
     */
    fun requestMoreFeed(feedId: Long, startDate: Calendar): Completable
}
