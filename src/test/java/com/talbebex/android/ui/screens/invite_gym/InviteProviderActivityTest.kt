/*
 * Checks the suggest-a-gym form. A filled form is sent, reaches StubBackend's reports and closes
 * the screen. A missing name keeps send disabled, and a malformed website or email marks both
 * fields and sends nothing.
 */
package com.talbebex.android.ui.screens.invite_gym

import com.talbebex.android.AppRun
import com.talbebex.android.ui.screens.open
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class InviteProviderActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    private fun form(): InviteProviderActivity {
        AppRun.signIn("alice@example.com", "password1")
        return open(InviteProviderActivity::class.java)
    }

    @Test
    fun suggestAGym() {
        val activity = form()
        activity.providerNameEditText.setText("Harbour Gym")
        activity.websiteEditText.setText("https://harbour.example.com")
        activity.vTitleSend.performClick()
        AppRun.settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTrue(StubBackend.reports().toString(), StubBackend.reports().any { "Harbour Gym" in it })
    }

    @Test
    fun aNameIsRequiredAndAWrongWebsiteOrEmailIsNotSent() {
        val activity = form()
        // Report count before the attempt, so the end can check that none was added.
        val sent = StubBackend.reports().size
        assertFalse(activity.vTitleSend.isEnabled)
        activity.providerNameEditText.setText("Harbour Gym")
        assertTrue(activity.vTitleSend.isEnabled)
        activity.websiteEditText.setText("not a url")
        activity.emailEditText.setText("gym@")
        activity.vTitleSend.performClick()
        // A fixed wait, since the expected outcome is that nothing happens.
        AppRun.settle(1000)
        // Both bad fields are flagged through their activated state.
        assertTrue(activity.websiteEditText.isActivated && activity.emailEditText.isActivated)
        assertFalse(activity.isFinishing)
        assertEquals(sent, StubBackend.reports().size)
    }
}
