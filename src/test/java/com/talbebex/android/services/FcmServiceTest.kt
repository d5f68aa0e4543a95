/*
 * Follows one push message from delivery to the screen it opens. The test first checks that the
 * manifest routes the messaging event to FcmService, then calls onMessageReceived directly on
 * Robolectric-built services with a RemoteMessage whose data bundle carries a message text and an
 * action. It inspects the posted notifications through the NotificationManager shadow. It then
 * builds MainActivity from the first notification's content intent after signing in, and expects
 * MainActivity to forward to NotificationsActivity.
 */
package com.talbebex.android.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.talbebex.android.AppRun
import com.talbebex.android.ui.screens.main.MainActivity
import com.talbebex.android.ui.screens.notifications.NotificationsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class FcmServiceTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun aPushShowsANotificationThatOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        // as the host delivers a push: to the service the manifest declares for it
        val declared = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // single() fails if no service, or more than one, answers the messaging action, so exactly
        // one handler is pinned.
        assertEquals(FcmService::class.java.name, declared.single().serviceInfo.name)
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("message", "Ben shared Riverside Fitness with you.")
            putString("action", "notifications")
        }))

        // single() also asserts that the first push posted exactly one notification.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("talbebex_id", shown.channelId)
        assertEquals("Ben shared Riverside Fitness with you.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // the host starts the service afresh for the next push, which stacks beside the first
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("message", "Dan Foster followed you.")
            putString("action", "notifications")
        }))
        // A count of 2 shows the second push was posted beside the first rather than replacing it.
        assertEquals(2, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)

        // savedIntent is the Intent the PendingIntent wraps; it targets MainActivity, not
        // NotificationsActivity directly.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The account is signed in before MainActivity is built from the tapped intent, so the
        // test drives the signed-in path.
        AppRun.signIn("alice@example.com", "password1")
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        // The forward to the action's screen is not immediate, so the test waits until a started
        // activity is queued before taking it.
        AppRun.settle { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(NotificationsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
