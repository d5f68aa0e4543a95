/*
 * Request body for creating a provider customer; the email may be null.
 */
package com.talbebex.android.data.api.request

class CreateProviderCustomerRequest(
    val firstName: String,
    val lastName: String,
    val emailAddress: String?
)
