/*
 * Adapts an EditText to the FormControlWidget contract so a FormControl can drive and observe it.
 * Text edits go to `updateValue`, and focus changes go to `changeFocus` after any listener already
 * set on the view. `writeValue` and `updateValidity` push state back to the view.
 */
package com.talbebex.android.base.forms

import android.widget.EditText
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.setValidity
import com.talbebex.android.base.forms.validators.Validator

fun EditText.asFormControlWidget(): FormControlWidget<String> {

    return object: FormControlWidget<String> {

        override var changeFocus: ((Boolean) -> Unit)? = null
        override var updateValue: ((String?) -> Unit)? = null

        init {

            // Every text change reports the full current text, not just the changed part.
            this@asFormControlWidget.addTextWatcher {
                updateValue?.invoke(it.toString())
            }

            // Read before replacing, so the listener already set on the view still runs first on
            // every focus change.
            val onFocusChangeOld = this@asFormControlWidget.onFocusChangeListener
            this@asFormControlWidget.setOnFocusChangeListener { view, hasFocus ->

                onFocusChangeOld?.onFocusChange(view, hasFocus)
                changeFocus?.invoke(hasFocus)
            }
        }

        override fun writeValue(value: String?) {
            // A null value clears the field, because it is written as an empty string.
            this@asFormControlWidget.setText(value ?: "")
        }

        override fun updateValidity(isValid: Boolean) {
            this@asFormControlWidget.setValidity(isValid)
        }
    }
}

/**
 * Builds a control through the secondary constructor, which binds this EditText after the initial
 * value is set and validated.
 */
fun FormControl(widget: EditText, initValue: String? = null, validators: List<Validator> = listOf()): FormControl<String> {

    return FormControl(widget.asFormControlWidget(), initValue, validators)
}

@Suppress("UNCHECKED_CAST")
fun <T: String> FormControl<T>.bind(widget: EditText) {

    // An unchecked cast: the widget yields plain Strings, and T is only bounded by String.
    bind(widget.asFormControlWidget() as FormControlWidget<T>)
}
