/*
 * Kinds of purchase a discount code can apply to, with their string values.
 */
package com.talbebex.android.domain.data_models

enum class DiscountCodeValidFor(val value: String) {
    APPOINTMENTS("appointments"),
    CLASSES("classes"),
    BUNDLES("bundles"),
    PASSES("passes"),
    MEMBERSHIPS("memberships"),
    COURSES("courses"),
}
