package com.talbebex.android.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.talbebex.android.AppRun
import com.talbebex.android.ui.screens.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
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
        assertEquals(FcmService::class.java.name, declared.single().serviceInfo.name)
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("message", "Ben shared Riverside Fitness with you.")
            putString("action", "notifications")
        }))

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("talbebex_id", shown.channelId)
        assertEquals("Ben shared Riverside Fitness with you.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("notifications", tap.getStringExtra(FcmService.KEY_ARG_GCM_ACTION))
    }
}
