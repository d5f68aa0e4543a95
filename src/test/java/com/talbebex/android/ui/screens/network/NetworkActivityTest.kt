/*
 * Drives the network screens under Robolectric against a stub backend started once for the whole
 * class. Each test signs a seeded user in, opens one screen with a preview launcher and waits with
 * AppRun.settle until an expected name appears in the window's texts. It then joins every text
 * into one string and asserts on it, so a failed run prints what the screen showed.
 */
package com.talbebex.android.ui.screens.network

import com.talbebex.android.AppRun
import com.talbebex.android.ui.screens.network.users.list.UserListActivity
import com.talbebex.android.ui.screens.network.users.list.UserListPreviewLauncher
import com.talbebex.android.ui.screens.open
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class NetworkActivityTest {

    companion object {
        /**
         * The backend starts once before the first test and stops after the last, so data one test
         * changes is seen by the tests that follow.
         */
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun myNetworkShowsFriendsAndGyms() {
        AppRun.signIn("alice@example.com", "password1")
        AppRun.launch()
        // Launcher arguments 1 and "Alice" match the user signed in above, so this opens her own
        // network.
        val activity = open(NetworkActivity::class.java, NetworkActivity.args(NetworkPreviewLauncher(1, "Alice", true)))
        // The 20000 limit is longer than the default used elsewhere, since the list must load
        // before "Ben Carter" shows.
        AppRun.settle(20000) { AppRun.texts(activity.window.decorView).any { "Ben Carter" in it } }
        val texts = AppRun.texts(activity.window.decorView).joinToString()
        assertTrue(texts, "Ben Carter" in texts && "Riverside Fitness" in texts && "North Pool" in texts)
    }

    @Test
    fun gymFollowersAndCustomersForItsAdmin() {
        AppRun.signIn("owner.dan@example.com", "password4")
        // Signed in as the gym's admin, the user list for gym 101 should show its followers and
        // customers.
        val activity = open(UserListActivity::class.java, UserListActivity.args(UserListPreviewLauncher(101, "Riverside Fitness")))
        AppRun.settle { AppRun.texts(activity.window.decorView).any { "Alice" in it } }
        val texts = AppRun.texts(activity.window.decorView).joinToString()
        assertTrue(texts, "Alice" in texts && "Ben" in texts)
    }
}
