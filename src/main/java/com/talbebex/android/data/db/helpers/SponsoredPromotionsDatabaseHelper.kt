/*
 * Declares one reactive lookup: an Observable of Optional sponsored promotion view models for a
 * given view id.
 */
package com.talbebex.android.data.db.helpers

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.sponsored_promotions.SponsoredPromotionViewModel
import io.reactivex.Observable

/**
 * Room reads of sponsored promotion views.
 */
interface SponsoredPromotionsDatabaseHelper {
    fun observeSponsoredPromotionView(viewId: Long): Observable<Optional<SponsoredPromotionViewModel>>
}

