/*
 * Walks the customer-creation form for provider 101 to check when its create button is enabled,
 * then submits it and confirms the new customer on the backend. After each field change the test
 * settles, then reads the enabled state. The button turns on once both names are filled, turns off
 * for a malformed email, and turns off again when the invite control is ticked with an empty
 * email. After a valid email is entered and the form is submitted, the activity finishes with
 * RESULT_OK and the backend's customer list contains the address.
 */
package com.talbebex.android.ui.screens.customers

import android.view.View
import android.widget.EditText
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.open
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.customers.create.CustomerCreateActivity
import com.talbebex.android.ui.screens.customers.create.CustomerCreateLauncher
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class CustomerCreateTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun createCustomerNeedsNamesAndAValidEmailToInvite() {
        AppRun.signIn("owner.dan@example.com", "password4")
        // Signs in as a provider owner, since customers are created for provider 101.
        val activity = open(CustomerCreateActivity::class.java, CustomerCreateActivity.args(CustomerCreateLauncher(101)))
        val create = activity.findViewById<View>(R.id.fragment_payment_event_book_btn)
        // Each edit is followed by a short settle so that the form's validation has run before the
        // button is checked.
        fun type(id: Int, text: String) { activity.findViewById<EditText>(id).setText(text); AppRun.settle(200) }
        assertFalse(create.isEnabled)
        // The invite option's text comes from the string resource, so this check holds in any
        // locale.
        assertTrue(AppRun.texts(activity.window.decorView).contains(activity.getString(R.string.customer_invite)))
        type(R.id.first_mame, "Nora")
        type(R.id.last_name, "Quinn")
        assertTrue(create.isEnabled)
        type(R.id.email_address, "nora@")
        assertFalse(create.isEnabled)
        // Clears the email before ticking the invite control, to show that inviting makes an email
        // required.
        type(R.id.email_address, "")
        activity.findViewById<View>(R.id.agree_to_terms).performClick()
        AppRun.settle(200)
        assertFalse(create.isEnabled)
        type(R.id.email_address, "nora@example.com")
        assertTrue(create.isEnabled)
        create.performClick()
        AppRun.settle { activity.isFinishing }
        // RESULT_OK tells the opening screen that a customer was created, and the backend check
        // that follows confirms the save reached the server.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(StubApi.get("owner.dan@example.com", "password4", "v3/provider/101/customers").contains("nora@example.com"))
    }
}
