/*
 * Robolectric tests for the form validators and for Form, which is valid only while each of its
 * controls passes every one of its validators.
 */
package com.talbebex.android.base.forms

import android.app.Application
import com.talbebex.android.base.forms.validators.ConditionalRequiredValidator
import com.talbebex.android.base.forms.validators.EmailValidator
import com.talbebex.android.base.forms.validators.EmailValidatorV2
import com.talbebex.android.base.forms.validators.GreaterOrEqualValidator
import com.talbebex.android.base.forms.validators.GreaterOrZeroValidator
import com.talbebex.android.base.forms.validators.LessOrEqualValidator
import com.talbebex.android.base.forms.validators.RequiredValidator
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormTest {

    /**
     * Restores the default schedulers after each test so the trampoline handlers set below do not
     * carry into other tests.
     */
    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun validatorsAcceptAndRejectByTheirRules() {
        // Null and empty fail while a single space passes, so the test expects emptiness, not
        // blankness, to be rejected.
        assertEquals(listOf(false, false, true), listOf(null, "", " ").map { RequiredValidator().isValid(it) })
        var required = false
        // The lambda is read on each isValid call, so flipping required changes the result without
        // a new validator.
        val conditional = ConditionalRequiredValidator { required }
        assertTrue(conditional.isValid(null))
        required = true
        assertFalse(conditional.isValid(null))

        // A null value passes; with a bound of 5, 4 fails and 5 passes.
        assertEquals(listOf(false, true, true), listOf(4L, 5L, null).map { GreaterOrEqualValidator { 5L }.isValid(it) })
        assertEquals(listOf(true, false), listOf(5L, 6L).map { LessOrEqualValidator { 5L }.isValid(it) })
        // The test expects a bound of 0 to put no upper limit on the value.
        assertTrue(LessOrEqualValidator { 0L }.isValid(1000L))
        // Zero always passes; otherwise the value must reach the bound, so 3 fails and 7 passes.
        assertEquals(listOf(true, false, true), listOf(0L, 3L, 7L).map { GreaterOrZeroValidator { 5L }.isValid(it) })

        // EmailValidator lets an empty string through, leaving emptiness to RequiredValidator,
        // while EmailValidatorV2 rejects null.
        assertEquals(listOf(true, false, true), listOf("", "a@b", "ann@example.com").map { EmailValidator().isValid(it) })
        assertEquals(listOf(false, true), listOf(null, "ann@example.com").map { EmailValidatorV2().isValid(it) })
    }

    @Test
    fun formIsValidOnlyWhileEveryControlIs() {
        // Runs the form's scheduled work on the test thread, so isValid already holds the new
        // result when each assert runs.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val email = FormControl<String>(null, listOf(RequiredValidator(), EmailValidator()))
        val name = FormControl("Ann", listOf(RequiredValidator()))
        val form = Form(mapOf("email" to email, "name" to name))
        // The null email fails RequiredValidator, so the form is invalid although the name is
        // valid.
        assertFalse(form.isValid)

        email.value = "ann@example.com"
        assertTrue(form.isValid)

        name.value = ""
        assertFalse(form.isValid)
    }
}
