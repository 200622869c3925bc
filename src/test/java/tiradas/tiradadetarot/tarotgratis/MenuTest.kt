/*
 * Covers the menu as the app opens: the start destination, the readings grid, that coming back
 * from a reading doesn't list an entry twice, and that the server's list of other apps replaces
 * the bundled one and opens an entry's link when tapped. Everything runs through launch,
 * destination and the RecyclerView helpers of AppTest, against the server address that resetApp
 * sets.
 */
package tiradas.tiradadetarot.tarotgratis

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MenuTest : AppTest() {

    @Test
    fun startsOnTheMenu() {
        val activity = launch()
        assertEquals(R.id.navigation_menu, activity.destination())
        assertTrue(activity.view<View>(R.id.reverse_button).isShown)
        assertFalse(activity.view<View>(R.id.ai_view).isShown)
    }

    @Test
    fun showsTheTenReadings() {
        val activity = launch()
        // Only the first ten titles are checked; once content loads the grid holds 12, as the next
        // test waits for.
        val readings = activity.view<RecyclerView>(R.id.readings_recycler).titles().take(10)
        assertEquals(listOf("Tarot IA", "Tarot de Marsella", "Carta del día", "Sí o no", "Salud", "Dinero", "Destino",
            "Amor", "Las cartas", "Carta de nacimiento"), readings)
    }

    @Test
    fun aReturnToTheMenuListsEachReadingOnce() {
        val activity = launch()
        val readings = activity.view<RecyclerView>(R.id.readings_recycler)
        // Waiting for all 12 rows before leaving the menu means any duplication on return would
        // show as extra rows.
        idleUntil("the content") { readings.adapter?.itemCount == 12 }
        readings.row(1).findViewById<ImageView>(R.id.image).performClick()
        idleUntil("the card picker") { activity.destination() == R.id.cardPicker }
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // After returning, 12 distinct titles and 12 rows in all show the menu's view was rebuilt
        // without appending its readings again.
        assertEquals(12, activity.view<RecyclerView>(R.id.readings_recycler).titles().distinct().size)
        assertEquals(12, activity.view<RecyclerView>(R.id.readings_recycler).adapter!!.itemCount)
    }

    @Test
    fun theServersAppListReplacesTheBundledOneAndOpensTheAppsLink() {
        val activity = launch()
        val apps = activity.view<RecyclerView>(R.id.apps_recycler)
        // The bundled list shows first and is longer, so two rows means the server's list has
        // replaced it.
        idleUntil("the server's list") { apps.adapter?.itemCount == 2 }
        assertEquals(listOf("Runas", "Luna"), apps.titles())
        apps.row(1).findViewById<ImageView>(R.id.image).performClick()
        // Robolectric records the started intent instead of opening it; a view intent is expected,
        // carrying the second entry's link.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/luna", opened.dataString)
    }
}
