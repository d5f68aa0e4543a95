/*
 * Tests AuthActivity from a fresh launch: the onboarding pager, the sign-in form with its
 * validation and backend errors, password reset, sign-up and its terms links. Tests reach a screen
 * by clicking a button and waiting for its fragment to resume (open), sign in by filling the login
 * fragment and waiting for one of three outcomes (signIn), and judge field errors by activation
 * plus the error colour (isError). Companion helpers register accounts over HTTP and read
 * StubBackend's private fields by reflection; the after-sign-up tests reuse both.
 */
package com.talbebex.android.ui.screens.auth

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.after_sign_up.AfterSignUpActivity
import com.talbebex.android.ui.screens.auth.login.LoginFragment
import com.talbebex.android.ui.screens.auth.onbording.OnboardingFragement
import com.talbebex.android.ui.screens.auth.sign_up.SignUpFragment
import com.talbebex.android.ui.screens.events.StubApi
import com.talbebex.android.ui.screens.main.MainActivity
import com.talbebex.android.ui.screens.popups.DefaultPopup
import com.talbebex.android.ui.screens.popups.WebViewPopup
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import talbebex.stub.StubBackend

/** Onboarding, sign-in, password reset and sign-up, from the start without an account. */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    /**
     * The backend lives for the whole class, so accounts registered by one test remain for the
     * others; each test that registers or signs up uses a fresh email.
     */
    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()

        /** A field of the stand-in's state (it has no HTTP view of it). */
        @Suppress("UNCHECKED_CAST")
        fun <T> backendState(name: String): T {
            // Two reflective hops: StubBackend's static backend field (hence get(null)), then the
            // named field on that instance; isAccessible lets private fields be read.
            val backend = StubBackend::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(null)
            // The cast is unchecked, so a wrong T only fails where the caller uses the value.
            return backend.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(backend) as T
        }

        /** Registers an account at the stand-in, as another device would. */
        fun register(email: String) {
            // Every account registered here gets the password secret1, which the sign-ins in these
            // tests use.
            val body = """{"grant_type":"username","username":"$email","password":"secret1","firstName":"New","lastName":"Member"}"""
            // check throws IllegalStateException when the backend answers with a non-2xx code,
            // failing the calling test at once.
            OkHttpClient().newCall(Request.Builder().url(StubBackend.url() + "v3/auth/register")
                .header("X-Talbebex-Token", StubBackend.apiKey())
                .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) }
        }
    }

    /** A user taps the screens, so they run in touch mode, as on a device (a click then moves no focus). */
    @Before
    fun touchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(true)

    /**
     * F is reified so the is-checks can test the fragment type at run time; the caller gets the
     * typed fragment back.
     */
    private inline fun <reified F : Fragment> AuthActivity.open(button: Int): F {
        findViewById<View>(button).performClick()
        // Resumed, not merely added, so the fragment's views exist and take input.
        AppRun.settle { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.first { it is F } as F
    }

    private fun AuthActivity.signIn(email: String, password: String): LoginFragment =
        open<LoginFragment>(R.id.main_login_fragment_btn_sign_in).apply {
            this.email.setText(email)
            this.password.setText(password)
            loginButton.performClick()
            // Waits at most 3000 ms, ending early once the activity finishes, a dialog shows or
            // another activity is started; a field error produces none of these, so those cases
            // run the full wait.
            AppRun.settle(3000) { isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true || shadowOf(this@signIn).peekNextStartedActivity() != null }
        }

    /**
     * Both must hold: activation alone does not count as an error here, the text must also be
     * drawn in the error colour.
     */
    private fun isError(view: TextView) =
        view.isActivated && view.currentTextColor == view.context.getColor(R.color.GCUIError)

    /**
     * An empty list when no dialog is showing, so membership checks just fail instead of throwing.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { AppRun.texts(it.window!!.decorView) }.orEmpty()

    @Test
    fun onboardingSlidesSwipeAndOpenSignInAndSignUp() {
        val auth = AppRun.launch() as AuthActivity
        val onboarding = auth.supportFragmentManager.fragments.first { it is OnboardingFragement } as OnboardingFragement
        val headers = auth.resources.getStringArray(R.array.main_login_headers)
        // the slides also turn by themselves, every few seconds
        val first = onboarding.viewPager.currentItem
        assertTrue(headers[first] in AppRun.texts(onboarding.viewPager))
        with(onboarding.viewPager) {
            beginFakeDrag()
            // A drag of 70% of the width toward negative x moves the pager to the next slide.
            fakeDragBy(-width * 0.7f)
            endFakeDrag()
        }
        // Holds only while the first slide read above is not the last one.
        assertEquals(first + 1, onboarding.viewPager.currentItem)

        auth.open<LoginFragment>(R.id.main_login_fragment_btn_sign_in)
        // Back pops the login fragment, so onboarding resumes and its sign-up button can be
        // clicked.
        auth.onBackPressed()
        AppRun.settle { onboarding.isResumed }
        auth.open<SignUpFragment>(R.id.main_login_fragment_btn_sign_up)
    }

    @Test
    fun signInLandsOnTheTabs() {
        AppRun.launch()
        // MainActivity's gate, as the start runs it, kept to take the result
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity starts its gate for a result when created; the request is kept and the
        // queue cleared, so later starts are not confused with it.
        val gate = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).clearNextStartedActivities()
        // AuthActivity is built from the gate's intent, as the gate request would open it.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, gate.intent).setup().get()
        auth.signIn("alice@example.com", "password1")
        assertTrue(auth.isFinishing)
        // The result intent is null; only the result code reaches MainActivity.
        shadowOf(main).receiveResult(gate.intent, shadowOf(auth).resultCode, null)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        // The bottom tabs fill in some time after the result arrives, so the test waits for at
        // least four items.
        AppRun.settle { tabs.size() >= 4 }
        assertTrue(tabs.size() >= 4)
    }

    @Test
    fun signInOfANewAccountOpensTheAfterSignUpSteps() {
        register("newbie@example.com")
        val auth = AppRun.launch() as AuthActivity
        auth.signIn("newbie@example.com", "secret1")
        assertEquals(AfterSignUpActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInWithWrongPasswordShowsTheBackendError() {
        val auth = AppRun.launch() as AuthActivity
        auth.signIn("alice@example.com", "wrong-password")
        // The activity stays open, and the wait in signIn ends on the dialog that shows the
        // backend's message.
        assertFalse(auth.isFinishing)
        assertTrue("The email address or password is not right." in dialogTexts())
    }

    @Test
    fun signInWithEmptyOrMalformedEmailOrEmptyPasswordShowsTheFieldErrorAndSendsNothing() {
        val auth = AppRun.launch() as AuthActivity
        // Three cases, each with one bad input: an empty email, an email with no dot after the @,
        // an empty password.
        for ((email, password) in listOf("" to "password1", "alice@example" to "password1", "alice@example.com" to "")) {
            val login = auth.signIn(email, password)
            // The email error is expected only for the two bad emails; in the third case the email
            // field must not show one.
            assertEquals(email.isEmpty() || email == "alice@example", isError(login.email))
            // Password errors are checked by activation alone.
            assertEquals(password.isEmpty(), login.password.isActivated)
            assertTrue(dialogTexts().isEmpty())
            assertFalse(auth.isFinishing)
            // Back and a short settle before the next case, because signIn reopens the login
            // fragment from the onboarding button.
            auth.onBackPressed()
            AppRun.settle(500)
        }
        // After all three cases no user is signed in.
        assertFalse(getInjector(RuntimeEnvironment.getApplication()).currentLoginUserProvider.isLoggedIn())
    }

    @Test
    fun resetPasswordIsRecordedAndSaid() {
        val auth = AppRun.launch() as AuthActivity
        val login = auth.open<LoginFragment>(R.id.main_login_fragment_btn_sign_in)
        login.email.setText("not-an-email")
        login.forgotPassword.performClick()
        // A fixed wait, since the invalid email gives no started activity to poll for.
        AppRun.settle(1000)
        assertTrue(isError(login.email))
        assertNull(shadowOf(auth).peekNextStartedActivity())

        login.email.setText("ben@example.com")
        login.forgotPassword.performClick()
        AppRun.settle { shadowOf(auth).peekNextStartedActivity() != null }
        // The popup is built from the queued intent so its shown text can be read.
        val popup = Robolectric.buildActivity(DefaultPopup::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        assertTrue(auth.getString(R.string.login_reset_password_body) in AppRun.texts(popup.window.decorView))
        // The backend records the email of each reset request; the set holds only the valid
        // address, so the invalid one never reached it.
        assertEquals(setOf("ben@example.com"), backendState<Set<String>>("passwordResets"))
    }

    @Test
    fun signUpCreatesTheAccountAndOpensTheAfterSignUpSteps() {
        val auth = AppRun.launch() as AuthActivity
        val signUp = auth.open<SignUpFragment>(R.id.main_login_fragment_btn_sign_up)
        with(signUp) {
            firstName.setText("Nora")
            lastName.setText("Quinn")
            email.setText("nora@example.com")
            emailConfirm.setText("nora@example.com")
            password.setText("secret1")
            // Ticking the terms is the last rule; after it every field holds a valid value.
            agreeToTerms.performClick()
            assertTrue(this.signUp.isEnabled)
            this.signUp.performClick()
        }
        // Sign-up finishes the auth activity, and the started activity must be the after-sign-up
        // steps.
        AppRun.settle { auth.isFinishing }
        assertEquals(AfterSignUpActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
        // The new account is read back over HTTP with id 0, signed in with the password just
        // chosen.
        assertEquals("Nora", StubApi("nora@example.com", "secret1").get("v3/user/0").asJsonObject["firstName"].asString)
    }

    @Test
    fun signUpButtonEnablesOnlyWhenEveryRuleHolds() {
        val auth = AppRun.launch() as AuthActivity
        val signUp = auth.open<SignUpFragment>(R.id.main_login_fragment_btn_sign_up)
        with(signUp) {
            firstName.setText("Nora")
            lastName.setText("Quinn")
            email.setText("nora2@example.com")
            emailConfirm.setText("nora2@example.com")
            password.setText("secret1")
            agreeToTerms.performClick()
            assertTrue(this.signUp.isEnabled)
            // Each pair breaks one rule: a blank first or last name, an email with no dot after
            // the @, a confirmation that differs, a five-character password.
            val fields = listOf(firstName to "", lastName to "", email to "nora2@example", emailConfirm to "other@example.com", password to "12345")
            for ((field, bad) in fields) {
                // The valid text is saved and restored, so each case starts from an enabled button
                // and breaks only one rule.
                val good = field.text.toString()
                field.setText(bad)
                // The bad value is the assertion message, naming the failing case.
                assertFalse(bad, this.signUp.isEnabled)
                assertTrue(field.isActivated)
                field.setText(good)
                assertTrue(this.signUp.isEnabled)
            }
            // A second tap unticks the terms, which alone disables the button.
            agreeToTerms.performClick()
            assertFalse(this.signUp.isEnabled)
        }
    }

    @Test
    fun signUpTermsAndPrivacyLinksOpen() {
        val auth = AppRun.launch() as AuthActivity
        val signUp = auth.open<SignUpFragment>(R.id.main_login_fragment_btn_sign_up)
        // The confirmation text is a Spanned holding ClickableSpans; the trimmed text each span
        // covers gives the link labels, in order.
        val text = signUp.confirmation.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf("Terms of Use", "Privacy Policy"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).trim().toString() })
        val urls = links.map {
            it.onClick(signUp.confirmation)
            AppRun.settle(300)
            // Clicking each span must start WebViewPopup; the values of its extras are collected
            // for each link.
            shadowOf(auth).nextStartedActivity.let { i -> assertEquals(WebViewPopup::class.java.name, i.component!!.className); i.extras!!.keySet().map { k -> i.extras!!.get(k) } }
        }
        // Each popup carries exactly one extra, the URI string resource for its link.
        assertEquals(listOf(listOf(auth.getString(R.string.terms_and_conditions_uri)), listOf(auth.getString(R.string.policy_uri))), urls)
    }
}
