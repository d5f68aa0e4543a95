/*
 * Room type converters that store EncodedObject and EncodedArray values as their encoded strings.
 * Writing takes the string the wrapper already holds. Reading wraps the column string again,
 * together with the KClass of the target type, through the two private helpers at the end. Room
 * picks a reader by its exact declared return type, so each element type an entity stores needs
 * its own public reader method here.
 */
package com.talbebex.android.data.db.converters

import androidx.room.TypeConverter
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.base.android.EncodedObject
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverConsentModel
import com.talbebex.android.domain.models.provider.ProviderOpeningTimeModel
import com.talbebex.android.domain.models.user.LocationModel
import kotlin.reflect.KClass

class EncodedArrayConverter {
    @TypeConverter
    fun fromEncodedObject(date: EncodedObject<*>?): String? {
        return date?.encodedObjectString
    }

    @TypeConverter
    fun fromEncodedArray(date: EncodedArray<*>?): String? {
        return date?.encodedArrayString
    }

    @TypeConverter
    fun toEncodedObjectLocationModel(value: String?): EncodedObject<LocationModel>? {
        return toEncodedObject(value, LocationModel::class)
    }

    @TypeConverter
    fun toEncodedArrayLong(value: String?): EncodedArray<Long>? {
        // Array<Long>::class is passed because EncodedArray takes the KClass of the array type,
        // not of its element type.
        return toEncodedArray(value, Array<Long>::class)
    }

    @TypeConverter
    fun toEnvodedArrayParticipationWaiverConsentModel(value: String?): EncodedArray<ParticipationWaiverConsentModel>? {
        return toEncodedArray(value, Array<ParticipationWaiverConsentModel>::class)
    }

    @TypeConverter
    fun toEncodedArrayString(value: String?): EncodedArray<String>? {
        return toEncodedArray(value, Array<String>::class)
    }

    @TypeConverter
    fun toEncodedArrayGymOpeningTimeModel(value: String?): EncodedArray<ProviderOpeningTimeModel>? {
        return toEncodedArray(value, Array<ProviderOpeningTimeModel>::class)
    }

    private fun <T : Any> toEncodedArray(
        value: String?,
        kClass: KClass<Array<T>>
    ): EncodedArray<T>? {
        // A null or empty column reads back as null, so a wrapper whose encoded string is empty
        // comes back as null after a round trip.
        return if (value.isNullOrEmpty()) {
            null
        } else {
            EncodedArray(value, kClass)
        }
    }

    private fun <T : Any> toEncodedObject(value: String?, kClass: KClass<T>): EncodedObject<T>? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            EncodedObject(value, kClass)
        }
    }
}
