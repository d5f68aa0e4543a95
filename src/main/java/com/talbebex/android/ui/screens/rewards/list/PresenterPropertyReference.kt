/*
 * Lets the fragment's presenter be read and written through a bound, mutable Kotlin property
 * reference whose receiver is the fragment passed to the constructor.
 */
package com.talbebex.android.ui.screens.rewards.list

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to the fragment's presenter property
internal class PresenterPropertyReference(fragment: com.talbebex.android.ui.screens.rewards.list.RewardsFragmentFragment) : MutablePropertyReference0Impl(fragment, com.talbebex.android.ui.screens.rewards.list.RewardsFragmentFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/rewards/list/RewardsFragmentPresenter;", 0) {
    /**
     * Reads presenter from the bound receiver; the cast assumes the receiver is that fragment
     * type.
     */
    override fun get(): Any? {
        return (receiver as com.talbebex.android.ui.screens.rewards.list.RewardsFragmentFragment).presenter
    }

    override fun set(value: Any?) {
        (receiver as com.talbebex.android.ui.screens.rewards.list.RewardsFragmentFragment).presenter = value as com.talbebex.android.ui.screens.rewards.list.RewardsFragmentPresenter
    }
}
