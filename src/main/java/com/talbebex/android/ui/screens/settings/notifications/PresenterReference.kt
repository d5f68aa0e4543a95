/*
 * Mutable property reference to the fragment's presenter. It reads and writes that field through
 * the receiver cast to SettingsNotificationFragment, and set throws ClassCastException for any
 * value that is not a SettingsNotificationsPresenter.
 */
package com.talbebex.android.ui.screens.settings.notifications

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class PresenterReference(fragment: SettingsNotificationFragment) : MutablePropertyReference0Impl(fragment,
    SettingsNotificationFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/settings/notifications/SettingsNotificationsPresenter;", 0) {

    override fun get(): Any? = (receiver as SettingsNotificationFragment).presenter

    override fun set(value: Any?) {
        (receiver as SettingsNotificationFragment).presenter = value as SettingsNotificationsPresenter
    }
}
