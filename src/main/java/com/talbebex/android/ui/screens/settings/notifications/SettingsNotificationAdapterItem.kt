/*
 * Immutable setting row: the fragment shows enabled as the email checkbox and enabledOnMobile as
 * the push checkbox.
 */
package com.talbebex.android.ui.screens.settings.notifications

class SettingsNotificationAdapterItem(
    val isPro: Boolean,
    val notificationKey: String,
    val title: String,
    val mobileOnly: Boolean,
    val enabled: Boolean,
    val enabledOnMobile: Boolean,
    val displayOrder: Int,
    val description: String
)
