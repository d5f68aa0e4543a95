/*
 * Exercises the rewards screens as a signed-in member: the partner reward list, the points
 * history, choosing a country when the profile has none, and claiming a reward. Screens are
 * started with start() and checked with sees(). Backend state is confirmed by reading the member's
 * profile and claimed rewards over StubApi. countryChosenWhenNoneSet registers a new account
 * directly on the register endpoint with the backend's API key, so that account starts without a
 * country.
 */
package com.talbebex.android.ui.screens.rewards

import android.view.View
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.click
import com.talbebex.android.ui.screens.sees
import com.talbebex.android.ui.screens.start
import com.talbebex.android.ui.screens.rewards.details.RewardDetailsActivity
import com.talbebex.android.ui.screens.rewards.details.RewardDetailsPreviewLauncher
import com.talbebex.android.ui.screens.rewards.list.RewardsActivity
import com.talbebex.android.ui.screens.rewards.points.RewardPointsActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbebex.stub.StubBackend

/** Rewards, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class RewardsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /**
     * Signs in the account used by every test except countryChosenWhenNoneSet, which signs in the
     * account it registers.
     */
    private fun alice() = AppRun.signIn("alice@example.com", "password1")

    @Test
    fun partnerRewardsAndMyPoints() {
        alice()
        start<RewardsActivity>().sees("20% off running shoes", "Alice Walker")
        start<RewardPointsActivity>().sees("Welcome bonus", "Checked in to Morning Spin")
    }

    @Test
    fun countryChosenWhenNoneSet() {
        // The response is closed unread. The test relies only on the account existing afterwards.
        OkHttpClient().newCall(Request.Builder().url(StubBackend.url() + "v3/auth/register")
            .header("X-Talbebex-Token", StubBackend.apiKey()).header("Content-Type", "application/json")
            .post("""{"grant_type":"username","username":"new@example.com","password":"secret1","firstName":"New","lastName":"Member"}""".toRequestBody())
            .build()).execute().close()
        AppRun.signIn("new@example.com", "secret1")
        // The new account has no country, so the rewards screen is expected to show the country
        // choice instead of rewards.
        val a = start<RewardsActivity>()
        a.sees("United Kingdom")
        // the loading that follows the sign-in and the screen's start ends first: a profile it fetched before the
        // choice, saved after it, would take the country back out of the stored profile
        AppRun.settle(5000)
        // the country's row takes the tap
        generateSequence(a.window.decorView.findViewWithText("United Kingdom")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val me = { StubApi.get("new@example.com", "secret1", "v3/user/0") }
        // Matched against the raw JSON, so key and value must be serialised exactly as written,
        // with no spaces.
        AppRun.settle { me().contains("\"countryCode\":\"GB\"") }
        assertTrue(me(), me().contains("\"countryCode\":\"GB\""))
        // Once a country is stored, the same screen is expected to go on to the reward list.
        a.sees("20% off running shoes")
    }

    @Test
    fun claimReward() {
        alice()
        // Opens reward 801 directly by id, without passing through the list.
        val a = start<RewardDetailsActivity>(RewardDetailsActivity.args(RewardDetailsPreviewLauncher(801, "Free coffee")))
        a.click(R.id.partner_reward_details_fragment_claim_btn)
        // Claim code text beginning with TB- on screen is what shows the claim went through.
        a.sees("TB-")
        val claimed = StubApi.get("alice@example.com", "password1", "v2/user/rewards/partner/claimed")
        assertTrue(claimed, claimed.contains("Free coffee"))
        // Points are read from the raw profile JSON and must equal 20 after the claim.
        assertTrue(StubApi.get("alice@example.com", "password1", "v3/user/0").contains("\"rewardPoints\":20"))
    }

    /**
     * Collects every view under this one whose text matches, using FIND_VIEWS_WITH_TEXT, and
     * returns the first. Throws NoSuchElementException when nothing matches.
     */
    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
}
