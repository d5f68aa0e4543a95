/*
 * Opens MainActivity's profile tab as Alice. It checks that the header shows her name, her bio and
 * a "2" text, and that her gyms list holds two entries, all loaded from StubBackend.
 */
package com.talbebex.android.ui.screens.main.my_profile

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun profileTabShowsHeaderFriendsAndGymsFromBackend() {
        AppRun.signIn("alice@example.com", "password1")
        val main = AppRun.launch() as MainActivity
        AppRun.settle { main.findViewById<BottomNavigationView>(R.id.bottom_navigation) != null }
        // Setting selectedItemId switches tabs as a tap would, which brings in MyProfileFragment.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.main_tab_profile
        val profile = main.supportFragmentManager.fragments.filterIsInstance<MyProfileFragment>().single()
        var texts = listOf<String>()
        // texts keeps the last read, so the assertion message shows what the screen held.
        AppRun.settle {
            texts = AppRun.texts(profile.requireView())
            texts.containsAll(listOf("Alice Walker", "Early riser, spin and yoga.", "2")) &&
                profile.header.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.profile_fragment_btn_rv_providers).adapter!!.itemCount == 2
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Alice Walker", "Early riser, spin and yoga.", "2")))
        assertTrue(texts.toString(), profile.header.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.profile_fragment_btn_rv_providers).adapter!!.itemCount == 2)
    }
}
