/*
 * Shows payment methods as swipeable pages with a circle indicator and reports the method on the
 * selected page. init inflates the layout, binds the pager and indicator, then attaches a
 * PaymentPagerAdapter and a page listener. updatePaymentMethods refills the adapter, and each page
 * selection reads the current item and passes it to onChanged.
 */
package com.talbebex.android.ui.wigets.payments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.talbebex.android.R
import com.talbebex.android.base.android.SimplePagerListener
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.ui.wigets.pageindicators.CirclePageIndicator

class PaymentMethodPicker : FrameLayout {
    /**
     * Forwards only page-selected events to onPageChanged.
     */
    private val pagerListener = SimplePagerListener(_onPageSelected = { onPageChanged() })

    /**
     * The default is a no-op, so page changes that happen before a caller assigns this are
     * dropped; the value passed may be null, since currentPaymentMethod is nullable.
     */
    var onChanged: (PaymentMethodDataModel?) -> Unit = {}

    @BindView(R.id.payment_method_picker_pager)
    lateinit var vPager: ViewPager

    @BindView(R.id.payment_method_picker_indicator)
    lateinit var vPageIndicator: CirclePageIndicator

    /**
     * Created in init after binding, so it is set before any public method can run.
     */
    lateinit var adapter: PaymentPagerAdapter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun updatePaymentMethods(paymentMethods: List<PaymentMethodDataModel>) {
        adapter.showItems(paymentMethods)

        // The indicator is attached to the pager only when there are at least two pages; with zero
        // or one item it is left as it was.
        if (adapter.count > 1) {
            vPageIndicator.setViewPager(vPager)
        }
    }

    fun updatePaymentMethods(
            paymentMethods: List<PaymentMethodDataModel>,
            featureFlag: HashMap<String, Boolean>
    ) {
        // Map lookups return null for a missing key, so absent flags reach the adapter as null.
        // Both flags are passed before showItems.
        adapter.setFeatureFlagUpdateEventBooking(featureFlag["eventFeatureFlag"])
        adapter.setFeatureFlagRestrictSubProfile(featureFlag["subProfileFeatureFlag"])
        adapter.showItems(paymentMethods)

        if (adapter.count > 1) {
            vPageIndicator.setViewPager(vPager)
        }
    }

    /**
     * Computed on each read from the pager's current page index, so it follows swipes and item
     * updates without stored state.
     */
    val currentPaymentMethod: PaymentMethodDataModel? get() = adapter.geItemFrom(vPager.currentItem)

    private fun init(context: Context) {
        // Must come first, because vPager is bound here and the next lines use it.
        setUpChildView()
        adapter = PaymentPagerAdapter(context)
        vPager.adapter = adapter
        vPager.addOnPageChangeListener(pagerListener)
    }

    private fun setUpChildView() {
        val view = LayoutInflater.from(context).inflate(R.layout.payment_method_picker, this, false)
        this.addView(view)
        // Binding against the inflated view fills vPager and vPageIndicator from their layout ids.
        ButterKnife.bind(this, view)
    }

    // Required by [pagerListener]
    internal fun onPageChanged() {
        // Read at the moment of selection, and a null result is passed on to onChanged unchanged.
        val paymentMethod = currentPaymentMethod
        onChanged(paymentMethod)
    }
}
