/*
 * Caches countries. One Flowable re-emits the full list and another the row for one country code,
 * both after any change to the table.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.info.CountryModel
import io.reactivex.Flowable

@Dao
interface CountryDao : BaseDao<CountryModel> {
    @Query("SELECT * FROM CountryModel")
    fun observeCountries(): Flowable<List<CountryModel>>

    /**
     * LIMIT 1 keeps the list at zero or one row.
     */
    @Query("SELECT * FROM CountryModel WHERE countryCode = :countryCode LIMIT 1")
    fun observeCountry(countryCode: String): Flowable<List<CountryModel>>

    @Query("DELETE FROM CountryModel")
    fun deleteAll()
}
