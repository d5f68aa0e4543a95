/*
 * Tests the sub-profile screens: the list, adding and editing a member, back navigation, and
 * adding a member with a picked photo. open() signs in, starts SubProfileActivity, and waits for
 * an existing member to be listed. current() returns the top destination of the navigation host
 * after a settle. The Fragment extensions menu() and names() fire toolbar actions and fill the
 * first two text fields. Saved state is checked in the sub-profiles resource over StubApi and, for
 * the photo, in the file uploaded to StubBackend.
 */
package com.talbebex.android.ui.screens.sub_profiles

import android.Manifest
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
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.ProfileStub
import com.talbebex.android.ui.screens.open
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.edit_profile.PictureUIActionSheet
import com.talbebex.android.ui.screens.sub_profiles.details.SubProfileDetailsFragment
import com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListFragment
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class SubProfileTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /**
     * Assigned by open(). Every helper below reads it, so open() must run first in each test.
     */
    private lateinit var activity: SubProfileActivity

    private fun open() {
        AppRun.signIn("alice@example.com", "password1")
        activity = open(SubProfileActivity::class.java)
        AppRun.settle { "Holly Walker" in AppRun.texts(activity.window.decorView) }
    }

    /**
     * Settles first, so a fragment change started just before has committed when the list is read.
     */
    private fun current(): Fragment {
        AppRun.settle(500)
        // Destinations live in the NavHostFragment's child manager. The activity's own manager
        // would only see the host.
        return (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()
    }

    private fun Fragment.menu(id: Int) {
        // Triggers the toolbar item directly through performIdentifierAction with no flags, then
        // settles.
        requireView().findViewById<MaterialToolbar>(R.id.topAppBar).menu.performIdentifierAction(id, 0)
        AppRun.settle(500)
    }

    private fun Fragment.names(first: String, last: String) {
        // Assumes the first two EditTexts under the fragment are first and last name, in that
        // order.
        val fields = ProfileStub.views(requireView(), EditText::class.java)
        fields[0].setText(first)
        fields[1].setText(last)
    }

    @Test
    fun listShowsFamilyMembersAndAddOneNeedsBothNames() {
        open()
        activity.findViewById<View>(R.id.add_button).performClick()
        val edit = current()
        // Saving with both names empty must show the intro and the two prompt texts instead of
        // saving.
        edit.menu(R.id.save)
        val texts = AppRun.texts(edit.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf(edit.getString(R.string.sub_profiles_new_info), edit.getString(R.string.sub_profiles_enter_first_name), edit.getString(R.string.sub_profiles_enter_last_name))))

        edit.names("Maya", "")
        // A missing last name must keep the member out of the backend list.
        edit.menu(R.id.save)
        assertFalse(StubApi.get("alice@example.com", "password1", "v3/user/1/sub-profiles").contains("Maya"))

        edit.names("Maya", "Walker")
        edit.menu(R.id.save)
        AppRun.settle { "Maya Walker" in AppRun.texts(activity.window.decorView) }
        assertTrue(AppRun.texts(activity.window.decorView).contains("Maya Walker"))
        // Quoted match, so the name is checked as a JSON string value rather than as part of
        // another word.
        assertTrue(StubApi.get("alice@example.com", "password1", "v3/user/1/sub-profiles").contains("\"Maya\""))
    }

    @Test
    fun editFamilyMemberSavesToBackend() {
        open()
        ProfileStub.click(activity.window.decorView, "Holly Walker")
        current().menu(R.id.edit)
        val edit = current()
        // Waits for the form to load the existing first name before typing, so the loaded values
        // do not overwrite the new ones.
        AppRun.settle { ProfileStub.views(edit.requireView(), EditText::class.java)[0].text.toString() == "Holly" }
        edit.names("Hollie", "Walker")
        edit.menu(R.id.save)
        AppRun.settle { StubApi.get("alice@example.com", "password1", "v3/user/1/sub-profiles").contains("Hollie") }
        assertTrue(StubApi.get("alice@example.com", "password1", "v3/user/1/sub-profiles").contains("\"Hollie\""))
    }

    @Test
    fun backFromAMembersDetailsReturnsToTheList() {
        open()
        ProfileStub.click(activity.window.decorView, "Holly Walker")
        // Selecting a member opens its details. Back must return to the list inside the same
        // activity rather than finishing it.
        AppRun.settle { current() is SubProfileDetailsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.settle { current() is SubProfileListFragment }
        assertTrue(current() is SubProfileListFragment)
        assertFalse(activity.isFinishing)
    }

    /**
     * Native graphics mode, so the bitmap holds real pixels that can be compressed, decoded and
     * sampled.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun addFamilyMemberWithPickedPhotoUploadsAndListsIt() {
        open()
        // Storage permissions are granted before the picker path is used.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.findViewById<View>(R.id.add_button).performClick()
        val edit = current()
        edit.requireView().findViewById<View>(R.id.picture_picker).performClick()
        val sheet = next<PictureUIActionSheet>(activity)
        sheet.findViewById<View>(R.id.edit_popup_choose).performClick()
        // Returning the sheet's result lets the screen start the picker, whose intent is consumed
        // two lines below.
        returnResult(activity, sheet)
        val file = File(activity.cacheDir, "kid.png")
        // A 5x4 solid red PNG. The list avatar's centre pixel is later compared with red, and the
        // uploaded image's width with 5.
        file.outputStream().use { Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 0, it) }
        // Answers the picker's intent with the file's URI and RESULT_OK, as if that picture had
        // been chosen.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        edit.names("Noah", "Walker")
        edit.menu(R.id.save)
        val kids = { StubApi.get("alice@example.com", "password1", "v3/user/1/sub-profiles") }
        // Finds the row by its exact name text, then samples the centre pixel of the avatar bitmap
        // in that row. The result is null until both the row and a bitmap drawable exist.
        val avatar = { ProfileStub.views(activity.window.decorView, TextView::class.java).firstOrNull { it.text == "Noah Walker" }
            ?.let { ((it.parent as View).findViewById<ImageView>(R.id.user_avatar).drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) } } }
        AppRun.settle { avatar() == Color.RED }
        assertEquals(Color.RED, avatar())
        // Takes the text after the quoted first name, then the value following the next Slug key.
        // If no such key follows, the id is empty.
        val id = kids().substringAfter("\"Noah\"").substringAfter("Slug\":\"", "").substringBefore('"')
        // Downloads the upload by that id. A decoded width of 5 shows the picked picture itself
        // was stored, and the sub-profile list is the failure message.
        val png = OkHttpClient().newCall(Request.Builder().url(StubBackend.url() + "uploads/" + id).build()).execute().body!!.bytes()
        assertEquals(kids(), 5, BitmapFactory.decodeByteArray(png, 0, png.size)?.width)
    }
}
