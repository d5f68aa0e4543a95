/*
 * Drives the member profile screen under Robolectric against StubBackend, and checks each action
 * by reading the signed-in member's own lists back over the API. Each test opens a profile through
 * profile(), which signs in and returns only once the shown name appears. more() then walks the
 * overflow sheet and the popup that follows it, handing each result back to the profile. All tests
 * share one backend run, started before the first test and stopped after the last.
 */
package com.talbebex.android.ui.screens.profile

import android.app.Activity
import android.view.View
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.next
import com.talbebex.android.ui.screens.open
import com.talbebex.android.ui.screens.popups.DefaultPopup
import com.talbebex.android.ui.screens.popups.ReportPopup
import com.talbebex.android.ui.screens.returnResult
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
class UserProfileActivityTest {

    companion object {
        /**
         * Class-level start and stop, so every test in the class runs against the same backend
         * rather than a fresh one.
         */
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /**
     * Signs in before opening, since the screen loads with a session. It waits until some visible
     * text contains [name], so callers can click straight away.
     */
    private fun profile(id: Long, name: String): UserProfileActivity {
        AppRun.signIn("alice@example.com", "password1")
        val activity = open(UserProfileActivity::class.java, UserProfileActivity.args(UserProfilePreviewLauncher(id, name)))
        AppRun.settle { AppRun.texts(activity.window.decorView).any { name in it } }
        return activity
    }

    /**
     * Returns the signed-in member's resource under v3/user/0 as raw text. Tests match it by
     * substring, so the name appearing anywhere in the response counts.
     */
    private fun alice(path: String) = StubApi.get("alice@example.com", "password1", "v3/user/0/$path")

    /** Opens the "more" sheet, picks [row] and confirms the popup that follows (if [confirm]). */
    private fun more(activity: Activity, row: Int, confirm: Boolean = true): Activity {
        // The popup is fetched only after the sheet's result is delivered with returnResult, since
        // the profile reacts to that result.
        activity.findViewById<View>(R.id.prifile_friend_header_btn_more).performClick()
        val sheet = next<UserMoreActionSheet>(activity)
        sheet.findViewById<View>(row).performClick()
        returnResult(activity, sheet)
        // The cast to DefaultPopup happens only when confirming, because the report row leads to a
        // ReportPopup, which the caller handles itself with confirm = false.
        val popup = next<Activity>(activity)
        if (confirm) {
            (popup as DefaultPopup).buttonPositive.performClick()
            returnResult(activity, popup)
        }
        return popup
    }

    @Test
    fun profileShowsTheMemberAndSendsAFriendRequest() {
        val activity = profile(7, "Grace")
        // The failure message is the whole text list, so a failing run shows what the screen did
        // display.
        assertTrue(AppRun.texts(activity.window.decorView).toString(), AppRun.texts(activity.window.decorView).any { "Grace Hill" in it })
        activity.findViewById<View>(R.id.prifile_friend_header_btn_add_friend).performClick()
        // The request is saved asynchronously, so the pending list is polled for the name before
        // the assertion.
        AppRun.settle { "Grace" in alice("friends/pending") }
        assertTrue("Grace" in alice("friends/pending"))
    }

    @Test
    fun removeAFriend() {
        val activity = profile(5, "Ella")
        more(activity, R.id.user_more_popup_remove)
        AppRun.settle { "Ella" !in alice("friends") }
        assertFalse("Ella" in alice("friends"))
    }

    @Test
    fun blockAndUnblockAMember() {
        val activity = profile(7, "Grace")
        // Block and unblock reuse the same activity. The sheet must therefore offer the unblock
        // row once the block has reached the backend.
        more(activity, R.id.user_more_popup_block)
        AppRun.settle { "Grace" in alice("friends/blocked") }
        assertTrue("Grace" in alice("friends/blocked"))
        more(activity, R.id.user_more_popup_unblock)
        AppRun.settle { "Grace" !in alice("friends/blocked") }
        assertFalse("Grace" in alice("friends/blocked"))
    }

    @Test
    fun reportAMember() {
        val activity = profile(2, "Ben")
        val report = more(activity, R.id.user_more_popup_report, confirm = false) as ReportPopup
        // The report button is expected to carry the popup's title string before any reason is
        // chosen.
        assertEquals(report.getString(R.string.report_popup_title), report.btnReport.text.toString())
        report.findViewById<View>(R.id.rapport_harassing_container).performClick()
        report.btnReport.performClick()
        returnResult(activity, report)
        // Stored reports are matched case-insensitively on a fragment of the reason, so the exact
        // wording sent by the harassment row does not matter.
        AppRun.settle { StubBackend.reports().any { "harass" in it.lowercase() } }
        assertTrue(StubBackend.reports().toString(), StubBackend.reports().any { "harass" in it.lowercase() })
    }
}
