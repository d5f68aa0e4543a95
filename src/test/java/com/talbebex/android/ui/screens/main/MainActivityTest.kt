package com.talbebex.android.ui.screens.main

import com.talbebex.android.AppRun
import com.talbebex.android.ui.screens.auth.AuthActivity
import com.talbebex.android.ui.screens.auth.onbording.OnboardingFragement
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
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
}
