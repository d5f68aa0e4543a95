/*
 * Exercises the app's dependency graph and its DataManager against StubBackend, which a
 * class-level hook starts once before all tests and stops after them. Each test signs in through
 * AppRun, then reads state back through the graph: the access token from accessTokenHelper, the
 * signed-in user id from dataManager, the profile from databaseHelper. Calls that block on a
 * network result go through offMain, so the main looper keeps turning while another thread waits.
 */
package com.talbebex.android.domain

import com.talbebex.android.App
import com.talbebex.android.AppRun
import com.talbebex.android.data.api.api.IfModifiedHeader
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import talbebex.stub.StubBackend
import java.util.concurrent.FutureTask

/** App's Dagger graph and the DataManager's sign-in, token refresh and sign-out against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DataManagerTest {

    /**
     * One backend instance serves every test in the class.
     */
    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    private val component get() = App.appComponent
    /**
     * Blocks until the token Single emits; the result is checked with isPresent and read with get.
     */
    private fun token() = component.accessTokenHelper.getAccessToken().blockingGet()

    /** Runs [block] on a thread of its own while the main looper turns (the app hands results back on it). */
    private fun <T> offMain(block: () -> T): T {
        val task = FutureTask(block)
        Thread(task).start()
        // Polling isDone while settling, rather than blocking in get(), keeps the main thread
        // turning; get() then returns at once, and it rethrows any exception from block wrapped in
        // ExecutionException.
        AppRun.settle { task.isDone }
        return task.get()
    }

    @Test
    fun onCreateBuildsTheComponent() {
        assertSame(RuntimeEnvironment.getApplication(), component.app)
        // 0 means no signed-in user, the same value the sign-out test expects afterwards.
        assertEquals(0L, component.dataManager.currentLoginUserId)
    }

    @Test
    fun signInStoresTheTokenAndUserAndLoadsTheProfile() {
        AppRun.signIn("alice@example.com", "password1")

        assertEquals(true, token().isPresent)
        assertEquals(1L, component.dataManager.currentLoginUserId)
        val profile = component.databaseHelper.observeUserProfile(1).blockingFirst().single()
        assertEquals("Alice" to "Walker", profile.firstName to profile.lastName)
    }

    @Test
    fun unauthorisedRequestRefreshesTheTokenAndRetries() {
        AppRun.signIn("alice@example.com", "password1")
        val before = token().get()
        // Only access tokens are invalidated, so the refresh token stays usable and the client
        // must exchange it rather than sign in again.
        StubBackend.expireAccessTokens()

        // The request passes id 0, yet the returned profile carries id 1, the user id that sign-in
        // stored.
        val profile = offMain { component.apiHelper.getProfile(0, IfModifiedHeader()).blockingGet() }

        assertEquals(1L, profile.id)
        // A new access token beside an unchanged refresh token shows the refresh ran and the
        // original request was retried with the new token.
        assertNotEquals(before.accessToken, token().get().accessToken)
        assertEquals(before.refreshToken, token().get().refreshToken)
    }

    @Test
    fun signOutClearsTheTokenAndUser() {
        AppRun.signIn("alice@example.com", "password1")

        offMain { component.dataManager.logout().blockingAwait() }

        assertFalse(token().isPresent)
        assertEquals(0L, component.dataManager.currentLoginUserId)
    }
}
