package com.talbebex.android.ui.screens.sub_profiles

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.ProfileStub
import com.talbebex.android.ui.screens.open
import com.talbebex.android.ui.screens.StubApi
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class SubProfileTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    private lateinit var activity: SubProfileActivity

    private fun open() {
        AppRun.signIn("alice@example.com", "password1")
        activity = open(SubProfileActivity::class.java)
        AppRun.settle { "Holly Walker" in AppRun.texts(activity.window.decorView) }
    }

    private fun current(): Fragment {
        AppRun.settle(500)
        return (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()
    }

    private fun Fragment.menu(id: Int) {
        requireView().findViewById<MaterialToolbar>(R.id.topAppBar).menu.performIdentifierAction(id, 0)
        AppRun.settle(500)
    }

    private fun Fragment.names(first: String, last: String) {
        val fields = ProfileStub.views(requireView(), EditText::class.java)
        fields[0].setText(first)
        fields[1].setText(last)
    }

    @Test
    fun listShowsFamilyMembersAndAddOneNeedsBothNames() {
        open()
        activity.findViewById<View>(R.id.add_button).performClick()
        val edit = current()
        edit.menu(R.id.save)
        val texts = AppRun.texts(edit.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf(edit.getString(R.string.sub_profiles_enter_first_name), edit.getString(R.string.sub_profiles_enter_last_name))))

        edit.names("Maya", "")
        edit.menu(R.id.save)
        assertFalse(StubApi.get("alice@example.com", "password1", "v3/user/1/sub-profiles").contains("Maya"))

        edit.names("Maya", "Walker")
        edit.menu(R.id.save)
        AppRun.settle { "Maya Walker" in AppRun.texts(activity.window.decorView) }
        assertTrue(AppRun.texts(activity.window.decorView).contains("Maya Walker"))
        assertTrue(StubApi.get("alice@example.com", "password1", "v3/user/1/sub-profiles").contains("\"Maya\""))
    }

    @Test
    fun editFamilyMemberSavesToBackend() {
        open()
        ProfileStub.click(activity.window.decorView, "Holly Walker")
        current().menu(R.id.edit)
        val edit = current()
        AppRun.settle { ProfileStub.views(edit.requireView(), EditText::class.java)[0].text.toString() == "Holly" }
        edit.names("Hollie", "Walker")
        edit.menu(R.id.save)
        AppRun.settle { StubApi.get("alice@example.com", "password1", "v3/user/1/sub-profiles").contains("Hollie") }
        assertTrue(StubApi.get("alice@example.com", "password1", "v3/user/1/sub-profiles").contains("\"Hollie\""))
    }
}
