/*
 * Gives read and write access to the fragment's presenter as a property reference. get returns the
 * receiver's presenter, and set casts the value to UserProfilePresenter before assigning it, so it
 * throws on any other type.
 */
package com.talbebex.android.ui.screens.profile

import kotlin.jvm.internal.MutablePropertyReference0Impl

/* synthetic class*/internal class UserProfileFragmentPresenterReference(receiver: UserProfileFragment) :
    MutablePropertyReference0Impl(
        receiver,
        UserProfileFragment::class.java,
        "presenter",
        "getPresenter()Lcom/talbebex/android/ui/screens/profile/UserProfilePresenter;",
        0
    ) {
    override fun get(): Any? {
        return (this.receiver as UserProfileFragment).presenter
    }

    override fun set(value: Any?) {
        (this.receiver as UserProfileFragment).presenter = value as UserProfilePresenter
    }
}
