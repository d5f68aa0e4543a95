/*
 * Wraps the fragment's presenter field as a readable and writable property reference bound to one
 * fragment instance. The get method returns the current presenter. The set method casts the value
 * to OnDemandObjectPurchaseResultPresenter before storing it, so a value of any other type throws.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.result

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class OnDemandObjectPurchaseResultFragmentPresenterReference(fragment: OnDemandObjectPurchaseResultFragment) : MutablePropertyReference0Impl(
        fragment,
        OnDemandObjectPurchaseResultFragment::class.java,
        "presenter",
        "getPresenter()Lcom/talbebex/android/ui/screens/on_demand/purchase/result/OnDemandObjectPurchaseResultPresenter;",
        0
    ) {
    public override fun `get`(): Any? {
        return (this.receiver as OnDemandObjectPurchaseResultFragment).presenter
    }

    /**
     * The cast happens before assignment, so a wrong type fails without touching the fragment's
     * current presenter.
     */
    override fun `set`(value: Any?) {
        (this.receiver as OnDemandObjectPurchaseResultFragment).presenter =
            value as OnDemandObjectPurchaseResultPresenter
    }
}
