/*
 * Renders one billing period row: it highlights the current period, shows the period's date range
 * in the provider's locale and time zone, and shows a usage or remaining-credits line. Both texts
 * are set from observable chains and not at bind time, so each one appears only once its source
 * streams have emitted.
 */
package com.talbebex.android.ui.screens.packages.details.membership.purchase_summary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.ext.getColorCompat
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.PackageMembershipBillingPeriodDataModel
import com.talbebex.android.domain.data_models.PackageMembershipDataModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class PackageMembershipBillingPeriodViewHolder(val viewGroup: ViewGroup) :
    CoreAdapter.ViewHolder<PackageMembershipBillingPeriodDataModel>(R.layout.package_membership_billing_period_list_item, viewGroup) {

    val vView: View by lazy { itemView.findViewById<View>(R.id.period_container) }
    val vDateRange: TextView by lazy { itemView.findViewById<TextView>(R.id.period_date_range) }
    val vUsage: TextView by lazy { itemView.findViewById<TextView>(R.id.period_usage) }

    override fun show(data: PackageMembershipBillingPeriodDataModel, position: Int, totalSize: Int) {
        // Clearing the background in the else branch stops a recycled row from keeping the
        // highlight it had for an earlier current period.
        if (data.isCurrent) vView.setBackgroundColor(viewGroup.context.getColorCompat(R.color.GCUIBackgroundUnit))
        else vView.setBackgroundResource(0)

        // switchMap drops the previous provider profile stream whenever the package purchase emits
        // again, so dates follow the latest purchase only.
        data.packagePurchase
            .filterOutOptional()
            .switchMap {
                it.providerProfile
                    .filterOutOptional()
            }
            .doOnNext { pp ->
                val startDate = data.startsAt?.regionalFormat(viewGroup.context, locale = pp.locale, timeZone = pp.timezone)
                // Both dates use the provider profile's locale and time zone rather than the
                // device defaults.
                val endDate = data.endsAt?.regionalFormat(viewGroup.context, locale = pp.locale, timeZone = pp.timezone)
                vDateRange.text = viewGroup.context.getString(R.string.package_membership_billing_period_date_range, startDate, endDate)
            }
            .bindSubscribe(bindName = "providerProfile")

        // combineLatest waits until both the membership and the period list have emitted, then
        // recomputes the text on each later emission of either one.
        Observable.combineLatest(
            data.packagePurchase
                .filterOutOptional()
                .switchMap {
                    it.packageMembership
                        .filterOutOptional()
                },
            data.billingPeriods,
            BiFunction<PackageMembershipDataModel, List<PackageMembershipBillingPeriodDataModel>, String> { membership, list ->
                if (data.inFuture) viewGroup.context.getString(R.string.package_membership_purchase_remaining, data.getRemainingCreditsText(viewGroup.context, membership, list))
                else if (!data.noUsage) viewGroup.context.getString(R.string.package_membership_purchase_used, data.getUsageText(viewGroup.context))
                else viewGroup.context.getString(R.string.package_membership_purchase_no_usage)
            }
        ).doOnNext {
            vUsage.text = it
        }.bindSubscribe(bindName = "bullingPeriodUsage")
    }
}
