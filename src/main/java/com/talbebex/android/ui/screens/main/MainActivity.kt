/*
 * Runs the tabbed home screen for a signed-in user. onCreate either calls start directly or sends
 * the user to AuthActivity and waits for the result in onActivityResult. start reads two feature
 * flags in a coroutine before building the pager adapter and bottom menu, so tabs exist only once
 * that coroutine finishes. It also wires the toolbar, subscribes to the unread count and last
 * search query, and launches background sync streams; all of these are held in one
 * CompositeDisposable that is cleared in onDestroy. Push actions from intent extras and deep links
 * from BranchProvider both end by selecting a tab or opening another activity.
 */
package com.talbebex.android.ui.screens.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.BranchLinkUtils
import com.talbebex.android.databinding.MainActivityNewBinding
import com.talbebex.android.getInjector
import com.talbebex.android.services.FcmService
import com.talbebex.android.ui.screens.BranchProvider
import com.talbebex.android.ui.screens.auth.AuthActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.notifications.NotificationsActivity
import com.talbebex.android.ui.screens.search.SearchActivity
import com.talbebex.android.ui.screens.settings.SettingsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The tabs of a signed-in user. A user who is not signed in is sent to AuthActivity first, and
 * comes back here once signed in.
 */
class MainActivity : BaseActivity() {

    companion object {
        private const val REQUEST_AUTH = 101

        /**
         * The last search query, shown in the search entry of this and the other screens' toolbars.
         */
        var searchLastText: String = ""
    }

    override val layoutId: Int = R.layout.main_activity_new

    private lateinit var binding: MainActivityNewBinding
    /**
     * Stays null until setupTabs runs; onNewIntent checks it to tell whether tabs exist yet.
     */
    private var adapter: MainFragmentPagerAdapter? = null
    /**
     * Menu item ids in menu order; an item's index here is also its pager position. This list is
     * empty until setupTabs fills it.
     */
    private var tabs: List<Int> = listOf()
    private val branchProvider = BranchProvider()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the first child of the content frame, so the layout must already be set when
        // super.onCreate returns.
        binding = MainActivityNewBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        if (getInjector().currentLoginUserProvider.isLoggedIn()) {
            start()
        } else {
            // Started with REQUEST_AUTH so that the result comes back to onActivityResult.
            startNewActivity(AuthActivity::class, REQUEST_AUTH)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Before the tabs are built, the intent stored by setIntent is read later by setupTabs
        // through openGcmAction.
        if (adapter != null) {
            openGcmAction(intent)
        }
        branchProvider.reInit(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_AUTH) {
            // Checking the login state as well means a user who signed in but returned another
            // result code still gets the tabs; otherwise the activity closes.
            if (resultCode == Activity.RESULT_OK || getInjector().currentLoginUserProvider.isLoggedIn()) {
                start()
            } else {
                finish()
            }
            return
        }
        // The new MainActivity runs the login check in onCreate again.
        if (resultCode == SettingsActivity.RESULT_LOGOUT) {
            // Signed out, or the account deleted, in Settings: start again from the gate.
            startNewActivity(MainActivity::class)
            finish()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are neither auth nor logout also go to the adapter, if tabs exist.
        adapter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        branchProvider.unregisterListener()
        // Disposes every subscription added in start.
        disposables.clear()
        super.onDestroy()
    }

    fun enablePagerScroll(enable: Boolean) {
        binding.pager.isEnabled = enable
    }

    private fun start() {
        val injector = getInjector()
        val dataManager = injector.dataManager

        // Both flag reads suspend, and setupTabs runs only after both return. UI_REMOVE_REWARDS is
        // negated, so a true flag hides Rewards. On lifecycleScope, the work is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            setupTabs(
                uiProviders = dataManager.getFeatureFlagStateSuspend(FeatureFlag.UI_ANDROID_PROVIDERS_TAB),
                uiRewards = !dataManager.getFeatureFlagStateSuspend(FeatureFlag.UI_REMOVE_REWARDS)
            )
        }

        binding.notificationIvNotifications.setOnClickListener { startNewActivity(NotificationsActivity::class) }
        binding.searchToolbarIcon.setOnClickListener { startNewActivity(SearchActivity::class) }
        binding.searchToolbarText.setOnClickListener { startNewActivity(SearchActivity::class) }

