/*
 * Immutable holder of one privacy setting's texts, order, key and visibility.
 */
package com.talbebex.android.ui.screens.settings.privacy

class SettingsPrivacyAdapterItem(val description : String, val displayOrder : Int, val privacyKey : String, val title : String, val visibility : Int) {
}
