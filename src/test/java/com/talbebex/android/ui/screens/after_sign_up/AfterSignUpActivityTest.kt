/*
 * Drives AfterSignUpActivity's step fragments for freshly registered accounts and checks what each
 * step writes to StubBackend. startSteps registers and signs in the account, waits for the
 * interests load, then builds the activity and returns it with the signed-in user id. shown waits
 * for a step fragment to resume, and tapRow waits for a list row to show a text before clicking
 * it. One test walks the gym step through the country picker and a search; the other walks the
 * interests step into the location step and its permission request.
 */
package com.talbebex.android.ui.screens.after_sign_up

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.talbebex.android.AppRun
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.after_sign_up.fitness.SignUpFitnessFragment
import com.talbebex.android.ui.screens.after_sign_up.interests.InterestsFragment
import com.talbebex.android.ui.screens.after_sign_up.location.LocationFragment
import com.talbebex.android.ui.screens.auth.AuthActivityTest.Companion.backendState
import com.talbebex.android.ui.screens.auth.AuthActivityTest.Companion.register
import com.talbebex.android.ui.screens.country.select.CountrySelectActivity
import com.talbebex.android.ui.screens.events.StubApi
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

/** The steps after sign-up for a new account, as sign-in and sign-up open them. */
@RunWith(RobolectricTestRunner::class)
class AfterSignUpActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /**
     * Each test passes a different email, since the class shares one backend instance and every
     * registered account stays in it.
     */
    private fun startSteps(email: String): Pair<AfterSignUpActivity, Long> {
        register(email)
        AppRun.signIn(email, "secret1")
        // MainActivity, which the sign-in returns to, loads the interests (its start sync) beside these steps
        var loaded = false
        // The success callback sets loaded, and settle pumps the looper until it does, so the
        // interests are stored before the steps are built.
        getInjector(RuntimeEnvironment.getApplication()).dataManager.requestInterests().subscribe { loaded = true }
        AppRun.settle { loaded }
        val activity = Robolectric.buildActivity(AfterSignUpActivity::class.java).setup().get()
        // A fixed one-second settle with no condition, giving the first step's fragment time to
        // attach and its requests time to finish.
        AppRun.settle(1000)
        // The id is read after sign-in, so it is the new account's; it is used later in backend
        // paths and as the key into backend state.
        return activity to getInjector(RuntimeEnvironment.getApplication()).currentLoginUserProvider.loginUserId
    }

    private inline fun <reified F : Fragment> AfterSignUpActivity.shown(): F {
        // Waits for isResumed, not just presence, so the fragment's views exist; the cast then
        // takes the first fragment of type F.
        AppRun.settle { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.first { it is F } as F
    }

    /** Taps the row of [list] that shows [text], once it shows. */
    private fun tapRow(list: RecyclerView, text: String) {
        // Rows bind after layout and network loads, so the children are polled; only laid-out
        // child views are searched, so the row must be on screen.
        AppRun.settle { (0 until list.childCount).any { text in AppRun.texts(list.getChildAt(it)) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppRun.texts(it) }.performClick()
    }

    @Test
    fun countryIsSavedAndTickedGymsFollowed() {
        val (activity, userId) = startSteps("gym.fan@example.com")
        val gyms = activity.shown<SignUpFitnessFragment>()
        gyms.vCountry.performClick()
        // The country row starts CountrySelectActivity for a result; the request holds the intent
        // and request code needed to route the answer back.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CountrySelectActivity::class.java.name, request.intent.component!!.className)
        val select = Robolectric.buildActivity(CountrySelectActivity::class.java, request.intent).setup().get()
        tapRow(select.findViewById(com.talbebex.android.R.id.list), "United Kingdom")
        assertTrue(select.isFinishing)
        // Robolectric does not pass a finished activity's result to its caller, so the picker's
        // result code and data are delivered by hand.
        shadowOf(activity).receiveResult(request.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        AppRun.settle { gyms.vCountryName.text == "United Kingdom" }
        assertEquals("United Kingdom", gyms.vCountryName.text)

        // The search text is set before tapRow, which then waits for the wanted row among the
        // list's children.
        gyms.vSearch.setText("Riverside")
        tapRow(gyms.providersRecyclerView, "Riverside Fitness")
        gyms.vToolbarNext.performClick()
        activity.shown<InterestsFragment>()
        val api = StubApi("gym.fan@example.com", "secret1")
        // The profile is fetched with id 0 while the follows path uses the real user id; both
        // reads go over HTTP as the signed-in account.
        assertEquals("GB", api.get("v3/user/0").asJsonObject["countryCode"].asString)
        assertEquals(listOf(101L), api.get("v3/user/$userId/providers/following").asJsonArray.map { it.asJsonObject["id"].asLong })
    }

    @Test
    fun interestsAreSavedAndLocationIsAskedFor() {
        val (activity, userId) = startSteps("yogi@example.com")
        activity.shown<SignUpFitnessFragment>().vToolbarNext.performClick()
        val interests = activity.shown<InterestsFragment>()
        tapRow(interests.vList, "Pilates")
        interests.vToolbarNext.performClick()
        val location = activity.shown<LocationFragment>()
        // The interests are read from the backend's users map by reflection, keyed by user id,
        // through its _interests field.
        assertEquals("[22]", backendState<Map<Long, JsonObject>>("users")[userId]!!.get("_interests").toString())

        assertEquals(activity.getString(com.talbebex.android.R.string.location_enable), location.locationButton.hint.toString())
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Denied first, so the click must ask for the permissions rather than turn location on at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*permissions)
        location.locationButton.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toList(), asked.requestedPermissions.toList())
        // While no answer has come back, the button's text stays empty; only its hint holds the
        // enable label.
        assertEquals("", location.locationButton.text.toString())
        // the user allows it: location turns on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        // Robolectric does not answer permission requests, so the test calls the callback itself
        // with the activity's request code and two results of 0, the platform's granted value.
        activity.onRequestPermissionsResult(asked.requestCode, permissions, intArrayOf(0, 0))
        assertEquals(activity.getString(com.talbebex.android.R.string.icon_checked), location.locationButton.text.toString())
    }
}
