/*
 * Drives the share sheet opened from a gym's profile: sharing by SMS link, sharing with a friend
 * inside the app, and posting an update to the gym's followers. sheet() signs in, launches the
 * main app, and opens ShareActionSheet for gym 101 with the given canPost flag. Each test follows
 * the next started activity, then checks the outcome through another member's account or through
 * the link open endpoint on StubBackend.
 */
package com.talbebex.android.ui.screens.share

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.next
import com.talbebex.android.ui.screens.open
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersActivity
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersFragment
import com.talbebex.android.ui.screens.share.on_talbebex.ShareOnTalbebexActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class ShareActionSheetTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /** The share sheet as a gym's profile opens it, for a member of that gym's staff ([canPost]). */
    private fun sheet(email: String, password: String, canPost: Boolean): ShareActionSheet {
        AppRun.signIn(email, password)
        AppRun.launch()
        // Gym id and name are fixed. The two trailing strings are passed empty, and only the
        // caller's canPost varies.
        return open(ShareActionSheet::class.java, ShareActionSheet.argsShareGym(ShareProviderPreviewLauncher(101, "Riverside Fitness", canPost, "", "")))
    }

    @Test
    fun shareAGymByLinkInSms() {
        val sheet = sheet("alice@example.com", "password1", false)
        sheet.findViewById<View>(R.id.feed_share_sms).performClick()
        // The SMS intent is started asynchronously, so the test waits until one is recorded before
        // consuming it.
        AppRun.settle { shadowOf(sheet).peekNextStartedActivity() != null }
        val sms = shadowOf(sheet).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sms.action)
        // Extracts the first link of the form http…/branch/l/<id> from the SMS body. !! fails if
        // the body or the link is missing.
        val link = Regex("http\\S+/branch/l/\\w+").find(sms.getStringExtra("sms_body")!!)!!.value
        // The open endpoint's URL is made by replacing /api/ in the base URL. The escaped channel
        // text in its reply must read sms, tying the link to the SMS row.
        val data = StubApi.post(StubBackend.url().replace("/api/", "/branch/v1/open"), """{"branch_key":"key","link_identifier":"$link"}""")
        assertTrue(data, """~channel\":\"sms""" in data)
    }

    @Test
    fun shareAGymWithAFriendInTheApp() {
        val sheet = sheet("alice@example.com", "password1", false)
        sheet.findViewById<View>(R.id.feed_share_talbebex).performClick()
        val share = next<ShareOnTalbebexActivity>(sheet)
        AppRun.settle { AppRun.texts(share.window.decorView).any { "Ella" in it } }
        val list = share.findViewById<RecyclerView>(R.id.share_friends_rv_list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppRun.texts(it).any { "Ella" in it } }.performClick()
        share.findViewById<View>(R.id.toolbar_action_right).performClick()
        // The share is checked in the friend's notifications, read with the friend's own account.
        val shared = { StubApi.get("ella@example.com", "password5", "v2/user/notifications") }
        AppRun.settle { "shared Riverside Fitness" in shared() }
        assertTrue(shared(), "Alice shared Riverside Fitness" in shared())
    }

    @Test
    fun postAnUpdateToTheGymsFollowers() {
        val sheet = sheet("owner.dan@example.com", "password4", true)
        sheet.findViewById<View>(R.id.feed_share_followers).performClick()
        val post = next<ShareProviderFollowersActivity>(sheet)
        val fragment = post.supportFragmentManager.fragments.filterIsInstance<ShareProviderFollowersFragment>().single()
        // vText and vPost are the fragment's text field and post button. The activity finishing is
        // taken as the post having been sent.
        fragment.vText.setText("Pool closed on Monday")
        fragment.vPost.performClick()
        AppRun.settle { post.isFinishing }
        // A follower's feed must then contain the posted text.
        val feed = StubApi.get("ben@example.com", "password2", "v2/user/feed")
        assertTrue(feed, "Pool closed on Monday" in feed)
    }
}
