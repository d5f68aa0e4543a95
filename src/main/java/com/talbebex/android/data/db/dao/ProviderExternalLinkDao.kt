/*
 * Room queries for external-link rows, looked up by provider id or by link id and returned as a
 * coroutine Flow, an RxJava Flowable or a blocking nullable lookup, plus deletes for one provider
 * or for the whole table.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.provider.ProviderExternalLinkModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface ProviderExternalLinkDao: BaseDao<ProviderExternalLinkModel> {

    @Transaction
    @Query("SELECT * FROM ${ProviderExternalLinkModel.TABLE_NAME} " +
            "WHERE ${ProviderExternalLinkModel.COL_PROVIDER_ID}=:providerId"
    )
    /**
     * Runs the same SQL as observeProviderExternalLinks. Room runs it again and emits a new list
     * whenever the table changes, and an unknown provider gives an empty list.
     */
    fun getProviderExternalLinksFlow(providerId: Long): Flow<List<ProviderExternalLinkModel>>

    @Transaction
    @Query("SELECT * FROM ${ProviderExternalLinkModel.TABLE_NAME} " +
            "WHERE ${ProviderExternalLinkModel.COL_PROVIDER_ID}=:providerId"
    )
    fun observeProviderExternalLinks(providerId: Long): Flowable<List<ProviderExternalLinkModel>>

    /**
     * Blocking lookup that returns null when no row has that id.
     */
    @Transaction
    @Query("SELECT * FROM ${ProviderExternalLinkModel.TABLE_NAME} WHERE ${ProviderExternalLinkModel.COL_ID}=:externalLinkId")
    fun getProviderExternalLink(externalLinkId: Long): ProviderExternalLinkModel?

    @Transaction
    @Query("DELETE FROM ${ProviderExternalLinkModel.TABLE_NAME} WHERE ${ProviderExternalLinkModel.COL_PROVIDER_ID}=:providerId")
    fun deleteProviderExternalLinks(providerId: Long)

    @Query("DELETE FROM ${ProviderExternalLinkModel.TABLE_NAME}")
    fun deleteAll()

}
