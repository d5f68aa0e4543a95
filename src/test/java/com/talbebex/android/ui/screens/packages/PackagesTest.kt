/*
 * Exercises package listing, details and purchase rules on a stub backend under a tall screen
 * configuration. Tests sign a seeded user in, start a package screen with a preview launcher of
 * provider, package id, type and, for owned packages, a purchase id, then act through shared
 * helpers such as click, follow and awaitSavedCard. Results are checked in two places: on screen
 * through sees or view state, and on the backend by searching the raw JSON of the user's packages,
 * memberships or cards for an id or flag. Most purchase tests call StubBackend.cardOutcome first,
 * because that setting decides whether a payment succeeds.
 */
package com.talbebex.android.ui.screens.packages

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.stripe.android.view.CardInputWidget
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.card.CreateCardActivity
import com.talbebex.android.ui.wigets.payments.PaymentMethodPicker
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.talbebex.android.ui.screens.awaitSavedCard
import com.talbebex.android.ui.screens.click
import com.talbebex.android.ui.screens.follow
import com.talbebex.android.ui.screens.refresh
import com.talbebex.android.ui.screens.sees
import com.talbebex.android.ui.screens.signedIn
import com.talbebex.android.ui.screens.start
import com.talbebex.android.ui.screens.texts
import com.talbebex.android.ui.screens.packages.details.PackageDetailsActivity
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.screens.packages.list.PackagesActivity
import com.talbebex.android.ui.screens.packages.list.ProviderPackagesPreviewLauncher
import com.talbebex.android.ui.screens.packages.purchase.list.PackagePurchaseListActivity
import com.talbebex.android.ui.screens.packages.purchase.list.PackagePurchaseListLauncher
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbebex.stub.StubBackend

