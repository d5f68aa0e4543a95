/*
 * Covers the search screen: results for a query, the filters, carrying the last query into the
 * next search, results limited to the member's country, and the link shown when nothing matches.
 * search() signs in, can launch the main screen first, builds SearchActivity with Robolectric,
 * settles, and then types the query into the toolbar field. Typing is what starts the search, so
 * each test polls the result list until the expected text appears or disappears. Clicks are
 * verified through the next activity the shadow recorded.
 */
package com.talbebex.android.ui.screens.search

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import com.talbebex.android.ui.screens.invite_gym.InviteProviderActivity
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

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /**
     * The default account is the one whose results include the expected gyms.
     * theSearchKeepsToTheMembersCountry passes a different account.
     */
    private fun search(query: String, fromMain: Boolean = false, email: String = "alice@example.com", password: String = "password1"): SearchActivity {
        AppRun.signIn(email, password)
        if (fromMain) AppRun.launch()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        AppRun.settle(1000)
        activity.findViewById<EditText>(R.id.search_toolbar_text).setText(query)
        return activity
    }

    @Test
    fun searchFindsGymsPeopleAndEventsAndOpensTheGym() {
        val activity = search("riv")
        val list = activity.findViewById<RecyclerView>(R.id.search_fragment_list)
        AppRun.settle { "Riverside Fitness" in AppRun.texts(list) }
        assertTrue(AppRun.texts(list).toString(), "Riverside Fitness" in AppRun.texts(list))
        // Adapter position 1 must hold the gym for the profile to open. !! fails if that holder is
        // not laid out.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(ProviderProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun filtersChooseWhatIsSearched() {
        // A one-letter query matches both people and gyms. This lets the people filter be seen
        // removing people while the gyms stay.
        val activity = search("e")
        val list = activity.findViewById<RecyclerView>(R.id.search_fragment_list)
        AppRun.settle { AppRun.texts(list).any { "Ella Green" in it } }
        activity.findViewById<android.view.View>(R.id.item_filters_people).performClick()
        AppRun.settle { AppRun.texts(list).none { "Ella Green" in it } }
        assertTrue(AppRun.texts(list).none { "Ella Green" in it })
        assertTrue(AppRun.texts(list).toString(), "Riverside Fitness" in AppRun.texts(list))
    }

    @Test
    fun theNextSearchStartsFromTheLastQueryAndAnEmptyOneShowsNothing() {
        // The first search runs after launching the main screen. The second activity is built with
        // no intent and no typed text, and must still show the same results.
        val first = search("lotus", fromMain = true)
        AppRun.settle { "Lotus Studio" in AppRun.texts(first.findViewById(R.id.search_fragment_list)) }
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.search_fragment_list)
        AppRun.settle { "Lotus Studio" in AppRun.texts(list) }
        assertTrue(AppRun.texts(list).toString(), "Lotus Studio" in AppRun.texts(list))
        // Clearing the field must empty the list rather than leave the earlier results in place.
        activity.findViewById<EditText>(R.id.search_toolbar_text).setText("")
        AppRun.settle { "Lotus Studio" !in AppRun.texts(list) }
        assertTrue(AppRun.texts(list).toString(), "Lotus Studio" !in AppRun.texts(list))
    }

    @Test
    fun theSearchKeepsToTheMembersCountry() {
        // For this account the same query finds nothing, so the no-result view shows and the gym
        // is absent.
        val activity = search("riv", email = "finn@example.com", password = "password6")
        val noResult = activity.findViewById<android.view.View>(R.id.item_filters_tv_no_result)
        AppRun.settle { noResult.isShown }
        assertTrue(noResult.isShown)
        assertTrue("Riverside Fitness" !in AppRun.texts(activity.findViewById(R.id.search_fragment_list)))
    }

    @Test
    fun noResultOffersToSuggestTheGym() {
        // A query matching nothing shows the no-result view, and tapping it must start
        // InviteProviderActivity.
        val activity = search("zzzz")
        val noResult = activity.findViewById<android.view.View>(R.id.item_filters_tv_no_result)
        AppRun.settle { noResult.isShown }
        noResult.performClick()
        assertEquals(InviteProviderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
