package com.talbebex.android.ui.screens

import android.app.Activity
import android.content.Intent
import com.talbebex.android.AppRun
import com.talbebex.android.ui.screens.feed.StubApi as Http
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

/** Test helper: reads the stand-in backend's state through its HTTP API, signed in as a seeded member. */
object StubApi {
    private val client = OkHttpClient()

    fun get(email: String, password: String, path: String): String = Http.call(Http.token(email, password), "GET", path)

    /** Posts [json] to [url] (a stand-in host's path) with the API key. */
    fun post(url: String, json: String): String = call(Request.Builder().url(url).post(json.toRequestBody()).build())

    private fun call(request: Request): String = client.newCall(request.newBuilder()
            .header("X-Talbebex-Token", StubBackend.apiKey()).header("Content-Type", "application/json").build())
            .execute().use { it.body!!.string() }
}

/** Test helper: builds [cls] with the intent its callers give it ([args]), and lets it settle. */
fun <T : Activity> open(cls: Class<T>, args: Intent.() -> Unit = {}): T =
        start(Intent(RuntimeEnvironment.getApplication(), cls).apply(args))

/** Test helper: builds the activity [from] started last. */
fun <T : Activity> next(from: Activity): T = start(shadowOf(from).nextStartedActivity!!)

@Suppress("UNCHECKED_CAST")
private fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
                .also { AppRun.settle(500) }

/** Test helper: hands the result [popup] finished with back to [caller], which started it for a result. */
fun returnResult(caller: Activity, popup: Activity) {
    shadowOf(caller).receiveResult(popup.intent, shadowOf(popup).resultCode, shadowOf(popup).resultIntent)
    AppRun.settle(500)
}
