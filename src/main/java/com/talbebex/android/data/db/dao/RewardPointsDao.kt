/*
 * Exposes the whole reward-point table as a Flowable that emits again on every change, and clears
 * it with deleteAll; no query here filters by user.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.rewards.RewardPointModel
import io.reactivex.Flowable

@Dao
interface RewardPointsDao: BaseDao<RewardPointModel> {

    @Transaction
    @Query("SELECT * FROM ${RewardPointModel.TABLE_NAME}")
    fun observePoints(): Flowable<List<RewardPointModel>>

    @Transaction
    @Query("DELETE FROM ${RewardPointModel.TABLE_NAME}")
    fun deleteAll()

}
