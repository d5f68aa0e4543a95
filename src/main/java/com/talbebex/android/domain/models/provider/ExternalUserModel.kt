/*
 * Room entity holding an external user's contact details, provider id, timestamps and numeric
 * state fields.
 */
package com.talbebex.android.domain.models.provider

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ExternalUserModel(
    @PrimaryKey val id: Long,
    val created: Long,
    val gcStatus: Int,
    val objectScope: Int,
    val updated: Long,
    val visibility: Int,
    val emailAddress: String,
    val firstName: String,
    val lastName: String,
    val providerId: Long,
    val objectState: String,
    val telephone: String,
) {
    /**
     * Constants for use in raw SQL; they must equal the class and property names, because Room
     * takes its default table and column names from those.
     */
    companion object {
        const val TABLE_NAME = "ExternalUserModel"
        const val COL_ID = "id"
        const val COL_PROVIDER_ID = "providerId"
    }
}
