/*
 * Wraps one billing period of a membership purchase, exposing its dates, its usage counts per
 * category and, through dataManager(), links back to the purchase and its sibling periods. Its
 * text methods build comma-separated summaries for the purchase summary list. getUsageText lists
 * what this period consumed. getRemainingCreditsText combines the membership's term and period
 * caps with usage summed over the supplied periods plus this period's own usage. Caps and results
 * use -1 for unlimited, which the text shows with the unlimited string.
 */
package com.talbebex.android.domain.data_models

import android.content.Context

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.domain.models.packages.PackageMembershipBillingPeriodModel
import com.talbebex.android.ui.screens.packages.details.membership.purchase_summary.PackageMembershipPurchaseSummaryAdapterItem

import io.reactivex.Observable

import java.util.Calendar
import java.util.Date

class PackageMembershipBillingPeriodDataModel(
    private val billingPeriodModel: PackageMembershipBillingPeriodModel
) : DataModel, PackageMembershipPurchaseSummaryAdapterItem {

    // props
    val id: Long
        get() = billingPeriodModel.id

    val startsAt: Calendar?
        get() = DateUtils.createFrom(billingPeriodModel.startsAt)

    val endsAt: Calendar?
        get() = DateUtils.createFrom(billingPeriodModel.endsAt)

    val eventsUsage: Int
        get() = billingPeriodModel.eventsUsage

    val coursesUsage: Int
        get() = billingPeriodModel.coursesUsage

    val onDemandUsage: Int
        get() = billingPeriodModel.onDemandUsage

    // utils
    val isCurrent: Boolean
        get() = billingPeriodModel.startsAt <= Date() && billingPeriodModel.endsAt >= Date()

    /**
     * This is strictly after now, so a period starting at this instant counts as current rather
     * than future.
     */
    val inFuture: Boolean
        get() = billingPeriodModel.startsAt > Date()

    val noUsage: Boolean
        get() = eventsUsage == 0 && coursesUsage == 0 && onDemandUsage == 0

    val packagePurchase: Observable<Optional<PackageMembershipPurchaseDataModel>>
        get() = dataManager().observePackageMembershipPurchase(billingPeriodModel.packagePurchaseId)

    val billingPeriods: Observable<List<PackageMembershipBillingPeriodDataModel>>
        get() = dataManager().observePackageMembershipPurchaseBillingPeriods(
            billingPeriodModel.packagePurchaseId
        )

    /**
     * A category appears only when its count is above zero, using the singular string for exactly
     * one, in the order sessions, courses, on-demand. joinToString separates with ", ", so
     * all-zero usage gives an empty string.
     */
    fun getUsageText(context: Context): String {
        val list = arrayListOf<String>()

        if (eventsUsage > 0) {
            list += if (eventsUsage == 1) context.getString(
                R.string.package_membership_billing_period_session,
                eventsUsage.toString()
            ) else context.getString(
                R.string.package_membership_billing_period_sessions,
                eventsUsage.toString()
            )
        }
        if (coursesUsage > 0) {
            list += if (coursesUsage == 1) context.getString(
                R.string.package_membership_billing_period_course,
                coursesUsage.toString()
            ) else context.getString(
                R.string.package_membership_billing_period_courses,
                coursesUsage.toString()
            )
        }
        if (onDemandUsage > 0) {
            list += if (onDemandUsage == 1) context.getString(
                R.string.package_membership_billing_period_on_demand,
                onDemandUsage.toString()
            ) else context.getString(
                R.string.package_membership_billing_period_on_demands,
                onDemandUsage.toString()
            )
        }

        return list.joinToString()
    }

    fun getRemainingCreditsText(
        context: Context,
        packageMembership: PackageMembershipDataModel,
        billingPeriods: List<PackageMembershipBillingPeriodDataModel>
    ): String {
        val list = arrayListOf<String>()

        if (packageMembership.validForSessions) {
            // Term usage is the sum over whichever periods the caller passes, while period usage
            // is this instance's own count.
            val termEventUsage = billingPeriods.map { it.eventsUsage }.sum()
            val remainingCredits = getRemainingCredits(
                packageMembership.sessionsTermCreditCaps,
                packageMembership.sessionsPeriodCreditCaps,
                termEventUsage,
                eventsUsage
            )

            // A -1 from getRemainingCredits means no limit applies, so the unlimited label
            // replaces the number.
            list += if (remainingCredits == 1) context.getString(
                R.string.package_membership_billing_period_session,
                remainingCredits.toString()
            ) else if (remainingCredits == -1) context.getString(
                R.string.package_membership_billing_period_sessions,
                context.getString(R.string.package_membership_cap_unlimited)
            ) else context.getString(
                R.string.package_membership_billing_period_sessions,
                remainingCredits.toString()
            )
        }
        // Same steps as the sessions block, using course caps and usage. validForCourses is
        // defined only on the membership model.
        if (packageMembership.validForCourses) {
            val termCourseUsage = billingPeriods.map { it.coursesUsage }.sum()
            val remainingCredits = getRemainingCredits(
                packageMembership.coursesTermCreditCaps,
                packageMembership.coursesPeriodCreditCaps,
                termCourseUsage,
                coursesUsage
            )

            list += if (remainingCredits == 1) context.getString(
                R.string.package_membership_billing_period_course,
                remainingCredits.toString()
            ) else if (remainingCredits == -1) context.getString(
                R.string.package_membership_billing_period_courses,
                context.getString(R.string.package_membership_cap_unlimited)
            ) else context.getString(
                R.string.package_membership_billing_period_courses,
                remainingCredits.toString()
            )
        }
        // Same steps again for on-demand caps and usage, gated by the parent's on-demand
        // eligibility.
        if (packageMembership.validForOnDemandObjects) {
            val termOnDemandUsage = billingPeriods.map { it.onDemandUsage }.sum()
            val remainingCredits = getRemainingCredits(
                packageMembership.onDemandTermCreditCaps,
                packageMembership.onDemandPeriodCreditCaps,
                termOnDemandUsage,
                onDemandUsage
            )

            list += if (remainingCredits == 1) context.getString(
                R.string.package_membership_billing_period_on_demand,
                remainingCredits.toString()
            ) else if (remainingCredits == -1) context.getString(
                R.string.package_membership_billing_period_on_demands,
                context.getString(R.string.package_membership_cap_unlimited)
            ) else context.getString(
                R.string.package_membership_billing_period_on_demands,
                remainingCredits.toString()
            )
        }

        return list.joinToString()
    }

    /**
     * A remainder is negative when its cap is -1 or usage exceeds the cap. When both remainders
     * are non-negative, the smaller wins: term cap 10 used 7 leaves 3, period cap 4 used 2 leaves
     * 2, result 2. Otherwise the larger is taken and floored at -1: term -1 used 5 gives -6,
     * period 4 used 1 gives 3, result 3. With both caps at -1 the result is -1, meaning unlimited.
     */
    private fun getRemainingCredits(
        termCaps: Int,
        periodCaps: Int,
        termUsed: Int,
        periodUsed: Int
    ): Int {
        val termRemaining = termCaps - termUsed
        val periodRemaining = periodCaps - periodUsed
        return if (termRemaining > -1 && periodRemaining > -1)
            termRemaining.coerceAtMost(periodRemaining) else termRemaining.coerceAtLeast(
            periodRemaining
        ).coerceAtLeast(-1)
    }

    // --- Adapter ---
    override val typePackagePurchaseSummaryAdapterItem: Int
        get() = PackageMembershipPurchaseSummaryAdapterItem.PERIOD_ITEM
}
