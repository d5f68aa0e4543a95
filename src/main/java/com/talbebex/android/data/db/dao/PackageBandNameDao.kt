/*
 * Caches a provider's package band names and removes them per provider or all at once.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.provider.PackageBandNameModel
import io.reactivex.Flowable

@Dao
interface PackageBandNameDao : BaseDao<PackageBandNameModel> {

    /**
     * The list is sorted by the text column, so the order follows SQLite's comparison of that
     * text.
     */
    @Query("select * from PackageBandNameModel where providerId = :providerId order by text")
    fun observePackageBandModel(providerId: Long): Flowable<List<PackageBandNameModel>>

    @Query("delete from PackageBandNameModel")
    fun deleteAll()

    /**
     * Leaves other providers' band names in place.
     */
    @Query("delete from PackageBandNameModel where providerId = :providerId")
    fun deleteProviderBandNamesAll(providerId: Long)
}
