/*
 * Is the membershipMethods type in both payment-method DTOs; its creditAvailable and
 * noCreditAvailable lists are non-null.
 */
package com.talbebex.android.data.api.dto

data class UserMembershipPaymentMethods(
    val creditAvailable: List<PaymentMethodDto>,
    val noCreditAvailable: List<PaymentMethodDto>
)
