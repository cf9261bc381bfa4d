/*
 * main runs the run test through JUnitCore, prints each failure's trace and exits 0 or 1, so the
 * class works both as a program and as a test. run seeds optional state from system properties. It
 * then builds activities in a loop, each from the intent the previous one started, until one stays
 * open or starts nothing. The last activity's decor view is measured and drawn into a bitmap. dump
 * walks its views, and texts walks Compose semantics nodes.
 */
package com.jydq.tuchangyinxing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ralrobex.tooscustomproject.privacy.SPUtil
import org.junit.Test
import weatherserver.WeatherServer
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app outside the test suite, as the launcher would, under Robolectric:
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.jydq.tuchangyinxing.RunApp
 * Options (system properties): -Dapp.activity=<activity class> (default: the launcher, SplashActivity);
 * -Dapp.agree=true (the privacy consent was given before); -Dapp.location=granted (location permission held).
 * It follows each screen that a screen opens as it finishes, prints the visible texts of the last one
 * and writes target/<Activity>.png. The stand-in weather server runs meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // This is set before runClasses, so it is already in place when Robolectric starts.
            System.setProperty("robolectric.usePreinstrumentedJars", "false") // as the tests (pom argLine)
            val result = JUnitCore.runClasses(RunApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }

    @Test
    fun run() {
        // the stand-in weather server on this machine, where the app's api.properties points
        val server = runCatching { WeatherServer.start(WeatherServer.configuredPort()) }.getOrNull()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The flag is written before the first activity is built, so that activity already sees
        // it.
        if (System.getProperty("app.agree") == "true") SPUtil.getInstance(app).prefs.putBoolean2("isAgressment", true)
        if (System.getProperty("app.location") == "granted")
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        var intent = Intent(app, Class.forName(System.getProperty("app.activity",
            "com.ralrobex.tooscustomproject.privacy.SplashActivity")))
        var activity: Activity
        while (true) {
            // The class comes from the intent's component through an unchecked cast; setup drives
            // create, start and resume.
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            // Runs queued main-thread work, so a screen that starts its successor from a posted
            // task has done so before nextStartedActivity is read.
            ShadowLooper.idleMainLooper()
            val next = shadowOf(activity).nextStartedActivity
            // A screen that starts another but stays open ends the loop and is the one printed.
            if (next == null || !activity.isFinishing) break
            intent = next
        }
        val root = activity.window.decorView
        // EXACTLY specs fix the size at 720 by 1280 pixels, matching the bitmap below.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        println("== ${activity.javaClass.name}")
        dump(root)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/${activity.javaClass.simpleName}.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote $out")
        server?.close()
    }

    private fun dump(v: View) {
        // Hidden views and everything under them are skipped.
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) println(v.text)
        // A Compose host view reports its texts through the semantics tree rather than through
        // child TextViews.
        if (v is RootForTest) texts(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i))
    }

    private fun texts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println(it.text) }
        node.children.forEach { texts(it) }
    }
}
