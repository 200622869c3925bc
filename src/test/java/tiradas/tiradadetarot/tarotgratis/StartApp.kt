/*
 * Launches the app under Robolectric with native graphics, waits for the apps list, lays the
 * window out by hand, prints the shown texts and draws the layout into a PNG.
 */
package tiradas.tiradadetarot.tarotgratis

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not part of the test run: starts MainActivity with the stand-ins,
 * prints the texts on the first screen and saves it as target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val activity = launch()
        val apps = activity.view<RecyclerView>(R.id.apps_recycler)
        // The wait ends only once the adapter holds two rows, so the printout and screenshot show
        // the server's list rather than an empty one.
        idleUntil("the server's list of apps") { apps.adapter?.itemCount == 2 }
        val root = activity.window.decorView
        // The window is measured and laid out at the bitmap's own 1080×1920, so the drawn window
        // fills the screenshot exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("Screen: ${activity.supportActionBar?.title}")
        texts(root).forEach { println("  $it") }
        val shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/screenshot.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }

    /**
     * Walks depth-first in child order. A hidden view or group drops its whole subtree, and blank
     * texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
