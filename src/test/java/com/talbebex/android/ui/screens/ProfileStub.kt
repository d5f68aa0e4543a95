package com.talbebex.android.ui.screens

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.AppRun
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import talbebex.stub.StubBackend

/** Test helper for the profile, settings and participation tests: the stand-in backend's tokens, and views found and clicked by their text. */
object ProfileStub {
    private val client = OkHttpClient()

    /** The access token for a seeded account, or "" when the backend refuses the password. */
    fun token(email: String, password: String): String =
        call("POST", "v3/auth/token", "", """{"grant_type":"password","username":"$email","password":"$password"}""")
            .substringAfter("\"access_token\":\"", "").substringBefore('"')

    private fun call(method: String, path: String, token: String, body: String?): String =
        client.newCall(Request.Builder().url(StubBackend.url() + path).method(method, body?.toRequestBody())
            .header("X-Talbebex-Token", StubBackend.apiKey()).header("Content-Type", "application/json")
            .apply { if (token.isNotEmpty()) header("Authorization", "Bearer $token") }.build())
            .execute().use { it.body!!.string() }

    /** The views of [cls] under [root], in tree order. */
    fun <T : View> views(root: View, cls: Class<T>): List<T> =
        (if (cls.isInstance(root)) listOf(cls.cast(root)) else listOf()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), cls) } } ?: listOf())

    /** Clicks the shown text [text], or the nearest clickable view holding it. */
    fun click(root: View, text: String) {
        var v: View? = views(root, TextView::class.java).first { it.isShown && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppRun.settle(500)
    }
}
