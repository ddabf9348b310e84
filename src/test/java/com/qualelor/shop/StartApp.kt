/*
 * Launches the app under Robolectric as a launcher would, follows at most one screen the splash
 * screen starts, and renders the final window to a PNG.
 */
package com.qualelor.shop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.qualelor.shop.ui.splashscreen.SplashScreenActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (see README): runs the stub backend, points the app at it, launches the
 * manifest's MAIN/LAUNCHER activity as Android would, prints the screen that opens and saves a PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        println("Stub backend: $baseUrl")
        // The !! fails the run if the manifest declares no MAIN/LAUNCHER activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: android.app.Activity = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup().get()
        println("Launched: ${launcher.component!!.className}")
        // Runs main-looper work due within 500 ms of virtual time, so anything the splash screen
        // posts with a shorter delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val next = shadowOf(activity).nextStartedActivity
        if (next != null) {
            // The started screen is rebuilt from its intent's class name, and only this one hop is
            // followed.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
        }
        waitUntil { true }
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, so a window that was never laid out still
        // gets a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.name} (saved ${png.absolutePath})")
    }
}
