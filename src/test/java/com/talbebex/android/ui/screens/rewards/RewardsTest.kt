package com.talbebex.android.ui.screens.rewards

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
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbebex.stub.StubBackend

/** Rewards: J1 and J2 against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class RewardsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    private fun alice() = AppRun.signIn("alice@example.com", "password1")

    @Test
    fun partnerRewardsAndMyPoints() {
        alice()
        start<RewardsActivity>().sees("20% off running shoes", "Alice Walker")
        start<RewardPointsActivity>().sees("Welcome bonus", "Checked in to Morning Spin")
    }

    @Test
    fun claimReward() {
        alice()
        val a = start<RewardDetailsActivity>(RewardDetailsActivity.args(RewardDetailsPreviewLauncher(801, "Free coffee")))
        a.click(R.id.partner_reward_details_fragment_claim_btn)
        a.sees("TB-")
        val claimed = StubApi.get("alice@example.com", "password1", "v2/user/rewards/partner/claimed")
        assertTrue(claimed, claimed.contains("Free coffee"))
        assertTrue(StubApi.get("alice@example.com", "password1", "v3/user/0").contains("\"rewardPoints\":20"))
    }
}
