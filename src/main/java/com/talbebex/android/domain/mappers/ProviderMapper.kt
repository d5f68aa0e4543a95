/*
 * Turns provider-related API DTOs into domain models: provider profiles, external users and
 * external links. Profiles have two paths. mapToGymModel builds a fresh model and fills absent
 * fields with fixed defaults. updateOldValus merges a DTO onto an existing model, so absent fields
 * keep their old values. Both paths build their list fields the same way:
 * EncodedArray.createEncodedArray, the shared Gson and an element array class. Opening times go
 * through the private extension mapToOpeningTimes, and category ids are encoded as Array<Long>.
 */
package com.talbebex.android.domain.mappers

import com.google.gson.Gson
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.data.api.dto.ExternalUserDto
import com.talbebex.android.data.api.dto.OpeningTimeDto
import com.talbebex.android.data.api.dto.ProviderExternalLinkDto
import com.talbebex.android.data.api.dto.ProviderProfileDto
import com.talbebex.android.domain.models.provider.ExternalUserModel
import com.talbebex.android.domain.models.provider.ProviderExternalLinkModel
import com.talbebex.android.domain.models.provider.ProviderModel
import com.talbebex.android.domain.models.provider.ProviderOpeningTimeModel
import java.util.Date

/**
 * gson is only handed on to EncodedArray.createEncodedArray, for opening times and categories
 * alike.
 */
