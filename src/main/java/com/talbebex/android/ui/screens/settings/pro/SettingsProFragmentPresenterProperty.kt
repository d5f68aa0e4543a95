/*
 * Wraps SettingsProFragment's presenter property as a Kotlin property reference, so it can be read
 * and assigned through get and set; set casts the value and throws if it is not a
 * SettingsProPresenter.
 */
package com.talbebex.android.ui.screens.settings.pro

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class SettingsProFragmentPresenterProperty(receiver : SettingsProFragment) : MutablePropertyReference0Impl(receiver as Any, SettingsProFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/settings/pro/SettingsProPresenter;", 0) {
	override fun get(): Any? {
		return (this.receiver as SettingsProFragment).presenter
	}

	override fun set(value: Any?) {
		(this.receiver as SettingsProFragment).presenter = value as SettingsProPresenter
	}
}
