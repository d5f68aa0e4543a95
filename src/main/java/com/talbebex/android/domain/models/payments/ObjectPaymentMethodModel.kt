/*
 * Room entity recording one payment option for an object identified by the string objectId. The
 * option can point to a card, a package purchase or a membership purchase through nullable ids.
 * Each of the four reference columns is indexed for lookups. availableCredits defaults to -1 and
 * canUse to false, and an id of 0 lets Room generate the key on insert.
 */
package com.talbebex.android.domain.models.payments

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index("objectId"), Index("cardId"), Index("packagePurchaseId"), Index("membershipPurchaseId")])
class ObjectPaymentMethodModel(

    val objectId: String,
    val cardId: String? = null,
    val packagePurchaseId: Long? = null,
    val membershipPurchaseId: Long? = null,
    val availableCredits: Int = -1,
    val statusText: String? = null,
    val canUse: Boolean = false,

    @PrimaryKey(autoGenerate = true) val id: Long = 0,
) {
    /**
     * Builds objectId strings by putting a kind prefix before a numeric id, so getIdForCourse(42)
     * gives "course42" and getIdForEvent(42) gives "event42", two distinct keys.
     */
    companion object {
        fun getIdForOnDemandObject(objectId: Long): String = "onDemandObject$objectId"
        fun getIdForCourse(courseId: Long): String = "course$courseId"
        fun getIdForEvent(eventId: Long): String = "event$eventId"
    }
}
