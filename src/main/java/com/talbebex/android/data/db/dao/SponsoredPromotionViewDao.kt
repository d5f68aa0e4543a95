/*
 * Observes promotion-view rows by view id, emitting an empty list when none match, and clears the
 * table; nothing here deletes by view id.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.sponsored_promotions.SponsoredPromotionViewModel
import io.reactivex.Flowable

@Dao
interface SponsoredPromotionViewDao : BaseDao<SponsoredPromotionViewModel> {

    @Transaction
    @Query("SELECT * FROM ${SponsoredPromotionViewModel.TABLE_NAME} " +
        "WHERE ${SponsoredPromotionViewModel.COL_VIEW_ID}=:viewId")
    fun observeSponsoredPromotionView(viewId: Long): Flowable<List<SponsoredPromotionViewModel>>

    @Transaction
    @Query("DELETE FROM ${SponsoredPromotionViewModel.TABLE_NAME}")
    fun deleteAll()

}
