package com.telnenix.s_5bb_lsp_team_android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.telnenix.s_5bb_lsp_team_android.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as it is run here (README): the stand-in server with its data file, the
 * application and the launcher activity under Robolectric, then prints which screen shows and
 * writes a PNG of it to target/screens/. It asserts nothing; surefire runs it only when asked
 * (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        restartStandIn()
        var activity: android.app.Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Without a saved token the launcher hands over to the login screen.
        shadowOf(activity).nextStartedActivity?.let { next ->
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        }
        waitUntil(1000) { false }
        println("Screen shown: ${activity.javaClass.simpleName}")
        val view: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/${activity.javaClass.simpleName}.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
