/*
 * Turns a validated discount code response into typed values and applies them to a cost. The
 * action sets the sign of the value and the unit sets how it is applied. The formatting methods
 * build on the calculated cost.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.utils.PriceFormatUtils
import com.talbebex.android.data.api.dto.DiscountCodeValidDto
import kotlin.math.roundToLong

open class DiscountCodeValidDataModel(
    private val discountCodeValid: DiscountCodeValidDto
) : DataModel {

    val id: Long
        get() = discountCodeValid.id

    val action: DiscountCodeAction?
        get() {
            // A null action becomes UNKNOWN, while an unrecognised string gives null; both fall to
            // the zero branch in getCostWithDiscount.
            return DiscountCodeAction.getFromValue(discountCodeValid.action ?: DiscountCodeAction.UNKNOWN.value)
        }

    val actionUnit: DiscountCodeActionUnit?
        get() {
            return DiscountCodeActionUnit.getFromValue(
                discountCodeValid.actionUnit ?: DiscountCodeActionUnit.UNKNOWN.value
            )
        }

    val actionValue: Long
        get() = discountCodeValid.actionValue ?: 0

    val additionalInfo: String?
        get() = discountCodeValid.additionalInfo

    val code: String?
        get() = discountCodeValid.code

    val discountText: String?
        get() = discountCodeValid.discountText

    val providerId: Long
        get() = discountCodeValid.providerId

    fun getCostWithDiscount(cost: Long): Long {
        var newCost = cost

        // Signed amount to subtract: INCREASE negates it so subtracting raises the cost, e.g.
        // value 200 turns cost 1000 into 1200.
        val actionValue = when (action) {
            DiscountCodeAction.INCREASE -> {
                -this.actionValue
            }

            DiscountCodeAction.DISCOUNT -> {
                this.actionValue
            }

            else -> {
                0L
            }
        }

        when (actionUnit) {
            DiscountCodeActionUnit.AMOUNT -> {
                newCost -= actionValue
                // A flat discount larger than the cost, e.g. 1500 off 1000, is clamped to 0.
                if (newCost < 0) {
                    newCost = 0
                }
            }

            DiscountCodeActionUnit.PERCENTAGE -> {
                // Percent of the cost, rounded, e.g. cost 1000 with DISCOUNT 15 gives 1000 - 150 =
                // 850, and with INCREASE 15 gives 1150.
                newCost -= (newCost.toFloat() * actionValue / 100).roundToLong()
            }

            else -> {
                // noop
            }
        }

        return newCost
    }

    fun getCostWithDiscountFormatted(cost: Long): String {
        return PriceFormatUtils.format(getCostWithDiscount(cost))
    }

    fun getCostWithDiscountFormatted(cost: Long, billingCurrencySymbol: String?): String {
        // A null symbol gives an empty prefix, so the result is just the formatted discounted
        // cost.
        return String.format("%s%s", if (billingCurrencySymbol != null) billingCurrencySymbol else "", this.getCostWithDiscountFormatted(cost))
    }
}
