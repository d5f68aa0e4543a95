/*
 * Supplies a ViewPager with one page per payment method, plus one extra page when add-card is
 * enabled; that page shows either an add-card prompt or the pay-on-the-door method.
 * instantiateItem builds each page and tags it with its position. showItems replaces the data,
 * rebinds the live pages in views by those tags and then notifies the pager. geItemFrom maps a
 * position back to a model using the same layout rules. The flag setters and enableAddCardButton
 * change how pages render and request a refresh.
 */
package com.talbebex.android.ui.wigets.payments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.talbebex.android.R
import com.talbebex.android.domain.data_models.PaymentMethodDataModel

class PaymentPagerAdapter(val context: Context): PagerAdapter() {

    private val items: MutableList<PaymentMethodDataModel> = mutableListOf()
    /**
     * Pages currently attached to the container: added in instantiateItem and removed in
     * destroyItem, so showItems only rebinds live pages.
     */
    private val views: MutableList<PaymentMethodViewHolder> = mutableListOf()

    private var isAddCardEnabled = true

    private var featureFlagRestrictSubProfile = false
    private var featureFlagUpdateBookingFlow: Boolean = false

    var onCreatePaymentClicked: () -> Unit = {}


    override fun getCount(): Int {
        // For example, three methods with add-card enabled give four pages.
        return items.count() + (if (isAddCardEnabled) 1 else 0)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page object is its own view, so identity comparison is enough.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val recycledView = LayoutInflater.from(context)
            .inflate(R.layout.card_payment_item, container, false) as PaymentMethodViewHolder

        val payOnTheDoor = getPayOnTheDoor()

        // Example: with three items, one of them pay-on-the-door, position 2 becomes the clickable
        // add-card page, position 3 shows the pay-on-the-door method disabled, and positions 0 and
        // 1 show items.
        if (isAddCardEnabled && (items.count() == position || items.count() - 1 == position && payOnTheDoor != null)) {
            if (items.count() == position && payOnTheDoor != null) {
                recycledView.showPaymentMethod(featureFlagRestrictSubProfile, payOnTheDoor)
                recycledView.setEnabled(false)
            } else {
                if (featureFlagUpdateBookingFlow) {
                    // With this flag on and an empty list, showAddCard is skipped, but the page
                    // still gets the click listener and is enabled.
                    if (items.size > 0) {
                        recycledView.showAddCard()
                    }
                } else {
                    recycledView.showAddCard()
                }
                recycledView.setOnClickListener { onCreatePaymentClicked() }
                recycledView.setEnabled(true)
            }
        } else {
            recycledView.showPaymentMethod(featureFlagRestrictSubProfile, items[position])
            recycledView.setEnabled(false)
        }

        views.add(recycledView)
        // The tag holds the position so showItems can match live pages to the new list.
        recycledView.setTag(position)
        container.addView(recycledView)

        return recycledView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        views.remove(`object`)
    }

    fun showItems(item: List<PaymentMethodDataModel>) {
        items.clear()
        items.addAll(item)

        val payOnTheDoor = getPayOnTheDoor()

        views.forEachIndexed { index, view ->
            view.tag?.also {
                // Pages whose tag falls outside the new page range are skipped and keep their old
                // content.
                if (it is Int && (isAddCardEnabled && it <= items.count() || !isAddCardEnabled && it < items.count())) {
                    // Applies the same selection rules as instantiateItem.
                    if (isAddCardEnabled && (items.count() == it || items.count() - 1 == it && payOnTheDoor != null)) {
                        if (items.count() == it && payOnTheDoor != null) {
                            views[index].showPaymentMethod(featureFlagRestrictSubProfile, payOnTheDoor)
                            views[index].setEnabled(false)
                        } else {
                            if (featureFlagUpdateBookingFlow) {
                                if (items.size > 0) {
                                    views[index].showAddCard()
                                }
                            } else {
                                views[index].showAddCard()
                            }
                            views[index].setOnClickListener { onCreatePaymentClicked() }
                            views[index].setEnabled(true)
                        }
                    } else {
                        views[index].showPaymentMethod(featureFlagRestrictSubProfile, items[it])
                        views[index].setEnabled(false)
                    }
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Returns the first item flagged pay-on-the-door, or null when there is none.
     */
    private fun getPayOnTheDoor() = items.find { m -> m.payOnTheDoor == true  }

    fun geItemFrom(position: Int): PaymentMethodDataModel? {
        // Mirrors the page layout: when a pay-on-the-door item exists, the last list slot is the
        // add-card page.
        return if (isAddCardEnabled && items.count() - 1 == position && getPayOnTheDoor() != null)
            PaymentMethodDataModel(newCard = true)
        else if (position < items.count())
            // With add-card enabled, a pay-on-the-door item is returned as a fresh model that
            // carries only that flag.
            if (isAddCardEnabled && items[position].payOnTheDoor == true) PaymentMethodDataModel(payOnTheDoor = true) else items[position]
        else if (items.count() == position && isAddCardEnabled && getPayOnTheDoor() == null) {
            // the add-card page: the payment steps open the card form for it
            PaymentMethodDataModel(newCard = true)
        } else if (items.count() == position && getPayOnTheDoor() != null) {
            // The extra page returns the stored pay-on-the-door item itself.
            getPayOnTheDoor()
        } else
            null
    }

    fun enableAddCardButton(isEnabled: Boolean) {
        isAddCardEnabled = isEnabled
        // Toggling this changes getCount by one, so the pager must be refreshed.
        notifyDataSetChanged()
    }

    fun isEnabledAddCardBtn() = isAddCardEnabled

    fun setFeatureFlagRestrictSubProfile(featureFlag: Boolean?) {
        // A null argument leaves the flag unchanged and triggers no refresh.
        featureFlag?.also {
            featureFlagRestrictSubProfile = it
            notifyDataSetChanged()
        }
    }

    fun setFeatureFlagUpdateEventBooking(featureFlag: Boolean?) {
        // This only turns the flag on; false or null never clears it.
        if (featureFlag == true) {
            featureFlagUpdateBookingFlow = true
            notifyDataSetChanged()
        }
    }
}
