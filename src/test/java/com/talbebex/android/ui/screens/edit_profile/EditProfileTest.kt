package com.talbebex.android.ui.screens.edit_profile

import android.view.View
import android.widget.EditText
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.ProfileStub
import com.talbebex.android.ui.screens.open
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.location_picker.PlacePickerActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    private fun me() = StubApi.get("alice@example.com", "password1", "v3/user/1")

    @Test
    fun editNamesEmailAndHomeLocationSavesToBackend() {
        AppRun.signIn("alice@example.com", "password1")
        val activity = open(EditProfileActivity::class.java)
        val first = activity.findViewById<EditText>(R.id.edit_profile_et_first_name)
        val email = activity.findViewById<EditText>(R.id.edit_profile_et_email)
        AppRun.settle { first.text.toString() == "Alice" }
        email.setText("alice@")
        activity.findViewById<View>(R.id.edit_profile_fragment_btn_save).performClick()
        AppRun.settle(500)
        assertTrue(email.isActivated)
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.edit_profile_et_home_address_container).performClick()
        val pick = shadowOf(activity).nextStartedActivity
        val picker = Robolectric.buildActivity(PlacePickerActivity::class.java, pick).setup().get()
        picker.findViewById<EditText>(R.id.location_fragment_ed_search).setText("North")
        AppRun.settle { "North Pool" in AppRun.texts(picker.window.decorView) }
        ProfileStub.click(picker.window.decorView, "North Pool")
        AppRun.settle { picker.isFinishing }
        shadowOf(activity).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        first.setText("Alicia")
        email.setText("alice@example.com")
        activity.findViewById<View>(R.id.edit_profile_fragment_btn_save).performClick()
        AppRun.settle { activity.isFinishing }
        assertTrue(me(), me().contains("\"firstName\":\"Alicia\"") && me().contains("\"emailAddress\":\"alice@example.com\""))
        assertTrue(me(), me().contains("North Pool"))
    }
}
