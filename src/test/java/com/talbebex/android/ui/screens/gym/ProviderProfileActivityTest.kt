/*
 * Exercises two provider profile screens as Alice. The older ProviderProfileActivity is checked
 * for its sections, followers, follow and unfollow, and reporting. The newer one, imported as
 * NewProfile, is checked for its sections, links and follow buttons. Results are checked on screen
 * and against StubBackend, through the screens package helpers and following(), which holds
 * Alice's followed providers as raw text.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.click
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsActivity
import com.talbebex.android.ui.screens.network.NetworkActivity
import com.talbebex.android.ui.screens.next
import com.talbebex.android.ui.screens.open
import com.talbebex.android.ui.screens.popups.ReportPopup
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileActivity as NewProfile
import com.talbebex.android.ui.screens.providers.profile.ProviderProfilePreviewLauncher as NewLauncher
import com.talbebex.android.ui.screens.returnResult
import com.talbebex.android.ui.screens.sees
import com.talbebex.android.ui.screens.signedIn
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
class ProviderProfileActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /**
     * Opens provider id's profile as Alice, optionally after launching the start screen. Returns
     * once the header shows either the follow or the following label, so later steps see a loaded
     * profile.
     */
    private fun profile(id: Long, fromMain: Boolean = false): ProviderProfileActivity {
        AppRun.signIn("alice@example.com", "password1")
        if (fromMain) AppRun.launch()
        val activity = open(ProviderProfileActivity::class.java, ProviderProfileActivity.args(ProviderProfilePreviewLauncher(id)))
        AppRun.settle { AppRun.texts(activity.window.decorView).contains(activity.getString(R.string.profile_follow)) ||
                AppRun.texts(activity.window.decorView).contains(activity.getString(R.string.profile_following)) }
        return activity
    }

    private fun following() = StubApi.get("alice@example.com", "password1", "v3/user/0/providers/following")

    @Test
    fun profileShowsItsSectionsAndItsFollowers() {
        val activity = profile(101, fromMain = true)
        activity.sees("Riverside Fitness", "Chloe", "Timetable (PDF)")
        // Each of these sections must be visible for provider 101.
        for (row in listOf(R.id.purchased_package, R.id.available_courses, R.id.available_on_demand_objects))
            assertTrue(activity.findViewById<View>(row).isShown)

        activity.findViewById<View>(R.id.gym_fragment_header_btn_my_network).performClick()
        // The followers button starts NetworkActivity, whose list must show these members.
        val followers = next<NetworkActivity>(activity)
        followers.sees("Ben Carter", "Dan Foster")
    }

    @Test
    fun profileShowsTheGymAndFollowsAndUnfollowsIt() {
        val activity = profile(103)
        val texts = AppRun.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Lotus Studio" in texts)
        // The add-friend header button follows the gym; the backend list is checked, not the
        // button.
        activity.findViewById<View>(R.id.gym_fragment_header_btn_add_friend).performClick()
        AppRun.settle { "Lotus Studio" in following() }
        assertTrue("Lotus Studio" in following())

        activity.findViewById<View>(R.id.gym_fragment_header_btn_more).performClick()
        // The more button opens ProviderMoreActionSheet. Its follow entry, on a gym already
        // followed, unfollows it once the result is returned to the profile.
        val sheet = next<ProviderMoreActionSheet>(activity)
        sheet.findViewById<View>(R.id.gymy_more_popup_follow).performClick()
        returnResult(activity, sheet)
        AppRun.settle { "Lotus Studio" !in following() }
        assertFalse("Lotus Studio" in following())
    }

    @Test
    fun reportNeedsAReasonAndReachesTheBackend() {
        val activity = profile(102)
        activity.findViewById<View>(R.id.gym_fragment_header_btn_more).performClick()
        val sheet = next<ProviderMoreActionSheet>(activity)
        sheet.findViewById<View>(R.id.gymy_more_popup_report).performClick()
        returnResult(activity, sheet)
        val report = next<ReportPopup>(activity)
        // Report stays disabled until a reason is picked.
        assertFalse(report.btnReport.isEnabled)
        report.findViewById<View>(R.id.rapport_abusive_container).performClick()
        report.btnReport.performClick()
        returnResult(activity, report)
        // The report must reach StubBackend naming provider 102 together with the abusive reason.
        AppRun.settle { StubBackend.reports().any { "102" in it } }
        assertTrue(StubBackend.reports().toString(), StubBackend.reports().any { "102" in it && "abusive" in it.lowercase() })
    }

    /** The new profile screen, as the Providers tab starts it. */
    private fun newProfile(id: Long) = open(NewProfile::class.java, NewProfile.args(NewLauncher(id)))

    @Test
    fun newProfileShowsItsSectionsAndLinks() {
        signedIn("alice@example.com", "password1")
        val activity = newProfile(101)
        activity.sees("Riverside Fitness", "10 Class Pass", "Couch to 5k", "Core in 20")
        activity.click(R.id.tv_sessions_show)
        // peekNextStartedActivity only looks, so the request is still there for
        // nextStartedActivity on the next line.
        AppRun.settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CalendarEventsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.click(R.id.tv_info)
        // The info tab must show the timetable link.
        activity.sees("Timetable (PDF)")
    }

    @Test
    fun newProfileFollowsAndUnfollowsTheGym() {
        AppRun.signIn("alice@example.com", "password1")
        val activity = newProfile(103)
        // The buttons swap: follow shows while not following and unfollow while following, with
        // each state also checked on the backend.
        val (follow, unfollow) = listOf(R.id.button_follow, R.id.button_unfollow).map { activity.findViewById<View>(it) }
        AppRun.settle { follow.isShown }
        follow.performClick()
        AppRun.settle { unfollow.isShown && !follow.isShown && "Lotus Studio" in following() }
        assertTrue(unfollow.isShown && !follow.isShown && "Lotus Studio" in following())
        unfollow.performClick()
        AppRun.settle { follow.isShown && "Lotus Studio" !in following() }
        assertTrue(follow.isShown && "Lotus Studio" !in following())
    }
}
