package com.talbebex.android.ui.screens

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talbebex.android.AppRun
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.getInjector
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Test helpers: a screen built as its caller starts it, what it shows (with its latest dialog), a tap. */
inline fun <reified A : Activity> start(noinline args: Intent.() -> Unit = {}): A =
    Robolectric.buildActivity(A::class.java, Intent(RuntimeEnvironment.getApplication(), A::class.java).apply(args))
        .setup().get()

/** The activity this one started last, built as Android would. */
@Suppress("UNCHECKED_CAST")
fun Activity.follow(): Activity {
    AppRun.settle { shadowOf(this).peekNextStartedActivity() != null }
    val intent = shadowOf(this).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}

fun Activity.texts() = AppRun.texts(window.decorView) +
    (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(AppRun::texts) ?: listOf())

fun Activity.sees(vararg text: String): List<String> {
    val has = { t: List<String> -> text.all { s -> t.any { it.contains(s) } } }
    AppRun.settle { has(texts()) }
    return texts().also { assertTrue("$it", has(it)) }
}

fun Activity.click(id: Int) {
    AppRun.settle { findViewById<View>(id)?.run { isShown && isEnabled } == true }
    findViewById<View>(id).performClick()
}

/**
 * Signs in, then loads what the start's My profile tab loads for the screens it leads to (the features on,
 * my profile, my packages and on-demand purchases); the start itself is the lead's.
 */
fun signedIn(email: String, password: String) {
    AppRun.signIn(email, password)
    val dm = getInjector(RuntimeEnvironment.getApplication()).dataManager
    var done = 0
    listOf(dm.requestFeatureFlagsState(), dm.requestUserProfile(dm.currentLoginUserId), dm.requestUserPackagePurchases(dm.currentLoginUserId),
        dm.requestUserOnDemandObjectPurchases(dm.currentLoginUserId)).forEach { it.subscribe({ done++ }, { throw it }) }
    AppRun.settle { done == 4 }
}

/** Pull to refresh on the screen's fragments. */
fun FragmentActivity.refresh() = supportFragmentManager.fragments.filterIsInstance<BaseMvpFragment<*>>().forEach { it.refetchData() }
