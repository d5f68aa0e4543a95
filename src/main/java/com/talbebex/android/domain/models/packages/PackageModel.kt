/*
 * Abstract base for the membership and pass package entities. It declares the shared package
 * fields, which each subclass must supply as constructor properties, so Room takes its columns
 * from the subclasses. It holds the type string and status constants, the ValidObjects enum of
 * bookable object kinds, and paymentOptionsList, which splits paymentOptions on the pipe
 * character.
 */
package com.talbebex.android.domain.models.packages

import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.domain.models.TalbebexObjectModel

abstract class PackageModel : TalbebexObjectModel {
    /**
     * Each constant carries its string form in value, which can differ from the enum name
     * (ON_DEMAND_OBJECTS is "onDemandObjects"). Compare against value, not name.
     */
    enum class ValidObjects(val value: String) {
        APPOINTMENTS("appointments"),
        CLASSES("classes"),
        COURSES("courses"),
        ON_DEMAND_OBJECTS("onDemandObjects")
    }
    companion object {
        const val TYPE_MEMBERSHIP = "membership"
        const val TYPE_BUNDLE = "bundle"
        const val TYPE_PASS = "pass"

        /**
         * The status numbers are not contiguous: archived is 99, not 2.
         */
        const val STATUS_DRAFT = 0
        const val STATUS_PUBLISHED = 1
        const val STATUS_ARCHIVED = 99
    }

    abstract override val id: Long
    /**
     * Declared nullable here, while both subclasses override with non-null Long or Int. Kotlin
     * allows this because a non-null type is a subtype of the nullable one.
     */
    abstract override val created: Long?
    abstract override val updated: Long?
    abstract override val objectScope: Int?
    abstract override val gcStatus: Int?
    abstract override val visibility: Int?

    abstract val allowMultiBook: Boolean
    abstract val colour: String
    abstract val cost: Long
    abstract val eventCount: Int
    abstract val eventType: Int
    abstract val expiryDuration: String
    abstract val firstPublishedTimestamp: Long
    abstract val futureBookingLimit: String
    abstract val name: String
    abstract val paymentOptions: String
    /**
     * Kotlin's split with a String argument treats "|" literally, not as a regex. "card|cash"
     * gives ["card", "cash"], and a value without a pipe gives a one-element list holding the
     * whole string. The list is rebuilt on every access.
     */
    val paymentOptionsList get() = paymentOptions.split("|")
    abstract val providerId: Long
    abstract val status: Int
    abstract val statusText: String
    abstract val subTitle: String
    abstract val termsText: String
    abstract val type: String
    abstract val description: String
    abstract val validForObjects: EncodedArray<String>?
}
