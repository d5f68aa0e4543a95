/*
 * Room entity whose only column is a provider id, so each id is stored at most once.
 */
package com.talbebex.android.domain.models.provider

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ProviderSearchModel(
    @PrimaryKey val id: Long) {
    companion object {
        const val TABLE_NAME = "ProviderSearchModel"
        const val COL_PROVIDER_ID = "id"
    }
}
