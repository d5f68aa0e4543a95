/*
 * Data-binding adapters that let layouts set a MaterialCardView's checked and enabled state
 * through the isChecked and isEnabled attributes.
 */
package com.talbebex.android.ui.screens._base

import androidx.databinding.BindingAdapter
import com.google.android.material.card.MaterialCardView

@BindingAdapter("isChecked")
fun MaterialCardView.bindIsChecked(value: Boolean) {
    this.isChecked = value
}

@BindingAdapter("isEnabled")
fun MaterialCardView.bindIsEnabled(value: Boolean) {
    this.isEnabled = value
}
