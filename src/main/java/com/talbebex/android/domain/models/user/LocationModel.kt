/*
 * Room entity storing one address whose owner is identified by objectId together with objectType.
 */
package com.talbebex.android.domain.models.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LocationModel(
    val objectId: Long,
    val objectType: Int,
    val description: String,
    val address1: String,
    val address2: String,
    val address3: String,
    val state: String,
    val zip: String,
    val country: String,
    val countryCode: String,
    val latitude: Double?,
    val longitude: Double?,
    @PrimaryKey(autoGenerate = true) var localId: Long = 0
) {
    companion object {
        const val TYPE_PROVIDER = 1
        const val TYPE_USER_HOME = 2
        const val TYPE_USER_WORK = 3
        const val TYPE_EVENT = 4
        const val TYPE_CUSTOMER_RECORD = 5

    }
}
