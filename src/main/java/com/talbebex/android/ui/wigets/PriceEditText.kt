/*
 * Provides an EditText whose form value is a price stored as a Long of hundredths, linked to a
 * form through the updateValue and changeFocus callbacks. Each constructor adds a text watcher
 * that reparses the text on every edit and wraps the focus listener so changeFocus is also
 * notified. Writing a value formats it back into text with PriceFormatUtils, which in turn fires
 * the watcher and updateValue.
 */
package com.talbebex.android.ui.wigets

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.EditText

import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.setValidity
import com.talbebex.android.base.forms.FormControlWidget
import com.talbebex.android.base.utils.PriceFormatUtils

open class PriceEditText : EditText, FormControlWidget<Long> {

    override var updateValue: ((Long?) -> Unit)? = null
    override var changeFocus: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        addTextWatcher {
            updateValue?.invoke(it.parsePrice())
        }

        // The existing focus listener is captured first and still called, so a listener set before
        // this point keeps working alongside changeFocus.
        val previousFocusListener = onFocusChangeListener
        onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            previousFocusListener?.onFocusChange(view, hasFocus)
            changeFocus?.invoke(hasFocus)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addTextWatcher {
            updateValue?.invoke(it.parsePrice())
        }

        val previousFocusListener = onFocusChangeListener
        onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            previousFocusListener?.onFocusChange(view, hasFocus)
            changeFocus?.invoke(hasFocus)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addTextWatcher {
            updateValue?.invoke(it.parsePrice())
        }

        val previousFocusListener = onFocusChangeListener
        onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            previousFocusListener?.onFocusChange(view, hasFocus)
            changeFocus?.invoke(hasFocus)
        }
    }

    /**
     * This goes through the value setter, so setText triggers the text watcher and updateValue
     * receives the value reparsed from the new text.
     */
    override fun writeValue(value: Long?) {
        this.value = value
    }

    override fun updateValidity(isValid: Boolean) {
        setValidity(isValid)
    }

    /**
     * The getter does not cache anything; it reparses the current text on every read.
     */
    var value: Long?
        get() = text.parsePrice()
        set(value) {
            setText(formatPrice(value))
        }

    // Converts the entered amount into hundredths; unparsable text yields null
    private fun Editable?.parsePrice(): Long? = try {
        Math.round(this.toString().toDouble().times(100))
    } catch (e: NumberFormatException) {
        null
    }

    /**
     * A null price becomes an empty string, which clears the field.
     */
    private fun formatPrice(price: Long?): String =
        price?.let {
            PriceFormatUtils.format(it)
        } ?: ""
}
