package com.talbebex.android

import android.os.Looper
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import talbebex.stub.StubBackend
import java.io.File
import java.time.Duration

/**
 * The start (README): Robolectric, the app's host, creates App and launches the manifest's launcher
 * activity against the stand-in backend, then writes a screenshot of the screen it reaches and prints its
 * texts. -Dstart.account=<email>/<password> starts signed in as that seeded member; -Dstart.screenshot=<file>
 * (default app/target/start.png). Not one of the tests: run it by name (README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartApp {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun start() {
        System.getProperty("start.account").orEmpty().split("/", limit = 2).takeIf { it.size == 2 }
            ?.let { (email, password) -> AppRun.signIn(email, password) }
        val activity = AppRun.launch()
        AppRun.settle(millis = 8000)
        // Robolectric's clock stands still while the looper idles: move it on so running animations end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val file = File(System.getProperty("start.screenshot", "target/start.png"))
        AppRun.screenshot(activity, file)
        println("${activity.javaClass.simpleName}, screenshot ${file.absolutePath}:")
        AppRun.texts(activity.window.decorView).forEach { println("  $it") }
    }
}
