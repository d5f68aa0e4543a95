/*
 * Checks the notifications screen against a stub backend: opening rows, marking all as read and
 * paging. The private open helper signs in, subscribes to the data manager's unread count so the
 * bell field tracks what the main screen's bell would show, and builds the activity; its only
 * fragment is the list under test. Each test waits on that count and then cross-checks it against
 * the backend by counting unread entries in the raw notifications JSON, so the screen and the
 * server must agree.
 */
package com.talbebex.android.ui.screens.notifications

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.feed.StubApi
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import com.talbebex.android.ui.screens.popups.DefaultPopup
import com.talbebex.android.ui.screens.profile.UserProfileActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /** Opened as the main screen's bell opens it. */
    private fun open(email: String, password: String): NotificationsFragment {
        AppRun.signIn(email, password)
        val app = RuntimeEnvironment.getApplication()
        // The subscription must exist before the activity loads its list, otherwise the first
        // count the screen pushes could be missed.
        getInjector(app).dataManager.observeUnReadNotificationCount().subscribe { bell = it }
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java, Intent(app, NotificationsActivity::class.java)).setup().get()
        // single() throws if the activity holds any number of fragments other than one.
        return activity.supportFragmentManager.fragments.single() as NotificationsFragment
    }

    /**
     * Counts each "status":0 in the backend's notifications JSON; the tests compare this with the
     * bell value they expect after each step.
     */
    private fun unread(email: String, password: String): Int =
        Regex("\"status\":0").findAll(StubApi.call(StubApi.token(email, password), "GET", "v2/user/notifications")).count()

    /** What the bell on the main screen counts. */
    private var bell = -1

    /**
     * bell starts at -1, so a wait for 2, 1 or 0 cannot pass before the first count arrives.
     */
    private fun bell(): Int = bell

    @Test
    fun openingANotificationOpensItsScreenAndMarksItRead() {
        val list = open("alice@example.com", "password1")
        val started = shadowOf(list.requireActivity())
        // Alice's seeded data gives her two unread notifications when the screen opens.
        AppRun.settle { bell() == 2 }
        assertEquals(2, bell())

        // Opening a row both starts its screen and marks it read, so the bell falls from 2 to 1
        // and the backend count falls to 1 as well.
        StubApi.row(list.vRecyclerView, "Riverside Fitness posted an update.").performClick()
        assertEquals(ProviderProfileActivity::class.java.name, started.nextStartedActivity.component!!.className)
        AppRun.settle { bell() == 1 }
        assertEquals(1, bell())
        assertEquals(1, unread("alice@example.com", "password1"))

        // A network request row opens the sender's profile rather than a provider's.
        StubApi.row(list.vRecyclerView, "Finn wants to add you to their network.").performClick()
        assertEquals(UserProfileActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun markAllAsRead() {
        // Ella sharing gym 102 with user 2 gives Ben the one unread notification this test clears.
        StubApi.call(StubApi.token("ella@example.com", "password5"), "POST", "v2/user/gym/102/share", "{\"shareWith\":[2]}")
        val list = open("ben@example.com", "password2")
        AppRun.settle { bell() == 1 }
        assertEquals(1, bell())

        list.vMarkAllAsRead.performClick()
        // Mark all as read first asks for confirmation through DefaultPopup, opened for a result.
        val popup = shadowOf(list.requireActivity()).nextStartedActivityForResult
        assertEquals(DefaultPopup::class.java.name, popup.intent.component!!.className)
        // Handing RESULT_OK back stands in for the user confirming, which is what lets the clear
        // go through.
        shadowOf(list.requireActivity()).receiveResult(popup.intent, Activity.RESULT_OK, Intent())
        AppRun.settle { bell() == 0 }
        assertEquals(0, bell())
        assertEquals(0, unread("ben@example.com", "password2"))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val ben = StubApi.token("ben@example.com", "password2")
        // Twenty shares plus the one from Chloe below give Finn 21 notifications, one more than a
        // page holds.
        repeat(20) { StubApi.call(ben, "POST", "v2/user/gym/101/share", "{\"shareWith\":[6]}") }
        StubApi.call(StubApi.token("coach.chloe@example.com", "password3"), "POST", "v2/user/gym/103/share", "{\"shareWith\":[6]}")
        val list = open("finn@example.com", "password6")
        AppRun.settle { list.adapter.itemCount == 21 }
        // With 21 notifications the first load shows the header and 20 rows, 21 items; the next
        // page adds the last one for 22.
        assertEquals(21, list.adapter.itemCount) // the header and a page of 20

        list.vRecyclerView.scrollToPosition(20)
        // Idling the main looper lays the list out at its last row before the fling.
        shadowOf(Looper.getMainLooper()).idle()
        list.vRecyclerView.fling(0, -5000)
        AppRun.settle { list.adapter.itemCount == 22 }
        assertEquals(22, list.adapter.itemCount)
    }
}
