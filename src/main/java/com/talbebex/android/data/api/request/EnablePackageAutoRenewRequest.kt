/*
 * Wraps one required autoRenew flag with no default value.
 */
package com.talbebex.android.data.api.request

class EnablePackageAutoRenewRequest(
    val autoRenew: Boolean
)
