/*
 * Checks menu rules that depend on process-wide state or outside input: the bundled list of other
 * apps for each language, how the server's answer or a bad answer is cached for the process, and
 * the dates on which the Christmas image shows. Tests change the default Locale, the "tarot.api"
 * system property and what Calendar.getInstance returns. restoreLocale puts the locale back after
 * each test, and resetApp resets the property and the cache before each one.
 */
package tiradas.tiradadetarot.tarotgratis

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mockito.Mockito
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.Locale

class MenuRulesTest : AppTest() {
    /**
     * Read when the test instance is built, before a test changes the default, so restoreLocale
     * can put it back.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun bundledApps(language: String): List<String> {
        Locale.setDefault(Locale(language))
        // As aBadAnswerIsKeptAsErrorAndNotAskedForAgain shows, an "error" cache is not fetched
        // again, so the grid can only show the bundled list for the locale just set.
        setCachedApps("error")
        return launch().view<RecyclerView>(R.id.apps_recycler).titles()
    }

    @Test
    fun bundlesAListPerLanguageWithoutThisApp() {
        val lists = listOf("es", "pt", "fr", "de", "it", "pl", "ja").associateWith { bundledApps(it) }
        // Both "pl" and "ja" expect the same English first title.
        assertEquals(listOf("Galleta Fortuna 3D", "Biscoito Fortuna 3D", "Biscuit chinois 3D", "3D Glückskeks",
            "biscotto della fortuna 3D", "3D Fortune Cookie", "3D Fortune Cookie"), lists.values.map { it.first() })
        assertEquals(47, lists.getValue("es").size)
        assertFalse(lists.values.flatten().contains("Wicca"))
        assertTrue(lists.getValue("ja").contains("3D Crystal Ball"))
    }

    @Test
    fun aBadAnswerIsKeptAsErrorAndNotAskedForAgain() {
        var requests = 0
        // Port 0 lets the system choose a free port; the handler counts each request and answers
        // status 200 with the four-byte body "oops".
        val broken = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        broken.createContext("/wicca/getApps.php") { requests++; it.sendResponseHeaders(200, 4); it.responseBody.use { out -> out.write("oops".toByteArray()) } }
        broken.start()
        try {
            System.setProperty("tarot.api", "http://127.0.0.1:${broken.address.port}")
            launch()
            // The first launch must fetch the list and record the failure as "error" before the
            // second launch starts.
            idleUntil("the failed list") { cachedApps() == "error" }
            val apps = launch().view<RecyclerView>(R.id.apps_recycler)
            // The pause gives a second fetch time to arrive; one request in all shows it was not
            // made, and more than two rows means the bundled list was used rather than the
            // server's two entries.
            Thread.sleep(300)
            assertEquals(1, requests)
            assertTrue(apps.adapter!!.itemCount > 2)
        } finally {
            // Stops the server in finally, so its port is released even when an assertion fails.
            broken.stop(0)
        }
    }

    @Test
    fun aListFromTheServerIsKeptForTheProcess() {
        launch()
        idleUntil("the server's list") { cachedApps().contains("Runas") }
        // Once the list is cached, the address is changed, so the second launch's titles can only
        // come from the process cache.
        System.setProperty("tarot.api", "http://127.0.0.1:9")
        assertEquals(listOf("Runas", "Luna"), launch().view<RecyclerView>(R.id.apps_recycler).titles())
    }

    @Test
    fun decoratesForChristmasFromTheEighthToTheLastOfDecember() {
        fun decorated(month: Int, day: Int): Boolean {
            // Calendar months are zero-based constants; the time is set to noon on the given day.
            val date = Calendar.getInstance().apply { set(2026, month, day, 12, 0) }
            // Only getInstance is stubbed, and every other Calendar method stays real; each call
            // gets a fresh clone, so the app can change its copy without moving the date. use
            // closes the static mock when the block ends.
            Mockito.mockStatic(Calendar::class.java, Mockito.CALLS_REAL_METHODS).use { calendar ->
                calendar.`when`<Calendar> { Calendar.getInstance() }.thenAnswer { date.clone() }
                return launch().view<View>(R.id.christmas_image).isShown
            }
        }
        // The boundaries: 7 December has no decoration, 8 and 31 December have it, and 1 January
        // no longer does.
        assertFalse(decorated(Calendar.DECEMBER, 7))
        assertTrue(decorated(Calendar.DECEMBER, 8))
        assertTrue(decorated(Calendar.DECEMBER, 31))
        assertFalse(decorated(Calendar.JANUARY, 1))
    }
}
