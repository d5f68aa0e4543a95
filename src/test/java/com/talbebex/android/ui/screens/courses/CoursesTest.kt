package com.talbebex.android.ui.screens.courses

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.AppRun
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.courses.list.ProviderCoursesLauncher
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

/** F1 a gym's courses, F2 a course's details. */
@RunWith(RobolectricTestRunner::class)
class CoursesTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        AppRun.signIn("alice@example.com", "password1")
        // the start's My profile tab loads the feature flags
        var done = false
        getInjector(app).dataManager.requestFeatureFlagsState().subscribe({ done = true }, { throw it })
        AppRun.settle { done }
    }

    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            .also { AppRun.settle(1500) }

    private fun next(from: Activity): Activity = build(shadowOf(from).nextStartedActivity)

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun click(a: Activity, text: String) {
        AppRun.settle { find(a.window.decorView, text) != null }
        var v: View = find(a.window.decorView, text) ?: error("no '$text' in ${AppRun.texts(a.window.decorView)}")
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        AppRun.settle(500)
    }

    private fun texts(a: Activity) = AppRun.texts(a.window.decorView)

    private fun details(courseId: Long) =
        build(Intent(app, CoursesActivity::class.java).apply(CoursesActivity.courseDetailsArgs(ProviderCourseDetailsLauncher(101, courseId))))

    @Test
    fun browseGymCourses() {
        // the gym's profile, which opens the list, has loaded its courses
        var done = false
        getInjector(app).dataManager.requestProviderCourses(101).subscribe({ done = true }, { throw it })
        AppRun.settle { done }
        val list = build(Intent(app, CoursesActivity::class.java).apply(CoursesActivity.providerArgs(ProviderCoursesLauncher(101))))
        assertTrue(texts(list).containsAll(listOf("Couch to 5k", "£60", "Strength Block 1")))
        click(list, "Couch to 5k")
        AppRun.settle { "Six weeks from couch to 5k." in texts(list) }
        assertTrue("Six weeks from couch to 5k." in texts(list))
    }

    @Test
    fun courseDetails() {
        val details = details(301)
        AppRun.settle { "Book course" in texts(details) }
        assertTrue(texts(details).containsAll(listOf("Couch to 5k", "6 of 6 sessions remaining", "8 places left", "Book course")))
        click(details, "Terms and conditions")
        assertTrue("Attend at least four sessions." in texts(details))
        details.onBackPressed()
        click(details, "Cancellation policy")
        assertTrue("No refunds once the course starts" in texts(details))
        details.onBackPressed()
        click(details, "Sessions")
        assertTrue(next(details) is com.talbebex.android.ui.screens.events.list.EventListActivity)
    }
}
