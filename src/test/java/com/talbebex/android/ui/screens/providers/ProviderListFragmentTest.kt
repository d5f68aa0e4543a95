/*
 * Checks that the providers tab on the main screen lists the member's gyms and that tapping a row
 * starts the provider profile. The app is launched twice, for the reason noted before the second
 * launch, with a settle between the launches. The tab is taken from the main activity's fragments,
 * and its RecyclerView is polled until both expected names show. The click is then verified
 * through the next activity the Robolectric shadow recorded.
 */
package com.talbebex.android.ui.screens.providers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.providers.list.ProviderListFragment
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileActivity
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
class ProviderListFragmentTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun providersTabListsMyGymsAndOpensTheNewProfile() {
        AppRun.signIn("alice@example.com", "password1")
        AppRun.launch()
        AppRun.settle(2000)
        // the tab joins the main screen once the feature flags are stored: the next start
        val main = AppRun.launch()
        // single() fails the test if the tab is missing or present more than once.
        val tab = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ProviderListFragment>().single()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_providers_list)
        AppRun.settle { AppRun.texts(list).containsAll(listOf("Riverside Fitness", "North Pool")) }
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).containsAll(listOf("Riverside Fitness", "North Pool")))

        // Only laid-out children are searched, so the row must be on screen, and first() throws if
        // it is not.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "North Pool" in AppRun.texts(it) }
        row.findViewById<View>(R.id.provider_list_item_avatar).let { (it.parent as ViewGroup).getChildAt(0) }.performClick() // the card
        AppRun.settle(500)
        // nextStartedActivity consumes the recorded intent, and !! fails if that intent names no
        // component.
        assertEquals(ProviderProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
