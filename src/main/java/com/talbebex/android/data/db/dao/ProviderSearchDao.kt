/*
 * Returns the providers whose ids appear in the search table, read once as a Single; the search
 * table is cleared with deleteAll.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.provider.ProviderModel
import com.talbebex.android.domain.models.provider.ProviderSearchModel
import io.reactivex.Single

@Dao
interface ProviderSearchDao: BaseDao<ProviderSearchModel> {

    @Transaction
    @Query(
        "select * from ${ProviderModel.TABLE_NAME} where ${ProviderModel.COL_ID} in " +
                "(select ${ProviderSearchModel.COL_PROVIDER_ID} from ${ProviderSearchModel.TABLE_NAME})"
    )
    /**
     * IN ignores repeated ids, so a provider listed twice appears once. There is no ORDER BY, so
     * the order is unspecified.
     */
    fun getProviderSearch(): Single<List<ProviderModel>>

    @Transaction
    @Query("DELETE FROM ${ProviderSearchModel.TABLE_NAME}")
    fun deleteAll()

}
