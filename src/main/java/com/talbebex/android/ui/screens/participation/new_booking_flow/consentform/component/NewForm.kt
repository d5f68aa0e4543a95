/*
 * Groups named controls into one form that tracks overall validity and a name-to-value map. The
 * constructor first reads every control's current validity and value, then subscribes to each
 * control's validity and value streams and re-emits form-level changes on the main thread through
 * isValidChanges and valueChanges. All subscriptions share one disposable container, which
 * finalize clears when the form is no longer needed.
 */
package com.talbebex.android.ui.screens.participation.new_booking_flow.consentform.component

import android.widget.EditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class NewForm(
    val controls: Map<String, NewFormControl<*>>
) {

    // Forwarded to every control; the form itself does not keep the value.
    var onControlChangeFocus: ((EditText, Boolean, Boolean)-> Unit)? = null
    set(value) {
        // Assigning null clears the callback on every control at once.
        controls.values.forEach { it.onFocusChange = value }
    }

    private var _isValid: Boolean = true
    val isValid: Boolean by ::_isValid

    val isValidChanges: PublishSubject<Boolean> = PublishSubject.create()

    private var _value: MutableMap<String, Any?> = mutableMapOf()
    val value: Map<String, Any?> by ::_value

    val valueChanges: PublishSubject<Map<String, Any?>> = PublishSubject.create()

    private val compositeDisposable = CompositeDisposable()

    init {
        // The snapshot is read directly because control subjects are PublishSubjects and replay
        // nothing, so emissions made while the controls were built never reach this form.
        updateState()
        updateValue()
        subscribeToIsValidChanges()
        subscribeToValueChanges()
    }

    fun finalize() {
        compositeDisposable.clear()
    }

    fun validate() {
        // A control whose validity flips emits, and that emission reaches updateState on the main
        // thread.
        controls.forEach { (_, c) -> c.validate() }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(controlName: String): NewFormControl<T> {
        // An unknown name yields null, and the cast to a non-null type then throws; T is never
        // checked against the control's real type.
        return controls[controlName] as NewFormControl<T>
    }

    private fun subscribeToIsValidChanges() {
        controls.forEach {
            compositeDisposable.add(
                it.value.isValidChanges
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        updateState()
                    }
            )
        }
    }

    private fun subscribeToValueChanges() {
        for (controlName in controls.keys) {
            val control = controls[controlName]!!
            compositeDisposable.add(
                control.valueChanges
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Emissions equal to the stored entry are dropped, so valueChanges fires
                        // only on real changes; subscribers receive the form's own live map, not a
                        // copy.
                        if (_value[controlName] != control.value) {
                            _value[controlName] = control.value
                            valueChanges.onNext(value)
                        }
                    }
            )
        }
    }

    private fun updateState() {
        val previousState = isValid
        // Example: two controls, one invalid, gives false; an emission follows only if the
        // previous result was true.
        _isValid = controls.values.all { it.isValid }
        if (previousState != isValid) isValidChanges.onNext(isValid)
    }

    private fun updateValue() {
        for (name in controls.keys) {
            _value[name] = controls[name]?.value
        }
    }
}
