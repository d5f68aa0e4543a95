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
     * The list is empty when no waiver has this id.
     */
    @Query("SELECT * FROM ParticipationWaiverModel WHERE id=:waiverId")
    fun observeParticipationWaiver(waiverId: Long): Flowable<List<ParticipationWaiverModel>>

    /**
     * Blocking read; null when no waiver has this id.
     */
    @Query("SELECT * FROM ParticipationWaiverModel WHERE id=:waiverId")
    fun getParticipationWaiver(waiverId: Long): ParticipationWaiverModel?

    @Query("DELETE FROM ParticipationWaiverModel")
    fun deleteAll()
}
