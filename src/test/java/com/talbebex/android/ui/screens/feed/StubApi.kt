/*
 * Offers direct HTTP access to StubBackend as any account, used to set up data and to check what
 * the app stored. It also hosts a fragment in an activity and finds list rows by what they show.
 * token signs in through call with no bearer, and call returns raw response text that tests search
 * with substrings or parse with obj.
 */
package com.talbebex.android.ui.screens.feed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.AppRun
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

/** Test helper: the stand-in backend's HTTP API as another member sees it, and a host for a tab fragment. */
object StubApi {

    /**
     * One client is reused for every call.
     */
    private val client = OkHttpClient()

    /**
     * Password grant sent without a bearer token; the reply's access_token string is what call
     * takes as token.
     */
    fun token(email: String, password: String): String =
        JsonParser.parseString(call(null, "POST", "v3/auth/token",
            """{"grant_type":"password","username":"$email","password":"$password"}""")).asJsonObject["access_token"].asString

    fun call(token: String?, method: String, path: String, json: String? = null, accept: String? = null): String {
        // Every request carries the backend's API key header. Authorization and Accept are added
        // only when given, and a JSON body is sent only when json is non-null.
        val request = Request.Builder().url(StubBackend.url() + path)
            .header("X-Talbebex-Token", StubBackend.apiKey())
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .apply { if (accept != null) header("Accept", accept) }
            .method(method, json?.toRequestBody("application/json".toMediaType()))
            .build()
        // The body text is returned whatever the status code, and use closes the response
        // afterwards.
        client.newCall(request).execute().use { return it.body!!.string() }
    }

    fun obj(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /** The row of [list] that shows [text] (scrolled to), once there is one. */
    fun row(list: RecyclerView, text: String): View = row(list) { text in AppRun.texts(it) }

    /**
     * Only attached children can be matched, so each adapter position is scrolled to and the main
     * looper idled so layout binds it. The scan stops at the first match.
     */
    fun row(list: RecyclerView, match: (View) -> Boolean): View {
        var row: View? = null
        AppRun.settle {
            for (position in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(match)
                if (row != null) break
            }
            // Tells settle whether a row was found; if none ever is, the list's texts go into the
            // thrown AssertionError.
            row != null
        }
        return row ?: throw AssertionError("no such row: " + AppRun.texts(list))
    }

    /** An activity of the app's base kind that shows one fragment, for a tab's fragment. */
    class Host : BaseActivity()

    fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        /**
         * commitNow adds the fragment synchronously, so its views exist when it is returned.
         */
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitNow()
        return fragment
    }
}
