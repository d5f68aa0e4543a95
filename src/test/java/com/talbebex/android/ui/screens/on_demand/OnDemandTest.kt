/*
 * Covers on-demand content on a stub backend: sorting a gym's list, an item's details and a full
 * purchase. Each test signs Alice in, starts a screen with a launcher holding provider and item
 * ids, and checks its texts through the shared sees helper. The purchase test goes through the
 * payment screen with the stub set to accept cards, polls Alice's on-demand objects on the backend
 * until the item appears, and then reopens the details to check what owning it changes.
 */
package com.talbebex.android.ui.screens.on_demand

import android.view.View
import android.view.Window
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.awaitSavedCard
import com.talbebex.android.ui.screens.click
import com.talbebex.android.ui.screens.follow
import com.talbebex.android.ui.screens.sees
import com.talbebex.android.ui.screens.start
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsActivity
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsLauncher
import com.talbebex.android.ui.screens.on_demand.list.OnDemandObjectListActivity
import com.talbebex.android.ui.screens.on_demand.list.OnDemandObjectListPresenter.SortingOption
import com.talbebex.android.ui.screens.on_demand.list.ProviderOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.on_demand.purchase.list.OnDemandObjectPurchaseListActivity
import com.talbebex.android.ui.screens.on_demand.purchase.list.OnDemandObjectPurchaseListLauncher
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

/** On-demand content, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class OnDemandTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    private fun alice() = AppRun.signIn("alice@example.com", "password1")

    @Test
    fun gymContentSortedByTitle() {
        alice()
        val a = start<OnDemandObjectListActivity>(OnDemandObjectListActivity.providerArgs(ProviderOnDemandObjectsLauncher(101)))
        // True when "5k Warm-up Drills" comes before "Core in 20", which is ascending title order,
        // since "5" sorts ahead of "C".
        val order = { t: List<String> -> t.indexOf("5k Warm-up Drills") < t.indexOf("Core in 20") }
        // sees gives back the screen's texts, so the order is checked on the same list it matched.
        a.sees("Core in 20", "5k Warm-up Drills").also { assertTrue("$it", order(it)) }
        // the same sort again turns the order round
        a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, shadowOf(a).optionsMenu.findItem(SortingOption.TITLE.value))
        // Picking the title sort that is already in use reverses it, so the wait ends once the
        // order lambda turns false.
        AppRun.settle { !order(AppRun.texts(a.window.decorView)) }
        a.sees("Core in 20", "5k Warm-up Drills").also { assertTrue("$it", !order(it)) }
    }

    @Test
    fun itemDetailsShown() {
        alice()
        val a = start<OnDemandObjectDetailsActivity>(OnDemandObjectDetailsActivity.args(OnDemandObjectDetailsLauncher(103, 603)))
        a.sees("Yin Before Bed", "Evening yin yoga recording.")
        // not bought: it can be bought, its resource is not offered
        assertTrue(a.findViewById<View>(R.id.purchase_button).isShown)
        // Only a bought item offers its resource, so this button stays hidden until the purchase.
        assertFalse(a.findViewById<View>(R.id.get_resource_button).isShown)
    }

    @Test
    fun buyItemThenOpenItsResourceAndSeeItInMyPurchases() {
        alice()
        // The stub's card outcome must be set before paying, since it decides whether the charge
        // goes through.
        StubBackend.cardOutcome("PAY")
        val details = start<OnDemandObjectDetailsActivity>(OnDemandObjectDetailsActivity.args(OnDemandObjectDetailsLauncher(101, 601)))
        details.click(R.id.purchase_button)
        // follow gives the purchase screen that the Buy tap opened.
        val pay = details.follow()
        pay.awaitSavedCard(R.id.on_demand_object_purchase_payment_method_picker)
        pay.click(R.id.on_demand_object_purchase_button)
        val mine = { StubApi.get("alice@example.com", "password1", "v3/user/1/on-demand-objects") }
        // Waits until the backend lists item 601 among Alice's on-demand objects, which is the
        // proof that the purchase went through.
        AppRun.settle { mine().contains("\"onDemandId\":601") }
        assertTrue(mine(), mine().contains("\"onDemandId\":601"))

        // A fresh details screen is started so it loads the item as owned; the one opened before
        // the purchase still shows the not-bought state.
        val again = start<OnDemandObjectDetailsActivity>(OnDemandObjectDetailsActivity.args(OnDemandObjectDetailsLauncher(101, 601)))
        again.click(R.id.get_resource_button)
        // Getting the resource shows the item's link as text.
        again.sees("https://video.example/riverside/core20")

        start<OnDemandObjectPurchaseListActivity>(OnDemandObjectPurchaseListActivity.args(OnDemandObjectPurchaseListLauncher(1)))
            .sees("Core in 20")
    }
}
