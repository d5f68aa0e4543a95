/*
 * Gives RxJava callers a view of one sponsored promotion, read through the injected AppDatabase's
 * DAO and wrapped in Optional.
 */
package com.talbebex.android.data.db.helpers.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.data.db.helpers.SponsoredPromotionsDatabaseHelper
import com.talbebex.android.domain.models.sponsored_promotions.SponsoredPromotionViewModel

import io.reactivex.Observable

class SponsoredPromotionsDatabaseHelperImpl(val appDatabase: AppDatabase): SponsoredPromotionsDatabaseHelper {

    /**
     * firstOptional is applied to each DAO emission before toObservable, so subscribers receive an
     * Optional rather than the raw result.
     */
    override fun observeSponsoredPromotionView(viewId: Long): Observable<Optional<SponsoredPromotionViewModel>> {
        return appDatabase.sponsoredPromotionViewDao.observeSponsoredPromotionView(viewId)
            .map { it.firstOptional() }
            .toObservable()
    }
}
