package com.talbebex.android.ui.screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talbebex.android.AppRun
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.getInjector
import com.talbebex.android.ui.wigets.payments.PaymentMethodPicker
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

/**
 * Waits until the payment picker [id] holds a saved card beside the add-card page: the cards come over the network,
 * and a tap before them pays with the add-card page, which opens the card form.
 */
fun Activity.awaitSavedCard(id: Int) = AppRun.settle { (findViewById<PaymentMethodPicker>(id)?.vPager?.adapter?.count ?: 0) > 1 }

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

/** The shown text view under [view] that reads [text]. */
fun find(view: View, text: String): View? = when {
    view is TextView && view.isShown && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

/** Taps the view of [a] that shows [text] (or the clickable view holding it), once it shows. */
fun click(a: Activity, text: String) {
    AppRun.settle { find(a.window.decorView, text) != null }
    var v: View = find(a.window.decorView, text) ?: error("no '$text' in ${AppRun.texts(a.window.decorView)}")
    while (!v.isClickable) v = v.parent as View
    v.performClick()
    AppRun.settle(500)
}