        // A count of 3 shows "3" with the badge visible; 0 hides it. Errors are ignored.
        disposables.add(dataManager.observeUnReadNotificationCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                binding.mainActivityNotificationCount.text = count.toString()
                binding.mainActivityNotificationCount.visible(count > 0)
            }, {}))
        // No schedulers are set, so updates arrive on the provider's emitting thread. The query is
        // copied into the companion for other screens.
        disposables.add(injector.lastSearchQueryProvider.observe()
            .subscribe { query ->
                searchLastText = query
                binding.searchToolbarText.text = query
            })
        // These three streams have their results and errors dropped; only disposal in onDestroy
        // stops them.
        disposables.add(dataManager.refreshAndMigrateDataIfNeed()
            .subscribeOn(Schedulers.io())
            .subscribe({}, {}))
        disposables.add(injector.syncHelper.syncAfterStart()
            .subscribeOn(Schedulers.io())
            .subscribe({}, {}))
        disposables.add(injector.syncHelper.updateFeatureFlagsState()
            .subscribeOn(Schedulers.io())
            .subscribe({}, {}))

        branchProvider.init(this)
        branchProvider.registerListener { json, screenTo -> openDeepLink(json, screenTo) }
    }

    private fun setupTabs(uiProviders: Boolean, uiRewards: Boolean) {
        val adapter = MainFragmentPagerAdapter(uiProviders, uiRewards, supportFragmentManager)
        this.adapter = adapter
        // Setting the limit to the page count keeps every tab page alive.
        binding.pager.offscreenPageLimit = adapter.count
        binding.pager.adapter = adapter

        val menu = binding.bottomNavigation.menu
        // The menu holds the tabs always shown; Rewards and Providers join them when their features are
        // on, in the adapter's order, as far as the bottom navigation has room.
        if (uiRewards) menu.add(Menu.NONE, R.id.main_tab_rewards, 1, R.string.main_tab_rewards).setIcon(R.drawable.main_tab_icon)
        if (uiProviders && menu.size() < binding.bottomNavigation.maxItemCount) {
            menu.add(Menu.NONE, R.id.main_tab_providers, 5, R.string.main_tab_providers).setIcon(R.drawable.main_tab_icon)
        }
        // getItem follows the menu's sorted order, so the order arguments above decide each tab's
        // index, and that index must match the adapter's page order.
        tabs = (0 until menu.size()).map { menu.getItem(it).itemId }
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            val position = tabs.indexOf(item.itemId)
            binding.pager.setCurrentItem(position, false)
            // After switching pages without animation, the adapter is asked to refresh that page;
            // returning true marks the item as selected.
            adapter.updateFragmentData(position)
            true
        }

        // Handles any push action that came with the launching intent, now that tabs exist.
        openGcmAction(intent)
    }

    private fun selectTab(itemId: Int) {
        // Ids missing from the menu are ignored, so no tab changes.
        if (tabs.contains(itemId)) {
            binding.bottomNavigation.selectedItemId = itemId
        }
    }

    private fun openGcmAction(intent: Intent) {
        when (intent.getStringExtra(FcmService.KEY_ARG_GCM_ACTION)) {
            BranchProvider.MESSAGES -> selectTab(R.id.main_tab_messages)
            BranchProvider.NOTIFICATIONS -> startNewActivity(NotificationsActivity::class)
        }
        // Removing the extra stops the same intent from triggering the action twice.
        intent.removeExtra(FcmService.KEY_ARG_GCM_ACTION)
    }

    private fun openDeepLink(json: JSONObject, screenTo: String) {
        when (screenTo) {
            // The route value is parsed with toLong, so a non-numeric value throws
            // NumberFormatException and a missing key throws JSONException.
            BranchProvider.EVENT -> startNewActivity(
                EventDetailsActivity::class,
                EventDetailsActivity.args(EventDetailsPreviewLauncher(json.getString(BranchLinkUtils.SHARE_EVENT_ROUTE).toLong()))
            )
            BranchProvider.PROVIDER -> startNewActivity(
                ProviderProfileActivity::class,
                ProviderProfileActivity.args(ProviderProfilePreviewLauncher(json.getString(BranchLinkUtils.SHARE_GYM_ROUTE).toLong()))
            )
            // Any other screenTo value does nothing.
            BranchProvider.MESSAGES -> selectTab(R.id.main_tab_messages)
            BranchProvider.NOTIFICATIONS -> startNewActivity(NotificationsActivity::class)
        }
    }
}
