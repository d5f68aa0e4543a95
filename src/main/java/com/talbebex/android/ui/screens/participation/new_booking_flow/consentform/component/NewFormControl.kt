/*
 * Holds one form value with its validators and keeps an optional bound widget in sync with it.
 * Assigning value writes it to the widget and revalidates, while edits from the widget update the
 * value, emit it wrapped in Optional on valueChanges and revalidate. isValidChanges publishes only
 * when the validity result flips.
 */
package com.talbebex.android.ui.screens.participation.new_booking_flow.consentform.component

import android.widget.EditText
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.forms.FormControlWidget
import com.talbebex.android.base.forms.validators.Validator
import io.reactivex.subjects.PublishSubject

class NewFormControl<T>(
    initValue: T? = null,
    private val validators: List<Validator> = listOf()
) {
    private var _value: T? = initValue
    var value: T?
    get() = _value
    set(value) {
        // Assigning value does not emit valueChanges; only widget edits do, so a parent form's
        // value map does not see these assignments.
        _value = value
        widget?.writeValue(value)
        validate()
    }
    val isValidChanges: PublishSubject<Boolean> = PublishSubject.create()
    private var _isValid = true
    val isValid: Boolean by ::_isValid

    var onFocusChange: ((EditText, Boolean, Boolean)-> Unit)? = null

    private var widget: FormControlWidget<T>? = null

    fun validate() {
        val previousState = _isValid
        // Validators run in order and stop at the first failure: for [passes, fails, X] the widget
        // gets true then false, X is skipped and the result is false. With no validators the
        // widget is left untouched.
        _isValid = if (validators.isNotEmpty()) {
            var res = true
            for (validator in validators)
                if (!validator.isValid(value)) {
                    widget?.updateValidity(false)
                    res = false
                    break
                }
                else widget?.updateValidity(true)
            res
        }
        else true
        if(previousState != isValid){
            isValidChanges.onNext(isValid)
        }
    }

    fun bind(widget: FormControlWidget<T>) {
        this.widget = widget
        widget.writeValue(value)
        widget.updateValue = { newValue ->
            if (newValue != this.value) {
                // Written to the backing field rather than the setter, so the new value is not
                // written back into the widget that produced it.
                _value = newValue
                valueChanges.onNext(Optional(value))
                if ((value as String).isEmpty())
                    widget.updateValidity(false)
                else widget.updateValidity(true)
            }
            validate()
        }
        widget.changeFocus = {
            if (it) widget.updateValidity(false)
            else widget.updateValidity(isValid)
        }
    }
    val valueChanges: PublishSubject<Optional<T>> = PublishSubject.create()

    init {
        // Runs after every field, including valueChanges, exists; a validity flip here has no
        // subscribers yet.
        value = initValue
    }
}
