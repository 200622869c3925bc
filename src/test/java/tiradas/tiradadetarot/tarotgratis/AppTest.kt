package tiradas.tiradadetarot.tarotgratis

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.tarot.adapters.CategoryAdapter
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.nio.file.Paths
import java.time.Duration

/**
 * Starts the app the way its users do, with the stand-in server on loopback, and resets the
 * state the app keeps for its whole process between tests.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: StandInServer by lazy { StandInServer.start(0, Paths.get("stubs/data")) }
    }

    @Before
    fun resetApp() {
        System.setProperty("tarot.api", server.base())
        setCachedApps("")
        MenuFragment.sharedText = ""
        MainActivity.selectedWallpaper = null
        MainActivity.isAdLoading = false
        RewardedAd.fill = true
        MainActivity.isPremium = false
        MainActivity.isBuyPanShown = false
        MainActivity.adCounter = 0
        MainActivity.cardBacks = arrayListOf(MainActivity.Card("", "", null, 0))
        MainActivity.currentCardBack = null
        MainActivity.pendingCardBack = null
        MainActivity.bookmarks = ArrayList()
        MainActivity.wallpaperList = ArrayList()
        MainActivity.recentItems = ArrayList()
        MainActivity.categories = ArrayList()
        for (name in listOf("usedNames", "previewsByCategory")) {
            val kept = CategoryAdapter::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)
            if (kept is MutableCollection<*>) kept.clear() else (kept as MutableMap<*, *>).clear()
        }
    }

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /* The menu's list of other apps, as cached for the process ("" none, "error" a bad answer) */
    fun cachedApps(): String = field().get(null) as String

    fun setCachedApps(value: String) = field().set(null, value)

    private fun field() = MenuFragment::class.java.getDeclaredField("cachedAppsJson").apply { isAccessible = true }

    /* Runs the main looper until the condition holds, giving background threads time; its clock moves by step each round */
    fun idleUntil(what: String, step: Duration = Duration.ofMillis(50), condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun MainActivity.destination(): Int = Navigation.findNavController(this, R.id.nav_host).currentDestination!!.id

    fun <T : View> MainActivity.view(id: Int): T = findViewById<T>(id)!!

    /* The titles a grid shows, after laying it out tall enough for every row */
    fun RecyclerView.titles(): List<String> = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.title).text.toString() }

    fun RecyclerView.row(position: Int): ViewGroup {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
    }
}
