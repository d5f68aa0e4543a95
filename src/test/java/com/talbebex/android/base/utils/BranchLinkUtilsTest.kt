/*
 * Builds an event share link through BranchLinkUtils and opens it again through a Branch session,
 * checking that the link's data names the shared event and its id.
 */
package com.talbebex.android.base.utils

import android.app.Application
import android.net.Uri
import io.branch.referral.Branch
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbebex.stub.StubBackend

/** An event's share link, opened again, carries the event it was made for (Branch stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BranchLinkUtilsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIns() {
            // Port 0 lets the stub backend take a free port; its URL is handed over through a
            // system property.
            StubBackend.start(0)
            System.setProperty("talbebex.api.url", StubBackend.url())
        }

        @AfterClass @JvmStatic
        fun stopStandIns() {
            // The property is cleared so later test classes do not reach a stopped server.
            System.clearProperty("talbebex.api.url")
            StubBackend.stop()
        }
    }

    @Test
    fun sharedEventLinkOpensItsEvent() {
        val app = RuntimeEnvironment.getApplication()
        val link = BranchLinkUtils.generateShareLink(app, BranchLinkUtils.SHARE_CHANEL_SMS, "Morning yoga", "",
            BranchLinkUtils.SHARE_EVENT_LINK, BranchLinkUtils.SHARE_EVENT_ROUTE, 42L).blockingGet()

        var opened: JSONObject? = null
        // The callback stores the link's parameters; the asserts below rely on it having run
        // before initSession returns.
        Branch.getAutoInstance(app).initSession({ params, _ -> opened = params }, Uri.parse(link), null)

        assertTrue(opened!!.getBoolean("+clicked_branch_link"))
        assertEquals("share", opened!!.getString("action"))
        assertEquals(BranchLinkUtils.SHARE_EVENT_OBJECT, opened!!.getString("sharedObject"))
        // The event id 42 comes back as the string "42" under the route key.
        assertEquals("42", opened!!.getString(BranchLinkUtils.SHARE_EVENT_ROUTE))
    }
}
