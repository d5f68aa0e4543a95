/*
 * Streams a sponsored promotion view by id as an Optional. Views and clicks are recorded against
 * that same view id as Completable actions.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel
import io.reactivex.Completable
import io.reactivex.Observable

interface SponsoredPromotionsDataManager {
    fun observeSponsoredPromotionView(viewId: Long): Observable<Optional<SponsoredPromotionViewDataModel>>
    fun markSponsoredPromotionAsViewed(viewId: Long): Completable
    fun markSponsoredPromotionAsClicked(viewId: Long): Completable
}
