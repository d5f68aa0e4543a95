package com.talbebex.android.ui.screens.events

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import talbebex.stub.StubBackend

/** The stand-in backend's state as a member sees it over its HTTP API (for the events tests). */
class StubApi(email: String = "alice@example.com", password: String = "password1") {
    private val http = OkHttpClient()
    private val token = call("POST", "v3/auth/token", """{"grant_type":"password","username":"$email","password":"$password"}""", null)
        .asJsonObject["access_token"].asString

    fun get(path: String) = call("GET", path, null, token)
    fun post(path: String, body: String) = call("POST", path, body, token)

    private fun call(method: String, path: String, body: String?, token: String?): JsonElement {
        val request = Request.Builder().url(StubBackend.url() + path).header("X-Talbebex-Token", StubBackend.apiKey())
            .apply { token?.let { header("Authorization", "Bearer $it") } }
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) }
    }

    /** The provider's first (or [nth], from 0) event with this title from now on. */
    fun event(providerId: Long, title: String, nth: Int = 0): JsonObject {
        val now = System.currentTimeMillis() / 1000
        return get("v3/provider/$providerId/events?fromTimestamp=$now&toTimestamp=${now + 30 * 86400}").asJsonArray
            .map { it.asJsonObject }.filter { it["title"].asString == title && it["startTimestamp"].asLong > now }
            .sortedBy { it["startTimestamp"].asLong }[nth]
    }

    fun status(eventId: Long) = get("v3/event/$eventId/status").asJsonObject
}
