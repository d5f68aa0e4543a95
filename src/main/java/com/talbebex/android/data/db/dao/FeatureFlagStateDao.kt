/*
 * Stores the state of feature flags keyed by flag name. The state can be read four ways: a
 * Flowable list, a Flow of one nullable row, a blocking read, or a suspend read that Room runs on
 * its own query executor.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.feature_flags.FeatureFlagStateModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface FeatureFlagStateDao : BaseDao<FeatureFlagStateModel> {
    @Query("SELECT * FROM FeatureFlagStateModel WHERE featureFlag = :featureFlag")
    fun observeFeatureFlagState(featureFlag: String): Flowable<List<FeatureFlagStateModel>>

    @Query("DELETE FROM FeatureFlagStateModel")
    fun deleteAll()

    @Transaction
    @Query("SELECT * FROM FeatureFlagStateModel WHERE featureFlag = :featureFlag")
    fun getFeatureFlagFlow(featureFlag: String): Flow<FeatureFlagStateModel?>

    /**
     * Blocking counterpart of getFeatureFlagSuspend; returns null when the flag has no stored row,
     * and must run off the main thread by default.
     */
    @Query("SELECT * FROM FeatureFlagStateModel WHERE featureFlag = :featureFlag")
    fun getFeatureFlagState(featureFlag: String): FeatureFlagStateModel?

    @Query("SELECT * FROM FeatureFlagStateModel WHERE featureFlag = :featureFlag")
    suspend fun getFeatureFlagSuspend(featureFlag: String): FeatureFlagStateModel?
}
