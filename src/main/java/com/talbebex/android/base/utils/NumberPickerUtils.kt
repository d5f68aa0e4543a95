package com.talbebex.android.base.utils

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import android.widget.EditText
import android.widget.NumberPicker

object NumberPickerUtils {

    /**
     * NumberPicker has no setter for the divider colour: its divider drawable is replaced by
     * reflection. A failure leaves the default divider.
     */
    @JvmStatic
    fun setDividerColor(picker: NumberPicker, color: Int) {
        try {
            val field = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
            field.isAccessible = true
            field.set(picker, ColorDrawable(color))
            picker.invalidate()
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the wheel's text size in pixels, both of the wheel and of its inner text field. A size
     * below 1 (no size given) keeps the default.
     */
    @JvmStatic
    fun setTextSize(picker: NumberPicker, textSize: Int) {
        if (textSize <= 0) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.textSize = textSize.toFloat()
        } else {
            try {
                val field = NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
                field.isAccessible = true
                (field.get(picker) as Paint).textSize = textSize.toFloat()
            } catch (e: Exception) {
            }
        }
        for (i in 0 until picker.childCount) {
            (picker.getChildAt(i) as? EditText)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        picker.invalidate()
    }
}
