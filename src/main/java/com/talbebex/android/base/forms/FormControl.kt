/*
 * Holds one value checked by a list of validators, optionally mirrored in a bound widget.
 * Assigning `value` writes it to the widget and revalidates. Widget input instead stores through
 * `_value`, emits `valueChanges` and revalidates. Focus changes decide whether the widget shows
 * its error state.
 */
package com.talbebex.android.base.forms

import android.widget.EditText
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.forms.validators.Validator
import io.reactivex.subjects.PublishSubject

class FormControl<T>(private val initValue: T? = null, private val validators: List<Validator> = listOf()) {

    /**
     * Backing store, so widget input can skip the setter's write-back.
     */
    private var _value: T? = null

    var value: T?
        set(value) {
            _value = value

            this.widget?.writeValue(value)

            validate()
        }
        get() = _value

    private var widget: FormControlWidget<T>? = null

    var onFocusChange: ((EditText, Boolean, Boolean) -> Unit)? = null
    val valueChanges = PublishSubject.create<Optional<T>>()
    val isValidChanges = PublishSubject.create<Boolean>()

    var isValid: Boolean = true
        private set

    init {
        // All properties above are initialised by now and `widget` is still null, so this only
        // sets the value and validates it.
        value = initValue
    }

    /**
     * The primary constructor runs first, then `bind` shows the validated initial value in the
     * widget.
     */
    constructor(widget: FormControlWidget<T>, initValue: T? = null, validators: List<Validator> = listOf()):
            this(initValue, validators) {

        bind(widget)
    }

    fun validate() {

        val old = isValid
        // `all` is true with no validators, so such a control is always valid.
        isValid = validators.all {
            it.isValid(value)
        }

        if(old != isValid) {
            isValidChanges.onNext(isValid)
        }
    }

    fun bind(widget: FormControlWidget<T>) {

        this.widget = widget

        // Makes the widget display the control's current value when binding.
        this.widget?.writeValue(value)

        this.widget?.updateValue = { it ->

            // Store the value without writing it back to the widget it came from
            if(value != it) {
                _value = it
                // Wrapped in Optional because RxJava 2 subjects reject null items. Assigning
                // `value` in code does not emit here.
                valueChanges.onNext(Optional(value))
            }

            validate()
        }

        // Gaining focus shows the field as valid while editing. Losing focus shows the result of
        // the latest validation.
        this.widget?.changeFocus = { it ->

            if(it) {
                widget.updateValidity(true)
            }
            else {
                widget.updateValidity(isValid)

            }
        }
    }
}
