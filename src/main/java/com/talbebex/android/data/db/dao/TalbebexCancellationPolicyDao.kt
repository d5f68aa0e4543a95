/*
 * Caches a separate cancellation policy table and re-emits all its rows after each change;
 * deleteAll empties it.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.provider.TalbebexCancellationPolicyModel
import io.reactivex.Flowable

@Dao
interface TalbebexCancellationPolicyDao : BaseDao<TalbebexCancellationPolicyModel> {
    @Query("SELECT * FROM TalbebexCancellationPolicyModel")
    fun observeTalbebexCancellationPolicyModel(): Flowable<List<TalbebexCancellationPolicyModel>>

    @Query("DELETE FROM TalbebexCancellationPolicyModel")
    fun deleteAll()
}
