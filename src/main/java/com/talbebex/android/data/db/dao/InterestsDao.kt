/*
 * Stores interests. Inserts come from BaseDao, and a single interest can be observed, read in a
 * blocking call, or deleted by passing the entity.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.talbebex.android.domain.models.InterestModel
import io.reactivex.Flowable

@Dao
interface InterestsDao : BaseDao<InterestModel> {
    /**
     * Sorted by title and re-emitted on every change to InterestModel.
     */
    @Query("SELECT * FROM InterestModel ORDER BY title ASC")
    fun observeAllInterests(): Flowable<List<InterestModel>>

    /**
     * Emits a list that is empty when the id is unknown and holds at most one row otherwise.
     */
    @Query("SELECT * FROM InterestModel WHERE id = :id LIMIT 1")
    fun observeInterestById(id: Long): Flowable<List<InterestModel>>

    /**
     * Blocking read; returns null when the id is absent.
     */
    @Query("SELECT * FROM InterestModel WHERE id = :id LIMIT 1")
    fun getInterest(id: Long): InterestModel?

    @Delete
    fun deleteInterest(interest: InterestModel)
}
