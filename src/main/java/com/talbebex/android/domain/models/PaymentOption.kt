/*
 * Four payment choices, each tied to a fixed string value.
 */
package com.talbebex.android.domain.models

enum class PaymentOption(val value: String) {
    STRIPE("stripe"),
    ON_DOOR("onDoor"),
    PACKAGE_PASS("packagePass"),
    PACKAGE_BUNDLE("packageBundle")
}
