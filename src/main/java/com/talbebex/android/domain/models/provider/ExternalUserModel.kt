package com.talbebex.android.domain.models.provider

/**
 * created and updated are plain Long values, not Date as in ProviderExternalLinkModel.
 */
class ExternalUserModel(
    val id: Long,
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
)
