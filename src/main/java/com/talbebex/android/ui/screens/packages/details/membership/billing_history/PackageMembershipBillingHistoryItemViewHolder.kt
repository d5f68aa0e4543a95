/*
 * Fills one payment record row. It waits for the record's package purchase, then for that
 * purchase's provider profile. It then writes the amount and the raised and paid dates using the
 * profile's currency symbol, locale and time zone.
 */
package com.talbebex.android.ui.screens.packages.details.membership.billing_history

import android.view.ViewGroup
import android.widget.TextView

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.PackageMembershipPaymentRecordDataModel

class PackageMembershipBillingHistoryItemViewHolder(val viewGroup: ViewGroup) : CoreAdapter.ViewHolder<PackageMembershipPaymentRecordDataModel>(
    R.layout.package_membership_payment_record_list_item,
    viewGroup
) {

    val vAmount: TextView by lazy { itemView.findViewById<TextView>(R.id.amount) }
    val vRaisedDate: TextView by lazy { itemView.findViewById<TextView>(R.id.raised_date) }
    val vPaidDate: TextView by lazy { itemView.findViewById<TextView>(R.id.paid_date) }

    override fun show(data: PackageMembershipPaymentRecordDataModel, position: Int, totalSize: Int) {
        super.show(data, position, totalSize)

        // Each purchase that passes filterOutOptional starts a nested subscription to its provider
        // profile, and nothing is written until both emit; the amount is the symbol joined to the
        // preformatted amount, e.g. "€" and "12.50" give "€12.50".
        data.packagePurchase.filterOutOptional().doOnNext { purchase ->

            purchase.providerProfile.filterOutOptional().doOnNext { profile ->
                vAmount.text = profile.billingCurrencySymbol + data.amountFormatted
                // A null raised date sets the text to null, so the field shows empty instead of
                // keeping a value from a reused row.
                vRaisedDate.text = data.raisedDate?.regionalFormat(viewGroup.context, locale = profile.locale, timeZone = profile.timezone)
                // The paid date follows the same rule, so a record with no paid date shows an
                // empty field.
                vPaidDate.text = data.paidDate?.regionalFormat(viewGroup.context, locale = profile.locale, timeZone = profile.timezone)
            }.bindSubscribe(bindName = "providerProfile")

        }.bindSubscribe(bindName = "packagePurchase")
    }
}
