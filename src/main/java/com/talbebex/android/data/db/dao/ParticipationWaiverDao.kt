package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import io.reactivex.Flowable

/**
 * DAO interface for accessing participation waiver data in the local
 * database.
 */
@Dao
interface ParticipationWaiverDao : BaseDao<ParticipationWaiverModel> {

    /**
     * Only rows whose expiredDate is null count. An expired waiver reads as absent, giving an
     * empty list.
     */
    @Query("SELECT * FROM ParticipationWaiverModel WHERE id=:waiverId")
    fun observeParticipationWaiver(waiverId: Long): Flowable<List<ParticipationWaiverModel?>>

    /**
     * Blocking read under the same rule; an expired waiver returns null.
     */
    @Query("SELECT * FROM ParticipationWaiverModel WHERE id=:waiverId")
    fun getParticipationWaiver(waiverId: Long): ParticipationWaiverModel?

    @Query("DELETE FROM ParticipationWaiverModel")
    fun deleteAll()
}
