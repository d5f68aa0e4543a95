/*
 * Supplies the main screen's pager with its tab fragments, built once into a map keyed by page
 * position. The calendar, feed, profile and conversations tabs are always present, while the
 * rewards and providers tabs depend on the constructor flags and shift later positions. The pager
 * reads that map through getItem and getCount. The host forwards activity results to every tab and
 * can ask a single position to refetch its data.
 */
package com.talbebex.android.ui.screens.main

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsFragment
import com.talbebex.android.ui.screens.events.calendar.UserCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.feed.list.NewsFeedFragment
import com.talbebex.android.ui.screens.main.my_profile.MyProfileFragment
import com.talbebex.android.ui.screens.messages.list.ConversationsFragment
import com.talbebex.android.ui.screens.providers.list.ProviderListFragment
import com.talbebex.android.ui.screens.rewards.list.RewardsFragmentFragment

class MainFragmentPagerAdapter(uiProviders: Boolean, uiRewards: Boolean, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * Built during construction, so the flags fix the set of tabs and their positions for the
     * whole life of the adapter.
     */
    val fragments = getFragments(uiProviders, uiRewards)

    private fun getFragments(uiProviders: Boolean, uiRewards: Boolean) : MutableMap<Int, BaseMvpFragment<*>> {
        // Every insert takes count and then increments it, so the keys are always 0 through size-1
        // with no gaps; for example, with rewards off and providers on, the keys are calendar 0,
        // feed 1, profile 2, conversations 3 and providers 4.
        var count = 0
        val fragmentsMap = mutableMapOf<Int, BaseMvpFragment<*>>()

        fragmentsMap.putAll(hashMapOf(
                count++ to CalendarEventsFragment.newUserCalendarInstance(UserCalendarEventsPreviewLauncher(getInjector().currentLoginUserProvider.loginUserId, true))
        ))
        if (uiRewards) {
            fragmentsMap.put(count++, RewardsFragmentFragment())
        }
        fragmentsMap.putAll(hashMapOf(
                count++ to NewsFeedFragment(),
                count++ to MyProfileFragment(),
                count++ to ConversationsFragment()
        ))
        if (uiProviders) {
            fragmentsMap.put(count++, ProviderListFragment())
        }


        return fragmentsMap
    }

    /**
     * Because the keys are contiguous and getCount returns the map size, any position the pager
     * requests has a fragment; the exception is raised only outside that range.
     */
    override fun getItem(position: Int): Fragment = fragments[position] ?: throw IllegalStateException("No fragment implementation defined for: $position")

    override fun getCount(): Int = fragments.size

    /**
     * Every fragment receives each result regardless of requestCode and decides for itself whether
     * it applies.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragments.values.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun updateFragmentData(position: Int) {
        // A position with no fragment does nothing because of the safe call.
        fragments.get(position)?.refetchData()
    }
}