class ProviderMapper(
    val gson: Gson
) {

    fun mapToGymModel(providerProfileDto: ProviderProfileDto): ProviderModel {
        // Missing numbers become 0 and missing strings become "", but visibility defaults to 3.
        // id, name, billingCurrency, billingCurrencySymbol and timezoneDisplay pass through with
        // no default. Null categories or openingTimes become empty encoded arrays, not null.
        return ProviderModel(
            id = providerProfileDto.id,
            created = providerProfileDto.created ?: 0,
            gcStatus = providerProfileDto.gcStatus ?: 0,
            objectScope = providerProfileDto.objectScope ?: 0,
            updated = providerProfileDto.updated ?: 0,
            visibility = providerProfileDto.visibility ?: 3,
            about = providerProfileDto.about ?: "",
            billingCurrency = providerProfileDto.billingCurrency,
            billingCurrencySymbol = providerProfileDto.billingCurrencySymbol,
            branch = providerProfileDto.branch ?: "",
            defaultPicture = providerProfileDto.defaultPicture ?: "",
            email = providerProfileDto.email ?: "",
            locale = providerProfileDto.locale ?: "",
            logo = providerProfileDto.logo ?: "",
            name = providerProfileDto.name,
            telephone = providerProfileDto.telephone ?: "",
            timezone = providerProfileDto.timezone ?: "",
            timezoneDisplay = providerProfileDto.timezoneDisplay,
            website = providerProfileDto.website ?: "",
            openingTimes = providerProfileDto.openingTimes.mapToOpeningTimes(),
            categories = EncodedArray.createEncodedArray(
                (providerProfileDto.categories ?: emptyList()),
                gson,
                Array<Long>::class
            )
        )
    }

    fun updateOldValus(gymDto: ProviderProfileDto, oldGym: ProviderModel): ProviderModel {
        // Only a null DTO field falls back to oldGym; an empty string or empty list in the DTO
        // still replaces the old value. objectScope is always 0, whatever either input holds. id,
        // name, billingCurrency and billingCurrencySymbol always come from the DTO. For example, a
        // DTO carrying only about = "x" yields oldGym with about replaced and objectScope reset.
        return ProviderModel(
            id = gymDto.id,
            created = gymDto.created ?: oldGym.created,
            gcStatus = gymDto.gcStatus ?: oldGym.gcStatus,
            objectScope = 0,
            updated = gymDto.updated ?: oldGym.updated,
            visibility = gymDto.visibility ?: oldGym.visibility,
            about = gymDto.about ?: oldGym.about,
            billingCurrency = gymDto.billingCurrency,
            billingCurrencySymbol = gymDto.billingCurrencySymbol,
            branch = gymDto.branch ?: oldGym.branch,
            defaultPicture = gymDto.defaultPicture ?: oldGym.defaultPicture,
            email = gymDto.email ?: oldGym.email,
            locale = gymDto.locale ?: oldGym.locale,
            logo = gymDto.logo ?: oldGym.logo,
            name = gymDto.name,
            telephone = gymDto.telephone ?: oldGym.telephone,
            timezone = gymDto.timezone ?: oldGym.timezone,
            timezoneDisplay = gymDto.timezoneDisplay ?: oldGym.timezoneDisplay,
            website = gymDto.website ?: oldGym.website,
            openingTimes = gymDto.openingTimes?.mapToOpeningTimes() ?: oldGym.openingTimes,
            categories = gymDto.categories?.let {
                // Categories are re-encoded only when the DTO sends a list. An empty list clears
                // the old categories, while null keeps them.
                EncodedArray.createEncodedArray(
                    it,
                    gson,
                    Array<Long>::class
                )
            } ?: oldGym.categories
        )
    }

    fun mapToExternalGymUser(externalUserDto: ExternalUserDto): ExternalUserModel {
        // id!! throws NullPointerException when the DTO has no id, so callers must pass a DTO that
        // carries one. The other fields default as profiles do: 0, "" or visibility 3, and a
        // missing providerId becomes 0.
        return ExternalUserModel(
            id = externalUserDto.id!!,
            created = externalUserDto.created ?: 0,
            gcStatus = externalUserDto.gcStatus ?: 0,
            objectScope = externalUserDto.objectScope ?: 0,
            updated = externalUserDto.updated ?: 0,
            visibility = externalUserDto.visibility ?: 3,
            emailAddress = externalUserDto.emailAddress ?: "",
            firstName = externalUserDto.firstName ?: "",
            lastName = externalUserDto.lastName ?: "",
            providerId = externalUserDto.providerId ?: 0,
            objectState = externalUserDto.objectState ?: "",
            telephone = externalUserDto.telephone ?: ""
        )
    }

    /**
     * Timestamps, objectScope and gcStatus are taken from the DTO first, then from the optional
     * existing model, then from a default. With both null, createdAt becomes the current time and
     * gcStatus becomes 0. id, title and url always come from the DTO, and providerId from the
     * argument.
     */
    fun mapToExternalLink(
        providerId: Long,
        dto: ProviderExternalLinkDto,
        model: ProviderExternalLinkModel? = null
    ) = ProviderExternalLinkModel(
        id = dto.id,
        createdAt = dto.createdAt ?: model?.createdAt ?: Date(),
        updatedAt = dto.updatedAt ?: model?.updatedAt ?: Date(),
        objectScope = dto.objectScope ?: model?.objectScope ?: 0,
        gcStatus = dto.gcStatus ?: model?.gcStatus ?: 0,
        providerId = providerId,
        title = dto.title,
        url = dto.url
    )

    private fun List<OpeningTimeDto>?.mapToOpeningTimes(): EncodedArray<ProviderOpeningTimeModel> {
        // A null receiver maps to an empty list through orEmpty, so the result is never null. Each
        // entry keeps its list order, and missing period, opens or closes become "" while a
        // missing sequence becomes 0L.
        return EncodedArray.createEncodedArray(
            this?.map { openingTimeDto ->
                ProviderOpeningTimeModel(
                    period = openingTimeDto.period ?: "",
                    opens = openingTimeDto.opens ?: "",
                    closes = openingTimeDto.closes ?: "",
                    sequence = openingTimeDto.sequence ?: 0L
                )
            }.orEmpty(),
            gson,
            Array<ProviderOpeningTimeModel>::class
        )
    }
}
