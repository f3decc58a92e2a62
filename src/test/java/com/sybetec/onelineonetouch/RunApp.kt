/*
 * Looks up the launcher activity class by name from the launch intent's component, so the run
 * follows the manifest instead of naming a screen. After setup and an idle, the decor view is
 * drawn into a bitmap of its laid-out size, and native graphics mode gives that drawing real
 * pixels. The target directory must already exist for the PNG write to succeed.
 */
package com.sybetec.onelineonetouch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * Starts the app as a phone would: Robolectric creates the Application and the launcher activity
 * that the manifest names, and the screen is written to target/start.png.
 * Left out of `mvn test`; run with `mvn -q test -Dtest=RunApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val root = Robolectric.buildActivity(screen, launch).setup().get().window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        // createBitmap throws if layout left the decor view with zero width or height.
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        FileOutputStream("target/start.png").use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
