/*
 * Checks that profile edits made in EditProfileActivity reach StubBackend and show up elsewhere in
 * the app. The first test shows a malformed email blocking the save, then picks a home location
 * through PlacePickerActivity, hands its result back to the profile screen, and saves. The second
 * test answers the photo picker with a small red PNG written to the cache directory. It then
 * downloads the uploaded image, checks its width, and samples the pixel at the centre of the
 * profile header in MainActivity. In both tests the app's requests are awaited by settling until
 * the activity finishes.
 */
package com.talbebex.android.ui.screens.edit_profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.ProfileStub
import com.talbebex.android.ui.screens.open
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.location_picker.PlacePickerActivity
import com.talbebex.android.ui.screens.main.MainActivity
import com.talbebex.android.ui.screens.main.my_profile.MyProfileFragment
import com.talbebex.android.ui.screens.next
import com.talbebex.android.ui.screens.returnResult
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /**
     * Returns user 1's profile as raw JSON text, checked by substring.
     */
    private fun me() = StubApi.get("alice@example.com", "password1", "v3/user/1")

    @Test
    fun editNamesEmailAndHomeLocationSavesToBackend() {
        AppRun.signIn("alice@example.com", "password1")
        val activity = open(EditProfileActivity::class.java)
        val first = activity.findViewById<EditText>(R.id.edit_profile_et_first_name)
        val email = activity.findViewById<EditText>(R.id.edit_profile_et_email)
        // Waits for the loaded first name before any edit, so each edit is made on a form that
        // already holds the backend's profile.
        AppRun.settle { first.text.toString() == "Alice" }
        email.setText("alice@")
        activity.findViewById<View>(R.id.edit_profile_fragment_btn_save).performClick()
        AppRun.settle(500)
        // After a save with a malformed email, the email field is activated and the screen stays
        // open, so nothing is saved yet.
        assertTrue(email.isActivated)
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.edit_profile_et_home_address_container).performClick()
        val pick = shadowOf(activity).nextStartedActivity
        // Builds the picker from the intent the profile screen started, so it receives the same
        // arguments.
        val picker = Robolectric.buildActivity(PlacePickerActivity::class.java, pick).setup().get()
        picker.findViewById<EditText>(R.id.location_fragment_ed_search).setText("North")
        AppRun.settle { "North Pool" in AppRun.texts(picker.window.decorView) }
        ProfileStub.click(picker.window.decorView, "North Pool")
        AppRun.settle { picker.isFinishing }
        // Passes the picker's own result code and Intent back to the profile screen, as the system
        // would when the picker finishes.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        first.setText("Alicia")
        email.setText("alice@example.com")
        activity.findViewById<View>(R.id.edit_profile_fragment_btn_save).performClick()
        AppRun.settle { activity.isFinishing }
        assertTrue(me(), me().contains("\"firstName\":\"Alicia\"") && me().contains("\"emailAddress\":\"alice@example.com\""))
        assertTrue(me(), me().contains("North Pool"))
    }

    /**
     * Native graphics mode gives bitmaps real pixels, which the PNG encode, the decode and
     * getPixel below all depend on.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedPhotoIsUploadedAndShownInHeader() {
        AppRun.signIn("alice@example.com", "password1")
        val activity = open(EditProfileActivity::class.java)
        AppRun.settle { activity.findViewById<EditText>(R.id.edit_profile_et_first_name).text.toString() == "Alice" }
        activity.findViewById<View>(R.id.profile_picture).performClick()
        val sheet = next<PictureUIActionSheet>(activity)
        sheet.findViewById<View>(R.id.edit_popup_choose).performClick()
        // Delivers the sheet's choice back to the profile screen, which then starts the image
        // picker that is answered below.
        returnResult(activity, sheet)
        val file = File(activity.cacheDir, "me.png")
        // A 5 by 4 image has different width and height, so reading back a width of 5 shows that
        // this very image was stored.
        file.outputStream().use { Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 0, it) }
        // Answers the picker with a file Uri for the PNG just written.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        activity.findViewById<View>(R.id.edit_profile_fragment_btn_save).performClick()
        AppRun.settle { activity.isFinishing }
        // Takes the defaultPicture id from the raw JSON; if the field is missing, the id is empty
        // and the download below fails.
        val id = me().substringAfter("\"defaultPicture\":\"", "").substringBefore('"')
        val png = OkHttpClient().newCall(Request.Builder().url(StubBackend.url() + "uploads/" + id).build()).execute().body!!.bytes()
        assertEquals(me(), 5, BitmapFactory.decodeByteArray(png, 0, png.size)?.width)
        val main = AppRun.launch() as MainActivity
        AppRun.settle { main.findViewById<BottomNavigationView>(R.id.bottom_navigation) != null }
        // Switches to the profile tab so that MyProfileFragment is added and its header exists.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.main_tab_profile
        val header = main.supportFragmentManager.fragments.filterIsInstance<MyProfileFragment>().single().header
        // Returns null until the header holds a BitmapDrawable, and otherwise reads the pixel at
        // the bitmap's centre.
        val shown = { (header.findViewById<ImageView>(R.id.profile_picture).drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) } }
        AppRun.settle { shown() == Color.RED }
        assertEquals(Color.RED, shown())
    }
}
