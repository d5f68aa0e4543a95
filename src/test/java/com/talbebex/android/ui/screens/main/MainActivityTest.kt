/*
 * Checks what AppRun.launch shows in three cases. Without an account it shows onboarding in
 * AuthActivity. For a signed-in member it shows the calendar tab with booked events, and with the
 * messages push action in the intent it shows the messages tab. The casts on launch fail the test
 * if the wrong activity starts.
 */
package com.talbebex.android.ui.screens.main

import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.services.FcmService
import com.talbebex.android.ui.screens.auth.AuthActivity
import com.talbebex.android.ui.screens.auth.onbording.OnboardingFragement
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
// a screen tall enough for the month and the day's events below it
@Config(qualifiers = "w360dp-h2000dp")
class MainActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun startWithoutAccountShowsOnboarding() {
        val activity = AppRun.launch() as AuthActivity
        assertTrue(activity.supportFragmentManager.fragments.any { it is OnboardingFragement })
    }

    @Test
    fun signedInMemberSeesBookedEventsOnCalendarTab() {
        AppRun.signIn("alice@example.com", "password1")
        val activity = AppRun.launch() as MainActivity
        val texts = { AppRun.texts(activity.window.decorView) }
        AppRun.settle { texts().contains("Vinyasa Flow") }
        // The calendar tab is the one selected at start.
        assertEquals(R.id.main_tab_calendar, activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        assertTrue(texts().toString(), texts().containsAll(listOf("Vinyasa Flow", "Morning Spin")))
    }

    @Test
    fun gcmActionMessagesOpensMessagesTab() {
        AppRun.signIn("alice@example.com", "password1")
        // The extra under FcmService.KEY_ARG_GCM_ACTION is added to the launch intent before the
        // activity starts.
        val activity = AppRun.launch { putExtra(FcmService.KEY_ARG_GCM_ACTION, "messages") } as MainActivity
        val navigation = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)
        // The tab may be selected after launch, so wait for it before asserting.
        AppRun.settle { navigation.selectedItemId == R.id.main_tab_messages }
        assertEquals(R.id.main_tab_messages, navigation.selectedItemId)
    }
}
