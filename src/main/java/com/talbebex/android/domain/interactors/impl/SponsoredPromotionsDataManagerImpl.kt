/*
 * Reads one sponsored promotion view from the local database as a stream, and reports views and
 * clicks of a promotion to the API. The read path uses scheduleOn with the db and ui executors.
 * The two reporting calls drop the response and use the api and ui executors instead.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel
import com.talbebex.android.domain.interactors.SponsoredPromotionsDataManager
import com.talbebex.android.domain.mappers.ErrorMapper

import io.reactivex.Completable
import io.reactivex.Observable

class SponsoredPromotionsDataManagerImpl(
    val databaseHelper: DatabaseHelper,
    val apiHelper: ApiHelper,
    val errorMapper: ErrorMapper,
    val threadsExecutors: ThreadsExecutors
) : SponsoredPromotionsDataManager {

    /**
     * The outer map acts on each emission from the database. The inner Optional map turns the
     * wrapped record into a SponsoredPromotionViewDataModel through its constructor.
     */
    override fun observeSponsoredPromotionView(viewId: Long): Observable<Optional<SponsoredPromotionViewDataModel>> =
        databaseHelper.observeSponsoredPromotionView(viewId)
            .map { it.map(::SponsoredPromotionViewDataModel) }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)

    /**
     * handleErrors is called here without the true flag that the share calls pass, so its second
     * parameter takes its default.
     */
    override fun markSponsoredPromotionAsViewed(viewId: Long): Completable =
        apiHelper.markSponsoredPromotionAsViewed(viewId).ignoreElement()
            .handleErrors(errorMapper).scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    override fun markSponsoredPromotionAsClicked(viewId: Long): Completable =
        apiHelper.markSponsoredPromotionAsClicked(viewId).ignoreElement()
            .handleErrors(errorMapper).scheduleOn(threadsExecutors.api, threadsExecutors.ui)
}
