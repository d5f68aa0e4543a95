package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.provider.ExternalUserModel
import com.talbebex.android.ui.screens.events.external.ProviderExternalUserAdapterItem

class ExternalUserDataModel(private val externalUserModel: ExternalUserModel) :
    DataModel, ProviderExternalUserAdapterItem {

    /**
     * Fixed view type 2 in the external provider user adapter.
     */
    override val typeExternalProviderUserAdapter: Int get() = 2

    fun getId(): Long = externalUserModel.id
    fun getCreated(): Long = externalUserModel.created
    fun getGcStatus(): Int = externalUserModel.gcStatus
    fun getObjectScope(): Int = externalUserModel.objectScope
    fun getUpdated(): Long = externalUserModel.updated
    fun getVisibility(): Int = externalUserModel.visibility
    fun getEmailAddress(): String = externalUserModel.emailAddress
    fun getFirstName(): String = externalUserModel.firstName
    fun getLastName(): String = externalUserModel.lastName
    fun getProviderId(): Long = externalUserModel.providerId
    fun getObjectState(): String = externalUserModel.objectState
    fun getTelephone(): String = externalUserModel.telephone

    /**
     * Adds the single space only when both names are present. "Ann" with an empty last name gives
     * "Ann", and two empty names give "".
     */
    fun getFullName(): String {
        val firstName: String = getFirstName()
        val lastName: String = getLastName()

        return when {
            firstName.isNotEmpty() -> when {
                lastName.isNotEmpty() -> "$firstName $lastName"
                else -> firstName
            }
            else -> lastName
        }
    }

}
