package com.talbebex.android.ui.screens.gym

import android.view.View
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.network.NetworkActivity
import com.talbebex.android.ui.screens.next
import com.talbebex.android.ui.screens.open
import com.talbebex.android.ui.screens.popups.ReportPopup
import com.talbebex.android.ui.screens.returnResult
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class ProviderProfileActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    private fun profile(id: Long, fromMain: Boolean = false): ProviderProfileActivity {
        AppRun.signIn("alice@example.com", "password1")
        if (fromMain) AppRun.launch()
        val activity = open(ProviderProfileActivity::class.java, ProviderProfileActivity.args(ProviderProfilePreviewLauncher(id)))
        AppRun.settle { AppRun.texts(activity.window.decorView).contains(activity.getString(R.string.profile_follow)) ||
                AppRun.texts(activity.window.decorView).contains(activity.getString(R.string.profile_following)) }
        return activity
    }

    private fun following() = StubApi.get("alice@example.com", "password1", "v3/user/0/providers/following")

    @Test
    fun profileShowsItsSectionsAndItsFollowers() {
        val activity = profile(101, fromMain = true)
        AppRun.settle { AppRun.texts(activity.window.decorView).contains("Timetable (PDF)") }
        val texts = AppRun.texts(activity.window.decorView).joinToString()
        assertTrue(texts, "Riverside Fitness" in texts && "Chloe" in texts && "Timetable (PDF)" in texts)
        for (row in listOf(R.id.purchased_package, R.id.available_courses, R.id.available_on_demand_objects))
            assertTrue(activity.findViewById<View>(row).isShown)

        activity.findViewById<View>(R.id.gym_fragment_header_btn_my_network).performClick()
        val followers = next<NetworkActivity>(activity)
        AppRun.settle { AppRun.texts(followers.window.decorView).any { "Ben" in it } }
        assertTrue(AppRun.texts(followers.window.decorView).joinToString().let { "Ben Carter" in it && "Dan Foster" in it })
    }

    @Test
    fun profileShowsTheGymAndFollowsAndUnfollowsIt() {
        val activity = profile(103)
        val texts = AppRun.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Lotus Studio" in texts)
        activity.findViewById<View>(R.id.gym_fragment_header_btn_add_friend).performClick()
        AppRun.settle { "Lotus Studio" in following() }
        assertTrue("Lotus Studio" in following())

        activity.findViewById<View>(R.id.gym_fragment_header_btn_more).performClick()
        val sheet = next<ProviderMoreActionSheet>(activity)
        sheet.findViewById<View>(R.id.gymy_more_popup_follow).performClick()
        returnResult(activity, sheet)
        AppRun.settle { "Lotus Studio" !in following() }
        assertFalse("Lotus Studio" in following())
    }

    @Test
    fun reportNeedsAReasonAndReachesTheBackend() {
        val activity = profile(102)
        activity.findViewById<View>(R.id.gym_fragment_header_btn_more).performClick()
        val sheet = next<ProviderMoreActionSheet>(activity)
        sheet.findViewById<View>(R.id.gymy_more_popup_report).performClick()
        returnResult(activity, sheet)
        val report = next<ReportPopup>(activity)
        assertFalse(report.btnReport.isEnabled)
        report.findViewById<View>(R.id.rapport_abusive_container).performClick()
        report.btnReport.performClick()
        returnResult(activity, report)
        AppRun.settle { StubBackend.reports().any { "102" in it } }
        assertTrue(StubBackend.reports().toString(), StubBackend.reports().any { "102" in it && "abusive" in it.lowercase() })
    }
}
