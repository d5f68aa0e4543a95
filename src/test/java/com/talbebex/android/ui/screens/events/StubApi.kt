package com.talbebex.android.ui.screens.events

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talbebex.android.ui.screens.feed.StubApi as Http

/** The stand-in backend's state as a member sees it over its HTTP API (for the events tests). */
class StubApi(email: String = "alice@example.com", password: String = "password1") {
    private val token = Http.token(email, password)

    fun get(path: String) = JsonParser.parseString(Http.call(token, "GET", path))
    fun post(path: String, body: String) = JsonParser.parseString(Http.call(token, "POST", path, body))

    /** The provider's first (or [nth], from 0) event with this title from now on. */
    fun event(providerId: Long, title: String, nth: Int = 0): JsonObject {
        val now = System.currentTimeMillis() / 1000
        return get("v3/provider/$providerId/events?fromTimestamp=$now&toTimestamp=${now + 30 * 86400}").asJsonArray
            .map { it.asJsonObject }.filter { it["title"].asString == title && it["startTimestamp"].asLong > now }
            .sortedBy { it["startTimestamp"].asLong }[nth]
    }

    fun status(eventId: Long) = get("v3/event/$eventId/status").asJsonObject
}
