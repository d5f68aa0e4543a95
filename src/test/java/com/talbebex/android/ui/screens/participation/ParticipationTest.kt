/*
 * Tests how a user's participation information is shown and saved on a stub backend: contact
 * details, waivers and questionnaires held for providers. Several screens read customer records
 * the data manager has already loaded, so the helpers first request them and wait for either
 * success or error before opening the screen, much as the profile does in the app. Forms are
 * filled through their views, and dates through a faked result from the date picker. Each save is
 * confirmed by searching the raw customer-records JSON for the values entered. The helper top
 * returns the fragment most recently added, for screens that swap fragments inside one activity.
 */
package com.talbebex.android.ui.screens.participation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.talbebex.android.App
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.open
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.main.my_profile.participation.ParticipationProvidersActivity
import com.talbebex.android.ui.screens.main.my_profile.participation.ParticipationProvidersLauncher
import com.talbebex.android.ui.screens.main.my_profile.participation.list.UserParticipationInformationListActivity
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentActivity
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.list.provider.ProviderParticipationInformationListActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class ParticipationTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /**
     * Raw JSON of Alice's customer records, searched by substring for the values saved.
     */
    private fun records() = StubApi.get("alice@example.com", "password1", "v3/user/1/customer-records")

    private fun shows(activity: Activity, text: String): Boolean {
        // After the wait the check is repeated, so the result holds even if the wait gave up
        // first.
        AppRun.settle { text in AppRun.texts(activity.window.decorView) }
        return text in AppRun.texts(activity.window.decorView)
    }

    /**
     * The last fragment in the manager is the one most recently added, which is the step or
     * sub-screen on show.
     */
    private fun top(activity: Activity): Fragment = (activity as androidx.fragment.app.FragmentActivity)
        .supportFragmentManager.fragments.last()

    /** My customer records, as my profile loads them before it opens these screens. */
    private fun loadMyRecords() {
        var loaded = false
        // Both success and error set the flag, so the wait ends either way; a failed load only
        // shows up later as missing data.
        App.appComponent.dataManager.requestUserCustomerRecords().subscribe({ loaded = true }, { loaded = true })
        AppRun.settle { loaded }
    }

    /** My information at North Pool, opened with my records loaded, once its [row] shows. */
    private fun myInformationAtNorthPool(row: Int): Activity {
        AppRun.signIn("alice@example.com", "password1")
        loadMyRecords()
        val activity = open(ParticipationInformationActivity::class.java, ParticipationInformationActivity.args(ParticipationInformationLauncher(102, 1)))
        // Waits until the given row is visible, so the caller can tap it straight away.
        AppRun.settle { activity.findViewById<View>(row)?.isShown == true }
        return activity
    }

    /** Date of birth 1990-01-01 through the date picker popup the form opens. */
    private fun pickDob(activity: Activity) {
        activity.findViewById<View>(R.id.dob).performClick()
        // The tap starts the picker for a result; replying with RESULT_OK and EXTRA_DATE in
        // milliseconds sets the date as if it had been picked.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_DATE", 631195200000L))
        // A short pause lets the form apply the date and revalidate.
        AppRun.settle(300)
    }

    @Test
    fun newListShowsProvidersHoldingMyInformation() {
        AppRun.signIn("alice@example.com", "password1")
        val list = open(UserParticipationInformationListActivity::class.java, UserParticipationInformationListActivity.args(1))
        assertTrue(AppRun.texts(list.window.decorView).toString(), shows(list, "North Pool"))
    }

    @Test
    fun oldListShowsProvidersHoldingMyInformation() {
        AppRun.signIn("alice@example.com", "password1")
        loadMyRecords()
        // The older list reads records that are already loaded, so they are requested first; the
        // newer list above works without that step.
        val list = open(ParticipationProvidersActivity::class.java, ParticipationProvidersActivity.args(ParticipationProvidersLauncher(1)))
        assertTrue(AppRun.texts(list.window.decorView).toString(), shows(list, "North Pool"))
    }

    @Test
    fun contactDetailsNeedTheRequiredFieldsThenSaveToTheCustomerRecord() {
        AppRun.signIn("alice@example.com", "password1")
        // Opened without loading records first, so contact details must still open and save
        // without them.
        val activity = open(ParticipationInformationActivity::class.java, ParticipationInformationActivity.args(ParticipationInformationLauncher(102, 1)))
        AppRun.settle { activity.findViewById<View>(R.id.contact_information)?.isShown == true }
        activity.findViewById<View>(R.id.contact_information).performClick()
        // A fixed pause lets the contact details fragment replace the menu before it is looked up.
        AppRun.settle(1000)
        // The form lives in the fragment on top, not in the activity's own layout.
        val screen = top(activity).requireView()
        val save = screen.findViewById<View>(R.id.save_button)
        // every field and the Save button say what they are
        assertTrue(listOf(R.id.emailAddress, R.id.dob, R.id.telephone, R.id.emergencyName, R.id.emergencyRelationship, R.id.emergencyTelephone,
            R.id.emergencyEmailAddress, R.id.address_line1, R.id.address_line2, R.id.address_line3).all { !screen.findViewById<EditText>(it).hint.isNullOrBlank() }
            && (save as android.widget.TextView).text.isNotBlank())
        val telephone = screen.findViewById<EditText>(R.id.telephone)
        // Moving focus to another field leaves the telephone field, which the next assertion
        // expects to be marked activated.
        telephone.requestFocus(); screen.findViewById<EditText>(R.id.emergencyName).requestFocus()
        assertTrue(telephone.isActivated)
        // All the required fields are filled below, but this bad email alone has to keep Save
        // disabled.
        screen.findViewById<EditText>(R.id.emailAddress).setText("not-an-email")
        telephone.setText("07700 900123")
        screen.findViewById<EditText>(R.id.emergencyName).setText("Sam Walker")
        screen.findViewById<EditText>(R.id.emergencyTelephone).setText("07700 900456")
        pickDob(activity)
        AppRun.settle(500)
        assertFalse(save.isEnabled)
        // Correcting only the email is enough to enable Save.
        screen.findViewById<EditText>(R.id.emailAddress).setText("alice@example.com")
        AppRun.settle(500)
        assertTrue(save.isEnabled)
        save.performClick()
        // Waits for part of the telephone number to show up in Alice's records, then checks the
        // whole number, the emergency contact and the date.
        AppRun.settle { records().contains("900123") }
        assertTrue(records(), records().contains("07700 900123") && records().contains("Sam Walker") && records().contains("1990-01-01"))
    }

    @Test
    fun consentStepperTakesContactsWaiverAndQuestionnaire() {
        AppRun.signIn("ben@example.com", "password2")
        // the provider profile, which opens the stepper, has loaded the provider's requirements
        var loaded = false
        // The consent stepper reads provider 102's requirements that were loaded beforehand, so
        // they are requested here first and waited for.
        App.appComponent.dataManager.requestParticipationConsentRequirements(102).subscribe({ loaded = true }, { loaded = true })
        AppRun.settle { loaded }
        val activity = open(ProviderParticipationConsentActivity::class.java,
            ProviderParticipationConsentActivity.args(ProviderParticipationConsentLauncher(102)))
        AppRun.settle { activity.findViewById<View>(R.id.telephone)?.isShown == true }
        // every field and the Next button say what they are
        assertTrue(listOf(R.id.emailAddress, R.id.dob, R.id.telephone, R.id.emergencyName, R.id.emergencyRelationship, R.id.emergencyTelephone,
            R.id.emergencyEmailAddress, R.id.address_line1, R.id.address_line2, R.id.address_line3).all { !activity.findViewById<EditText>(it).hint.isNullOrBlank() }
            && activity.findViewById<android.widget.TextView>(R.id.next_button).text.isNotBlank())
        // Contact step: telephone, emergency contact and date of birth are filled, which lets Next
        // move on.
        activity.findViewById<EditText>(R.id.telephone).setText("07700 900123")
        activity.findViewById<EditText>(R.id.emergencyName).setText("Sam Walker")
        activity.findViewById<EditText>(R.id.emergencyTelephone).setText("07700 900456")
        pickDob(activity)
        activity.findViewById<View>(R.id.next_button).performClick()
        // The second step shows North Pool's waiver text.
        assertTrue(shows(activity, "I swim at my own risk and follow the lifeguards' instructions."))
        activity.findViewById<View>(R.id.agree_to_terms).performClick()
        // Having agreed, Next moves on to the questionnaire step.
        activity.findViewById<View>(R.id.next_button).performClick()
        AppRun.settle(1000)
        // The questionnaire step asks for an email address to send the questionnaire to.
        val email = activity.findViewById<EditText>(R.id.emailAddress)
        // the email field, the Next button and the download row say what they are
        assertTrue(!email.hint.isNullOrBlank() && AppRun.texts(activity.window.decorView).containsAll(listOf(
            activity.getString(R.string.participation_information_next), activity.getString(R.string.participation_information_questionnaire_download))))
        email.setText("not-an-email")
        AppRun.settle(300)
        // A malformed address keeps Next disabled on this step.
        assertFalse(activity.findViewById<View>(R.id.next_button).isEnabled)
        email.setText("ben@example.com")
        AppRun.settle(300)
        activity.findViewById<View>(R.id.next_button).performClick()
        // A valid address plus Next sends the email and finishes the stepper.
        AppRun.settle { activity.isFinishing }
        // The send success message must be among the texts still on screen as the activity
        // finishes.
        assertTrue(AppRun.texts(activity.window.decorView).contains(activity.getString(R.string.email_send_success)))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val ben = StubApi.get("ben@example.com", "password2", "v3/user/2/customer-records")
        // Ben's records must hold the new telephone number and a waiver signed at version 2025.1.
        assertTrue(ben, ben.contains("07700 900123") && ben.contains("\"versionName\":\"2025.1\""))
    }

    @Test
    fun signProviderWaiver() {
        // Waits for the waiver row and opens North Pool's information with Alice's records loaded.
        val activity = myInformationAtNorthPool(R.id.participation_waiver)
        // the three rows say what they open
        assertTrue(AppRun.texts(activity.window.decorView).containsAll(listOf(R.string.participation_information_contact,
            R.string.participation_information_waiver, R.string.participation_information_questionnaire).map { activity.getString(it) }))
        activity.findViewById<View>(R.id.participation_waiver).performClick()
        assertTrue(shows(activity, "I swim at my own risk and follow the lifeguards' instructions."))
        activity.findViewById<View>(R.id.agree_to_terms).performClick()
        // Agreeing enables saving; the save then records the signed waiver version on the backend.
        activity.findViewById<View>(R.id.save_button).performClick()
        AppRun.settle { records().contains("\"versionName\":\"2025.1\"") }
        assertTrue(records(), records().contains("\"versionName\":\"2025.1\""))
    }

    /** The questionnaire screen names the provider that asks for it. */
    @Test
    fun questionnaireNamesTheProvider() {
        val activity = myInformationAtNorthPool(R.id.participation_questionnaire)
        activity.findViewById<View>(R.id.participation_questionnaire).performClick()
        // Until the questionnaire fragment is on top, the safe calls yield null, which toString
        // turns into "null", so the wait keeps going.
        fun name() = (top(activity) as? ParticipationQuestionnaireFragment)?.view?.findViewById<android.widget.TextView>(R.id.provider_name)?.text.toString()
        AppRun.settle { name() == "North Pool" }
        assertEquals("North Pool", name())
    }

    @Test
    fun providerListShowsMyRecordsThere() {
        AppRun.signIn("alice@example.com", "password1")
        val list = open(ProviderParticipationInformationListActivity::class.java, ProviderParticipationInformationListActivity.args(102))
        // The provider-side list for provider 102 shows Alice's record under her full name.
        assertTrue(AppRun.texts(list.window.decorView).toString(), shows(list, "Alice Walker"))
    }
}
