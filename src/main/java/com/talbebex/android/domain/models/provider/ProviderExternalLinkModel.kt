/*
 * Room entity storing a titled URL that belongs to a provider. It implements TalbebexObjectModel
 * for the shared id, date, scope and gcStatus fields, and it indexes providerId and title for
 * lookups.
 */
package com.talbebex.android.domain.models.provider

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.talbebex.android.domain.models.TalbebexObjectModel
import java.util.Date

/**
 * id, dates, objectScope and gcStatus are overridden from the TalbebexObjectModel interface.
 */
@Entity(indices = [Index("providerId"), Index("title")])
class ProviderExternalLinkModel(
    @PrimaryKey override val id: Long,
    override val createdAt : Date,
    override val updatedAt : Date,
    override val objectScope: Int,
    override val gcStatus: Int,
    val providerId: Long,
    val title: String,
    val url: String,
) : TalbebexObjectModel {
    /**
     * These names must stay in step with the class and property names, because Room derives the
     * table and column names from them.
     */
    companion object {
        const val TABLE_NAME = "ProviderExternalLinkModel"
        const val COL_ID = "id"
        const val COL_PROVIDER_ID = "providerId"
    }
}
