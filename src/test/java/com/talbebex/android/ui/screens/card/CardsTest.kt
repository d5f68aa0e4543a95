/*
 * Exercises saved payment cards through real screens under Robolectric, with StubBackend started
 * once for the whole class and never reset between tests, so a card deleted or added in one test
 * stays that way for any test that runs after it. One test finds the first saved card through the
 * data manager and deletes it through the payment fragment's presenter. The other two go through
 * addCard, which fills the card widget, submits it and answers the confirmation Stripe starts for
 * a result. Each of those tests picks the backend's card outcome first and then checks the
 * backend's card list for the card.
 */
package com.talbebex.android.ui.screens.card

import android.app.Activity
import android.content.Intent
import android.view.View
import com.stripe.android.view.CardInputWidget
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.domain.data_models.PaymentCardDataModel
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.click
import com.talbebex.android.ui.screens.sees
import com.talbebex.android.ui.screens.start
import com.talbebex.android.ui.screens.settings.SettingsActivity
import com.talbebex.android.ui.screens.settings.payments.SettingsPaymentMethodsFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

/** Payment cards, against the stand-in backend and the Stripe stand-in. */
@RunWith(RobolectricTestRunner::class)
class CardsTest {

    companion object {
        /**
         * Starts the backend once before the first test and stops it after the last, so all three
         * tests share one backend state.
         */
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /**
     * Returns the user's card list as a raw response string, so every check on it is a substring
     * search for a card id or a row label.
     */
    private fun cards() = StubApi.get("alice@example.com", "password1", "v3/user/1/payments/payment-methods/cards")

    @Test
    fun savedCardListedAndDeleted() {
        AppRun.signIn("alice@example.com", "password1")
        val a = start<SettingsActivity>()
        a.click(R.id.settings_fragment_payment)
        a.sees("Visa ending 4242")
        // the row's remove control is a swipe gesture; its listener asks the presenter to delete the row's card
        var card: PaymentCardDataModel? = null
        // The callback stores only the first card of each emitted list, so card stays null until
        // the cache holds at least one card.
        getInjector(a).dataManager.observePaymentCards().subscribe { card = it.firstOrNull() }
        AppRun.settle { card != null }
        // single() fails if the settings screen holds no payment fragment or more than one, and
        // card!! is safe only because the settle above waited for a value.
        a.supportFragmentManager.fragments.filterIsInstance<SettingsPaymentMethodsFragment>().single().presenter.onDeleteCard(card!!)
        // Polls the backend until the card's id is gone, since the delete finishes asynchronously
        // after onDeleteCard returns.
        AppRun.settle { !cards().contains("pm_stub_alice_visa") }
        assertFalse(cards().contains("pm_stub_alice_visa"))
    }

    private fun addCard(number: String): CreateCardActivity {
        // as the saved cards screen starts it (the card is saved)
        val a = start<CreateCardActivity>()
        a.findViewById<CardInputWidget>(R.id.card_widget).apply {
            setCardNumber(number)
            setExpiryDate(12, 2030)
            setCvcCode("123")
        }
        // The enabled check proves the widget accepted the number, expiry and CVC before the
        // click, so a later failure points at submission rather than input.
        a.findViewById<View>(R.id.add_payment_card_button).also { assertTrue(it.isEnabled) }.performClick()
        // Stripe's SDK reports the confirmed setup through an activity it starts for a result
        AppRun.settle { shadowOf(a).peekNextStartedActivityForResult() != null }
        // Takes the started-for-result request off Robolectric's queue and returns RESULT_OK with
        // an Intent that copies the request's extras, so the activity reads back the data it sent.
        val relay = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(relay.intent, Activity.RESULT_OK, Intent().putExtras(relay.intent))
        return a
    }

    @Test
    fun cardAddedAndSaved() {
        AppRun.signIn("alice@example.com", "password1")
        // The outcome must be chosen before addCard, because the backend settles the card during
        // the submit that addCard makes.
        StubBackend.cardOutcome("PAY")
        val a = addCard("5555555555554444")
        // The activity finishes only after a successful save, so waiting for isFinishing orders
        // the backend check after the save.
        AppRun.settle { a.isFinishing }
        assertTrue(cards(), cards().contains("Mastercard ending 4444"))
    }

    @Test
    fun declinedCardNotSaved() {
        AppRun.signIn("alice@example.com", "password1")
        StubBackend.cardOutcome("DECLINE")
        // With the decline outcome the activity stays open and shows the error text instead of
        // finishing.
        val a = addCard("4000056655665556")
        a.sees("Your card was declined.")
        assertFalse(cards().contains("ending 5556"))
    }
}
