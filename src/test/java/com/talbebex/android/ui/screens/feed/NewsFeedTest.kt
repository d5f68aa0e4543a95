/*
 * Checks the news feed tab hosted by StubApi: which screen each part of a card starts, following a
 * gym from its card, and paging to older posts. StubApi.row finds rows by scrolling the list until
 * a row shows the text. Started screens are read off the host activity's shadow in the order they
 * were requested.
 */
package com.talbebex.android.ui.screens.feed

import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsActivity
import com.talbebex.android.ui.screens.feed.list.NewsFeedFragment
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun feedShowsCardsThatOpenTheirScreens() {
        AppRun.signIn("alice@example.com", "password1")
        val feed = StubApi.host(NewsFeedFragment())
        val started = shadowOf(feed.requireActivity())

        StubApi.row(feed.vList, "Ella Green is going").findViewById<android.view.View>(R.id.post_btn_comment).performClick()
        // Each nextStartedActivity call takes the oldest recorded request, so the two checks pair
        // with the two clicks in order.
        assertEquals(FeedItemDetailsActivity::class.java.name, started.nextStartedActivity.component!!.className)

        StubApi.row(feed.vList, "Lotus Studio").findViewById<android.view.View>(R.id.post_section_object_provider_root).performClick()
        assertEquals(ProviderProfileActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun followAGymFromItsCard() {
        AppRun.signIn("alice@example.com", "password1")
        val feed = StubApi.host(NewsFeedFragment())
        val card = StubApi.row(feed.vList, "Lotus Studio")
        // the button shows, with its listener, once the card has asked whether I follow the gym
        val follow = card.findViewById<android.view.View>(R.id.event_item_btn_follow)
        AppRun.settle { follow.isShown && follow.hasOnClickListeners() }
        follow.performClick()

        AppRun.settle { "Following" in AppRun.texts(card) }
        val token = StubApi.token("alice@example.com", "password1")
        // Alice's followed providers, fetched straight from the backend, must now include provider
        // 103.
        assertTrue(StubApi.call(token, "GET", "v3/user/1/providers/following").contains("\"id\":103"))
    }

    @Test
    fun loadMoreBringsOlderPosts() {
        // Chloe's studio, which only she follows here, posts a page's worth
        val chloe = StubApi.token("coach.chloe@example.com", "password3")
        // The events endpoint returns a bare JSON array, while StubApi.obj only parses objects.
        // The array is therefore wrapped under key e before the first event's id is taken.
        val event = StubApi.obj("{\"e\":" + StubApi.call(chloe, "GET", "v3/provider/103/events") + "}")["e"].asJsonArray[0].asJsonObject["id"]
        // Twenty posts with texts Post 0 to Post 19, all tied to that event, so Dan's older post
        // sits beyond the first page.
        repeat(20) { StubApi.call(chloe, "POST", "v2/user/gym/103/feed", "{\"eventId\":$event,\"userText\":\"Post $it\"}") }
        AppRun.signIn("coach.chloe@example.com", "password3")
        val feed = StubApi.host(NewsFeedFragment())

        // The load-more row is the one holding a post_load_more_icon view; after it is tapped,
        // Dan's post must show up.
        StubApi.row(feed.vList) { it.findViewById<android.view.View>(R.id.post_load_more_icon) != null }.performClick()
        StubApi.row(feed.vList, "Dan Foster is going")
    }
}
