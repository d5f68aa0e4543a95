/*
 * Adapts an external provider user for the provider user list. It reports a single adapter item
 * type, passes the model's fields straight through and adds a combined display name.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.provider.ExternalUserModel
import com.talbebex.android.ui.screens.events.external.ProviderExternalUserAdapterItem

class ExternalUserDataModel(private val externalUserModel: ExternalUserModel) :
    DataModel, ProviderExternalUserAdapterItem {

    override val typeExternalProviderUserAdapter: Int get() = ProviderExternalUserAdapterItem.ITEM

    val id: Long get() = externalUserModel.id
    val created: Long get() = externalUserModel.created
    val gcStatus: Int get() = externalUserModel.gcStatus
    val objectScope: Int get() = externalUserModel.objectScope
    val updated: Long get() = externalUserModel.updated
    val visibility: Int get() = externalUserModel.visibility
    val emailAddress: String get() = externalUserModel.emailAddress
    val firstName: String get() = externalUserModel.firstName
    val lastName: String get() = externalUserModel.lastName
    val providerId: Long get() = externalUserModel.providerId
    val objectState: String get() = externalUserModel.objectState
    val telephone: String get() = externalUserModel.telephone

    /**
     * Joins the names with one space only when both are non-empty, otherwise returns whichever one
     * is non-empty. "A" and "B" give "A B", "A" and "" give "A", "" and "B" give "B", and two
     * empty names give an empty string.
     */
    val fullName: String get() {
        val firstName: String = firstName
        val lastName: String = lastName

        return when {
            firstName.isNotEmpty() -> when {
                lastName.isNotEmpty() -> "$firstName $lastName"
                else -> firstName
            }
            else -> lastName
        }
    }

}
