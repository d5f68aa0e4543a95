/*
 * Carries optional fields for updating a customer record, including emergency contact and address;
 * every field defaults to null, so a caller names just the fields it sets.
 */
package com.talbebex.android.data.api.request

import com.talbebex.android.data.api.dto.LocationDto

class UpdateCustomerRecordRequest(
    val emailAddress: String? = null,
    val telephone: String? = null,
    val dob: String? = null,
    val emergencyName: String? = null,
    val emergencyRelationship: String? = null,
    val emergencyTelephone: String? = null,
    val emergencyEmailAddress: String? = null,
    var participationWaiverAdditionalInformation: String? = null,
    val address: LocationDto? = null
)
