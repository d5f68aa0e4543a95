package com.talbebex.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend
import java.io.File

/**
 * Test helper: the app as its host runs it here. The stand-in backend on a free loopback port, App (which
 * Robolectric creates), the manifest's launcher activity and the activities each one starts.
 */
object AppRun {

    /**
     * Starts the stand-in backend with fresh state; App, created after this, talks to it. RxJava's schedulers
     * start afresh too: the MainActivities of earlier tests are never destroyed, and their periodic syncs would
     * otherwise hold the computation threads that this test's debounces and loads wait for.
     */
    fun startBackend() {
        Schedulers.shutdown()
        Schedulers.start()
        StubBackend.start(0)
        System.setProperty("talbebex.api.url", StubBackend.url())
    }

    /**
     * Robolectric creates App anew for each test, while AppKt's injector (one lazy value for the process)
     * keeps the first one's component: point it at this test's App.
     */
    private fun currentApp() {
        val injector = Class.forName("com.talbebex.android.AppKt").getDeclaredField("injector\$delegate")
            .apply { isAccessible = true }.get(null)
        injector.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(injector, App.appComponent)
    }

    fun signIn(email: String, password: String) {
        currentApp()
        // signIn ends on the main thread, which is this one: run its looper until it ends
        var result: Throwable? = null
        var ended = false
        getInjector(RuntimeEnvironment.getApplication()).dataManager.signIn(email, password)
            .subscribe({ ended = true }, { result = it; ended = true })
        settle(30000) { ended }
        result?.let { throw it }
        check(ended) { "sign-in did not end" }
    }

    /** Launches the manifest's launcher activity and each activity started after it; the last one. */
    fun launch(extras: Intent.() -> Unit = {}): Activity {
        currentApp()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            settle(millis = 1000)
            intent = shadowOf(activity).nextStartedActivity
        }
        return activity!!
    }

    /** Runs the main looper, with the background work, until [done] or [millis] have passed. */
    fun settle(millis: Long = 20000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    /** The texts on screen, in the order of the view tree. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> listOf()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
