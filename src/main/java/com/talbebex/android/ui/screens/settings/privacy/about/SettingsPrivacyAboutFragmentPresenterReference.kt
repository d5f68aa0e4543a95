/*
 * Lets the presenter field of one fragment be read and written as a Kotlin property reference
 * bound to that fragment.
 */
package com.talbebex.android.ui.screens.settings.privacy.about

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class SettingsPrivacyAboutFragmentPresenterReference(receiver: SettingsPrivacyAboutFragment) : MutablePropertyReference0Impl(
    receiver,
    SettingsPrivacyAboutFragment::class.java,
    "presenter",
    "getPresenter()Lcom/talbebex/android/ui/screens/settings/privacy/about/SettingsPrivacyAboutPresenter;",
    0
) {
    override fun get(): Any? = (receiver as SettingsPrivacyAboutFragment).presenter


    /**
     * A value that is not a SettingsPrivacyAboutPresenter fails the cast with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as SettingsPrivacyAboutFragment).presenter = value as SettingsPrivacyAboutPresenter
    }
}
