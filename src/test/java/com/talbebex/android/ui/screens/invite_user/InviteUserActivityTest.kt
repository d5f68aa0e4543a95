/*
 * Invites a contact from the device address book. The contacts entry loads the book, tapping Nina
 * Patel's row selects her, and the toolbar action sends the invite and closes the screen.
 * StubBackend's reports must then hold her first address.
 */
package com.talbebex.android.ui.screens.invite_user

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.open
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class InviteUserActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun inviteAContactWithTwoEmailsFromTheAddressBookAtItsFirst() {
        AppRun.signIn("alice@example.com", "password1")
        val activity = open(InviteUserActivity::class.java)
        activity.findViewById<View>(R.id.invite_friend_v_contacts).performClick()
        AppRun.settle { AppRun.texts(activity.window.decorView).contains("Nina Patel") }
        val list = activity.findViewById<RecyclerView>(R.id.address_boot_fragment_rv)
        // Unlike StubApi.row, this only looks at rows already laid out, without scrolling.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Nina Patel" in AppRun.texts(it) }
        row.performClick()
        activity.findViewById<View>(R.id.toolbar_action_right).performClick()
        AppRun.settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // Quotes are included, so the address must appear as a whole JSON string.
        assertTrue(StubBackend.reports().toString(), StubBackend.reports().any { "\"nina@example.org\"" in it })
    }
}
