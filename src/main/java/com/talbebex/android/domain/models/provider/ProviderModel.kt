/*
 * Room entity holding one provider's profile, billing, contact and locale details, keyed by id.
 * Opening times and category ids are kept as EncodedArray columns. objectScope and updated satisfy
 * TimestampModel.
 */
package com.talbebex.android.domain.models.provider

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.domain.models.TimestampModel

@Entity
data class ProviderModel(

    @PrimaryKey val id: Long,
    val created: Long,
    val gcStatus: Int,
    override val objectScope: Int,
    override val updated: Long,
    val visibility: Int,
    val about: String,
    val billingCurrency: String,
    val billingCurrencySymbol: String,
    val branch: String,
    val defaultPicture: String,
    val email: String,
    val locale: String,
    val logo: String,
    val name: String,
    val telephone: String,
    val timezone: String,
    val timezoneDisplay: String?,
    val website: String,
    val openingTimes: EncodedArray<ProviderOpeningTimeModel>,
    val categories: EncodedArray<Long>,

    ): TimestampModel {
    /**
     * TABLE_NAME matches the class name, which Room uses as the default table name for this
     * entity.
     */
    companion object {
        const val TABLE_NAME = "ProviderModel"
        const val COL_ID = "id"
    }
}
