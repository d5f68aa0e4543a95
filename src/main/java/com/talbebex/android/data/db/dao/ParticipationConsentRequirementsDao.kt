/*
 * Reads cached consent requirements by their key as an RxJava stream, a blocking read or a
 * coroutine Flow.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface ParticipationConsentRequirementsDao : BaseDao<ParticipationConsentRequirementsModel> {

    /**
     * The backquotes make SQLite read key as a column name. A null key matches no row, because "=
     * NULL" is never true.
     */
    @Query("select * from ParticipationConsentRequirementsModel where `key` = :key")
    fun observeParticipationConsentRequirements(key: String?): Flowable<List<ParticipationConsentRequirementsModel>>

    /**
     * Blocking read; null when no row matches.
     */
    @Query("select * from ParticipationConsentRequirementsModel where `key` = :key")
    fun getParticipationConsentRequirements(key: String?): ParticipationConsentRequirementsModel?

    @Query("select * from ParticipationConsentRequirementsModel where `key` = :key")
    fun getParticipationConsentRequirementsFlow(key: String?): Flow<ParticipationConsentRequirementsModel?>

    @Query("delete from ParticipationConsentRequirementsModel")
    fun deleteAll()
}
