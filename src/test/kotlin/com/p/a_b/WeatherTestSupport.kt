/*
 * Shared helpers for the Robolectric tests that use the local weather server. They start the
 * server, poll the main looper until a condition holds, and fetch the server's JSON so a test can
 * compare the screen with the data itself.
 */
package com.p.a_b

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import weatherserver.WeatherServer
import java.net.URL
import java.time.Duration

/** Starts the stand-in weather server on the port the app's api.properties names. */
fun startWeatherServer(): WeatherServer = WeatherServer.start(WeatherServer.configuredPort())

/** Runs the main looper (and lets the HTTP threads answer) until cond holds; fails after timeoutMs. */
fun waitUntil(timeoutMs: Long = 15000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Robolectric's main looper runs posted tasks only when told to. idleFor advances its
        // clock by 50 ms and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (cond()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        // The short real sleep lets HTTP threads answer between rounds. The deadline is checked
        // after cond, so a condition met in the last round still passes.
        Thread.sleep(10)
    }
}

/** What the server answers for a url, as JSON. */
fun serverJson(url: String): JsonObject = JsonParser.parseString(URL(url).readText()).asJsonObject

/** Today's forecast (the first daily entry) of a location id. */
fun today(locationId: String): JsonObject =
    serverJson(ApiUrls.weather7dUrl + locationId).getAsJsonArray("daily")[0].asJsonObject

/** The view with this id, which must be there. */
fun <T : android.view.View> android.app.Activity.view(id: Int): T = findViewById<T>(id)!!
