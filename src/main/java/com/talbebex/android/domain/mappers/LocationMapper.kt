/*
 * Builds a LocationModel for an object whose id and type come from the caller, not from the DTO.
 */
package com.talbebex.android.domain.mappers

import com.talbebex.android.data.api.dto.LocationDto
import com.talbebex.android.domain.models.user.LocationModel

class LocationMapper {

	fun mapToLocationModel(objectId: Long, objectType: Int, dto : LocationDto): LocationModel {
		// Coordinates stay null when geo is absent, unlike address fields, which become empty
		// strings.
		return LocationModel(
			objectId,
			objectType,
			dto.description ?: "",
			dto.address1 ?: "",
			dto.address2 ?: "",
			dto.address3 ?: "",
			dto.state ?: "",
			dto.zip ?: "",
			dto.country ?: "",
			dto.countryCode ?: "",
			dto.geo?.latitude,
			dto.geo?.longitude
		)
	}
}