/** Packages and the purchase rules, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class PackagesTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /**
     * Alice is user 1 in the backend paths used below.
     */
    private fun alice() = signedIn("alice@example.com", "password1")

    /** The package's details, then Buy. */
    private fun buy(id: Long, type: String, provider: Long): Activity {
        // Details take provider, package id and a type string such as "pass", "bundle" or
        // "membership"; the same id with another type is another package.
        val details = start<PackageDetailsActivity>(PackageDetailsActivity.args(PackageDetailsPreviewLauncher(provider, id, type)))
        details.click(R.id.package_button_buy)
        // follow gives the screen that Buy opened, which is the purchase flow for that type.
        return details.follow()
    }

    /**
     * Raw JSON of Alice's packages, searched by substring rather than parsed.
     */
    private fun alicePackages() = StubApi.get("alice@example.com", "password1", "v3/user/1/packages")

    @Test
    fun gymPackagesListed() {
        alice()
        val a = start<PackagesActivity>(PackagesActivity.providerArgs(ProviderPackagesPreviewLauncher(101)))
        // the gym's profile loads its packages before it opens the list; the list's own pull to refresh does too
        a.refresh()
        a.sees("Riverside Unlimited", "10 Class Pass", "Free Taster")
    }

    @Test
    fun packageDetailsAndTerms() {
        alice()
        // Package 411 at provider 103 is a bundle Alice has not bought, so the screen shows its
        // length and price instead of an expiry.
        val a = start<PackageDetailsActivity>(PackageDetailsActivity.args(PackageDetailsPreviewLauncher(103, 411, "bundle")))
        // not bought: how long it lasts, and its price on the buy button
        a.sees("Yoga Bundle", "Eight Vinyasa Flow classes.", "Valid for 2 months", "Buy for £")
        a.click(R.id.terms)
        // The terms open on their own screen, reached through follow.
        a.follow().sees("Valid for two months.")
    }

    /**
     * Ben already holds membership 421 at gym 101; both the billing history and arrears tests
     * start here.
     */
    private fun bensMembership(): Activity {
        signedIn("ben@example.com", "password2")
        return start<PackageDetailsActivity>(PackageDetailsActivity.args(PackageDetailsPreviewLauncher(101, 421, "membership")))
    }

    @Test
    fun membershipBillingHistory() {
        val a = bensMembership()
        a.sees("Riverside Unlimited")
        a.click(R.id.package_purchase_billing_history)
        // Opening billing history shows a past charge, so "£35" has to be among the texts.
        a.sees("Billing history", "£35")
    }

    @Test
    fun membershipNotBoughtOpensWithoutError() {
        // Chloe has not bought the membership, which is the case this test covers.
        signedIn("coach.chloe@example.com", "password3")
        val list = start<PackagesActivity>(PackagesActivity.providerArgs(ProviderPackagesPreviewLauncher(101)))
        list.refresh()
        click(list, "Riverside Unlimited")
        val a = list.follow()
        a.sees("Riverside Unlimited")
        // the screen asks for my purchase of it as it opens: none bought shows no error dialog
        AppRun.settle(5000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The screen's texts are the failure message, so an unexpected error can be read off the
        // report.
        assertFalse(a.texts().toString(), ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun myPackagesListed() {
        alice()
        start<PackagePurchaseListActivity>(PackagePurchaseListActivity.args(PackagePurchaseListLauncher(1))).sees("10 Class Pass")
    }

    @Test
    fun autoRenewTurnedOn() {
        alice()
        // Takes the first "id" value in the JSON as Alice's purchase: for
        // [{"id":7,"packageId":401,...}] it reads "7" up to the comma, giving 7L.
        val purchase = alicePackages().substringAfter("\"id\":").substringBefore(',').toLong()
        // The fourth launcher argument opens package 401 as her owned purchase, which is what
        // makes the auto-renew switch available.
        val a = start<PackageDetailsActivity>(PackageDetailsActivity.args(PackageDetailsPreviewLauncher(101, 401, "pass", purchase)))
        a.click(R.id.package_detail_header_switch_button)
        // The switch saves on the backend without any further step, so the test polls Alice's
        // packages for the new flag.
        AppRun.settle { alicePackages().contains("\"autoRenew\":true") }
        assertTrue(alicePackages(), alicePackages().contains("\"autoRenew\":true"))
    }

    /** On a phone set to Tokyo, my pass's expiry still shows in the gym's time (London). */
    @Test
    fun expiryShownInTheGymsTimeZone() {
        alice()
        val packages = alicePackages()
        val purchase = packages.substringAfter("\"id\":").substringBefore(',').toLong()
        // Reads the expiry as epoch seconds from the same first package as the purchase id above.
        val expires = packages.substringAfter("\"expiresTimestamp\":").substringBefore(',').toLong()
        // The expected text is the hour and minute in London; a phone that formats in its own zone
        // would show a different hour.
        val time = java.time.format.DateTimeFormatter.ofPattern("h:mm").withZone(java.time.ZoneId.of("Europe/London"))
            .format(java.time.Instant.ofEpochSecond(expires))
        // The previous default zone is kept so it can be put back afterwards.
        val zone = java.util.TimeZone.getDefault()
        // The process default zone is changed to Tokyo for the screen below; the finally block
        // restores it, so later tests do not inherit Tokyo.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val a = start<PackageDetailsActivity>(PackageDetailsActivity.args(PackageDetailsPreviewLauncher(101, 401, "pass", purchase)))
            val expiry = { a.findViewById<android.widget.TextView>(R.id.package_detail_expires)?.text.toString() }
            // The expiry view may be absent or empty at first; the lambda then yields "null" or
            // "", so the wait simply keeps going.
            AppRun.settle { time in expiry() }
            assertTrue("$time: ${expiry()}", time in expiry())
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun buyPassWithCardUsedOnce() {
        alice()
        StubBackend.cardOutcome("PAY")
        val a = buy(402, "pass", 102)
        // The purchase button is enabled only once the screen has loaded, so nothing is tapped
        // before then.
        AppRun.settle { a.findViewById<View>(R.id.package_purchase_button)?.isEnabled == true }
        a.awaitSavedCard(R.id.package_purchase_payment_method_picker)
        // Moves the picker to its last page; with a count of 2 that is item 1. Buying from there
        // opens card entry instead of using a saved card.
        a.findViewById<PaymentMethodPicker>(R.id.package_purchase_payment_method_picker).vPager.apply { currentItem = adapter!!.count - 1 }
        a.click(R.id.package_purchase_button)
        // Peeking leaves the result request queued for follow, while keeping its intent for the
        // reply below.
        val asked = shadowOf(a).peekNextStartedActivityForResult()
        val card = a.follow() as CreateCardActivity
        // Unchecking this checkbox means the card is used for this payment but is not saved.
        card.findViewById<CheckBox>(R.id.add_payment_method_checkbox).isChecked = false
        card.findViewById<CardInputWidget>(R.id.card_widget).apply { setCardNumber("4242424242424242"); setExpiryDate(12, 2030); setCvcCode("123") }
        card.click(R.id.add_payment_card_button)
        AppRun.settle { card.isFinishing }
        // The card screen's result is handed back to the purchase screen by hand, since
        // Robolectric does not route results between activities.
        shadowOf(a).receiveResult(asked.intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        // Polls until package 402 is among Alice's purchases on the backend.
        AppRun.settle { alicePackages().contains("\"packageId\":402") }
        assertTrue(alicePackages(), alicePackages().contains("\"packageId\":402"))
        // used once: the saved cards stay as they were
        assertEquals(1, Regex("\"id\":").findAll(StubApi.get("alice@example.com", "password1", "v3/user/1/payments/payment-methods/cards")).count())
    }

    @Test
    fun declinedCardShownAndNothingBought() {
        alice()
        // With the stub set to decline, the purchase must fail and show its message.
        StubBackend.cardOutcome("DECLINE")
        val a = buy(411, "bundle", 103)
        a.awaitSavedCard(R.id.package_purchase_payment_method_picker)
        // A fixed pause after the saved card appears gives the screen time to enable the button
        // before it is tapped.
        AppRun.settle(1000)
        a.click(R.id.package_purchase_button)
        a.sees("Your card was declined.")
        // The declined payment must leave no purchase of 411 behind.
        assertFalse(alicePackages().contains("\"packageId\":411"))
    }

    @Test
    fun invalidReceiptEmailBlocksPurchase() {
        alice()
        val a = buy(402, "pass", 102)
        AppRun.settle { a.findViewById<View>(R.id.package_purchase_button)?.isEnabled == true }
        val button = a.findViewById<View>(R.id.package_purchase_button)
        // An address without the usual email form must turn the purchase button off again, even
        // though it was enabled a moment ago.
        a.findViewById<EditText>(R.id.receipt_email_address).setText("not-an-email")
        // A short pause lets validation run before the button's state is checked.
        AppRun.settle(1000)
        assertFalse(button.isEnabled)
    }

    @Test
    fun membershipBoughtOnceItsTermsAreAccepted() {
        alice()
        StubBackend.cardOutcome("PAY")
        val a = buy(421, "membership", 101)
        // Buying a membership first shows its payment schedule and terms, before any payment
        // method.
        a.sees("12 monthly payments")
        val next = a.findViewById<View>(R.id.package_purchase_next_button)
        // Next stays disabled until the terms checkbox is ticked.
        assertFalse(next.isEnabled)
        a.click(R.id.agree_to_terms)
        assertTrue(next.isEnabled)
        // Next leads to the payment step, where a saved card is then awaited.
        a.click(R.id.package_purchase_next_button)
        a.awaitSavedCard(R.id.package_purchase_payment_method_picker)
        a.click(R.id.package_purchase_button)
        // Memberships come from their own endpoint, not from the packages list.
        val mine = { StubApi.get("alice@example.com", "password1", "v3/user/1/packages/memberships") }
        AppRun.settle { mine().contains("\"membershipId\":421") }
        assertTrue(mine(), mine().contains("\"membershipId\":421"))
    }

    @Test
    fun arrearsPaid() {
        // The card outcome is set before Ben signs in and opens the arrears payment.
        StubBackend.cardOutcome("PAY")
        val ben = { StubApi.get("ben@example.com", "password2", "v3/user/2/packages/memberships") }
        val a = bensMembership()
        a.click(R.id.package_button_pay_arrears)
        val pay = a.follow()
        pay.awaitSavedCard(R.id.package_purchase_payment_method_picker)
        pay.click(R.id.package_pay_arrears_button)
        // Paying the arrears moves the membership's billingStatus to "ok" on the backend.
        AppRun.settle { ben().contains("\"billingStatus\":\"ok\"") }
        assertTrue(ben(), ben().contains("\"billingStatus\":\"ok\""))
    }
}
