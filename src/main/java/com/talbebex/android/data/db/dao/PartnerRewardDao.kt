/*
 * Caches partner rewards and lists them all or by id.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.rewards.PartnerRewardModel
import io.reactivex.Flowable

@Dao
interface PartnerRewardDao : BaseDao<PartnerRewardModel> {

    @Query("delete from PartnerRewardModel")
    fun deleteAll()

    /**
     * No ORDER BY, so the order of rows is not fixed.
     */
    @Query("select * from PartnerRewardModel")
    fun observeRewards(): Flowable<List<PartnerRewardModel>>

    /**
     * An unknown id emits an empty list.
     */
    @Query("select * from PartnerRewardModel where id=:rewardId")
    fun observeRewardById(rewardId: Long): Flowable<List<PartnerRewardModel>>
}
