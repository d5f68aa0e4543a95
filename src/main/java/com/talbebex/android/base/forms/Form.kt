/*
 * Combines named FormControls into one form-level validity flag (true only when every control is
 * valid) and one name-to-value map. Construction computes both, then subscribes to each control's
 * subjects so later changes recompute them on the main thread. Changes are re-published through
 * `isValidChanges` and `valueChanges`. `finalize` disposes those subscriptions.
 */
package com.talbebex.android.base.forms

import android.widget.EditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class Form(val controls: Map<String, FormControl<*>>) {

    var onControlChangeFocus: ((EditText, Boolean, Boolean) -> Unit)? = null
        set(value) {
            // The same callback goes to every control, replacing whatever each control held.
            controls.forEach {
                it.value.onFocusChange = value
            }
        }
    /**
     * Subscribers receive only later flips, so the current state must be read from `isValid`.
     */
    val isValidChanges = PublishSubject.create<Boolean>()
    val valueChanges = PublishSubject.create<Map<String, Any?>>()

    private val compositeDisposable = CompositeDisposable()

    var isValid: Boolean = true
        private set

    // The function forms of isValidChanges and isValid, as some callers read them.
    @JvmName("isValidChangesOf")
    fun isValidChanges() = isValidChanges

    @JvmName("isValidOf")
    fun isValid() = isValid

    /**
     * Keyed by control name, and also the map instance that `valueChanges` emits on each change.
     */
    var value: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
        private set

    /**
     * A control whose validity flips emits on its own subject, which reaches `updateState` through
     * the subscription.
     */
    fun validate() {

        controls.forEach {

            it.value.validate()
        }
    }

    /**
     * State is computed before subscribing, so any first emission from `updateState` happens while
     * nobody can be subscribed yet.
     */
    init {

        updateState()
        updateValue()
        subscribeToIsValidChanges()
        subscribeToValueChanges()
    }

    fun finalize() {

        compositeDisposable.clear()
    }

    /**
     * The cast is unchecked. An unknown name throws instead of returning null. Callers read it as
     * form["name"] (or form.get("name")) with no type argument, so the control comes typed Any?.
     */
    operator fun get(controlName: String): FormControl<Any?> {

        @Suppress("UNCHECKED_CAST")
        return controls[controlName] as FormControl<Any?>
    }

    private fun subscribeToIsValidChanges() {

        controls.values.forEach {

            compositeDisposable.add(
                    it.isValidChanges
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe{
                                // The emitted flag is ignored; all controls are re-checked.
                                updateState()
                            }
            )
        }
    }

    private fun subscribeToValueChanges() {

        controls.keys.forEach { controlName ->

            val control = controls[controlName]!!

            compositeDisposable.add(
                control.valueChanges
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {

                        // Emits only when the stored entry differs from the control's value. For
                        // example, typing "ab" after "a" emits, but an unchanged value does not.
                        if(value[controlName] != control.value) {
                            value[controlName] = control.value
                            valueChanges.onNext(value)
                        }
                    }
            )
        }
    }

    private fun updateState() {

        val old = isValid

        // `all` is true on an empty map, so a form with no controls is valid.
        isValid = controls.all {
            it.value.isValid
        }

        if(old != isValid) {

            isValidChanges.onNext(isValid)
        }
    }

    private fun updateValue() {

        for (s in controls.keys) {

            value[s] = controls[s]?.value
        }
    }
}
