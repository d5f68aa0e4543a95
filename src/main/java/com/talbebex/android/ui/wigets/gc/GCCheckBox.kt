package com.talbebex.android.ui.wigets.gc

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat

/**
 * The app's check box: its box takes one colour when checked and another when not.
 */
class GCCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    fun setupColors(checkedColor: Int, uncheckedColor: Int) {
        CompoundButtonCompat.setButtonTintList(
            this,
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(checkedColor, uncheckedColor)
            )
        )
    }

    fun showText(text: CharSequence) {
        this.text = text
    }

    /**
     * Called with the new state each time the box is checked or unchecked, by the user or by
     * setChecked.
     */
    fun setOnCheckListener(listener: (Boolean) -> Unit) {
        setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }
}
