package com.talbebex.android.ui.screens.auth.sign_up

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Draws the terms link of the sign-up consent line in [drawTypeface] and measures it with
 * [measureTypeface].
 */
open class TermsTypefaceSpan(
        private val drawTypeface: Typeface,
        family: String,
        private val measureTypeface: Typeface
) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, drawTypeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, measureTypeface)
    }

    private fun applyTypeface(paint: Paint, typeface: Typeface) {
        paint.typeface = typeface
    }
}
