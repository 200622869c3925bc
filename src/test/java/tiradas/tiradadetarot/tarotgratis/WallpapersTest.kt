/*
 * Drives MainActivity under Robolectric against the test server to check the readings grid, the
 * wallpaper categories, grid and carousel, and the articles list. withContent waits for the grid's
 * 12 rows. tapRow clicks a view inside a row and drains the main looper, so the result is in place
 * before any assertion. carousel chains the two to reach a wallpaper. Which images were loaded is
 * read from the server's list of requested paths.
 */
package tiradas.tiradadetarot.tarotgratis

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tarot.adapters.CategoryAdapter
import app.tarot.adapters.WallpaperAdapter
import com.bumptech.glide.request.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class WallpapersTest : AppTest() {

    private fun MainActivity.withContent(): RecyclerView {
        val readings = view<RecyclerView>(R.id.readings_recycler)
        // 12 rows means the content has arrived; before it arrives the grid has 10.
        idleUntil("the content") { readings.adapter?.itemCount == 12 }
        return readings
    }

    private fun MainActivity.tapRow(list: Int, position: Int, target: Int) {
        view<RecyclerView>(list).row(position).findViewById<View>(target).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    /* The wallpapers screen with the chosen category's wallpapers and the carousel opened on one */
    private fun MainActivity.carousel(category: Int, wallpaper: Int): RecyclerView {
        withContent()
        // Row 10 is the wallpapers card, titled "Fondos de pantalla" in the first test. Its
        // overlay opens the wallpapers screen, where a category and then a wallpaper open the
        // carousel.
        tapRow(R.id.readings_recycler, 10, R.id.overlay)
        tapRow(R.id.categories, category, R.id.box)
        tapRow(R.id.wallpaper_grid, wallpaper, R.id.box)
        return view(R.id.carousel)
    }

    @Test
    fun theReadingsGridGrowsOnlyOnceTheContentArrives() {
        // This loopback port is where the content request is expected to fail, so the grid keeps
        // 10 rows. The pause before idling gives that request time to end.
        System.setProperty("tarot.api", "http://127.0.0.1:9")
        val activity = launch()
        val readings = activity.view<RecyclerView>(R.id.readings_recycler)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10, readings.adapter!!.itemCount)
        System.setProperty("tarot.api", server.base())
        activity.refreshContent()
        activity.withContent()
        assertEquals(listOf("Fondos de pantalla", "Artículos"), readings.titles().takeLast(2))
        // A second refresh must not add the two rows again.
        activity.refreshContent()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(12, readings.adapter!!.itemCount)
    }

    @Test
    fun theWallpapersCardFallsBackToAllBookmarksWhenOnlyOneIsThisApps() {
        val activity = launch()
        val readings = activity.withContent()
        // Removes the bookmark at index 2 and rebinds the wallpapers card, which must then fetch
        // both the bosque and luna images.
        MainActivity.bookmarks.removeAt(2)
        readings.adapter!!.notifyItemChanged(10)
        readings.row(10)
        idleUntil("the bookmarks' images") { server.requested.containsAll(listOf("/img/wp_bosque.png", "/img/wp_luna.png")) }
    }

    @Test
    fun aCategoryListsItsWallpapersAndTheCarouselShowsTheFreeImage() {
        val activity = launch()
        // Category 1 is Sabbats and its wallpaper 1 is Yule, so the carousel holds Sabbats' two
        // wallpapers.
        val carousel = activity.carousel(1, 1)
        assertEquals(R.id.wallpapers, activity.destination())
        assertEquals(listOf("Todos", "Sabbats", "Tarot", "Mar"), activity.view<RecyclerView>(R.id.categories).texts(R.id.title))
        assertEquals(listOf("Samhain", "Yule"), activity.view<RecyclerView>(R.id.wallpaper_grid).texts(R.id.label))
        assertTrue(carousel.isShown)
        assertEquals(2, carousel.adapter!!.itemCount)
        idleUntil("the carousel's image") { server.requested.contains("/img/wp_yule.png") }
        assertFalse(server.requested.contains("/img/wp_yule_hd.png"))
    }

    @Test
    fun categoriesCountByTagNeverShareAPreviewAndARecycledRowKeepsNone() {
        val activity = launch()
        activity.withContent()
        activity.tapRow(R.id.readings_recycler, 10, R.id.overlay)
        val categories = activity.view<RecyclerView>(R.id.categories)
        assertEquals(listOf("5 fondos", "2 fondos", "2 fondos", "0 fondos"), categories.texts(R.id.count))
        // get(null) is used because previewsByCategory is a private static field, read here by
        // reflection.
        val previews = CategoryAdapter::class.java.getDeclaredField("previewsByCategory").apply { isAccessible = true }.get(null) as Map<*, *>
        val image = { name: String -> "${server.base()}/img/wp_$name.png" }
        // Each category has at most two previews, no image sits under two categories, and Mar gets
        // none.
        assertEquals(mapOf("Todos" to listOf(image("luna"), image("samhain")), "Sabbats" to listOf(image("yule")),
            "Tarot" to listOf(image("sol")), "Mar" to emptyList<String>()), previews)
        val row = categories.getChildViewHolder(categories.row(0)) as CategoryAdapter.CategoryViewHolder
        idleUntil("the previews") { row.firstImage.drawable != null && row.secondImage.drawable != null }
        categories.adapter!!.bindViewHolder(row, 3)
        assertEquals(null, row.firstImage.drawable)
        assertEquals(null, row.secondImage.drawable)
    }

    @Test
    fun aRowBoundAgainBeforeItsImageArrivesShowsNoSpinner() {
        val activity = launch()
        val images = listOf("a", "b").map { MenuFragment.ReadingOption(it, "${server.base()}/img/wp_sol.png?$it") }
        val adapter = WallpaperAdapter(activity, activity, ArrayList(images))
        val wallpaper = adapter.createViewHolder(activity.view(R.id.readings_recycler), 0)
        adapter.bindViewHolder(wallpaper, 0)
        // The second bind replaces the first load on the same holder. Once that load completes, a
        // further second of looper time lets any late loader update run before the check.
        adapter.bindViewHolder(wallpaper, 1)
        idleUntil("the new image", Duration.ZERO) { (wallpaper.image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request).isComplete }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(wallpaper.loader.isStart)
    }

    @Test
    fun anUnlockedOrPremiumWallpaperShowsItsPremiumImage() {
        val activity = launch()
        // Saving 1 under wpSol unlocks the sol wallpaper in Tarot (category 2). Its _hd image is
        // fetched, while luna stays on the free one.
        activity.saveFloatPreference(1f, "wpSol")
        activity.carousel(2, 0)
        idleUntil("the carousel's images") { server.requested.containsAll(listOf("/img/wp_luna.png", "/img/wp_sol_hd.png")) }
        assertFalse(server.requested.contains("/img/wp_luna_hd.png"))
        // With the static premium flag set, reopening wallpaper 0 must fetch luna's _hd image too.
        MainActivity.isPremium = true
        activity.tapRow(R.id.wallpaper_grid, 0, R.id.box)
        idleUntil("the premium image") { server.requested.contains("/img/wp_luna_hd.png") }
    }

    @Test
    fun theRecentArticlesAreListedOverTheFirstOneBlurred() {
        val activity = launch()
        activity.withContent()
        activity.tapRow(R.id.readings_recycler, 11, R.id.overlay)
        assertEquals(R.id.articles, activity.destination())
        val list = activity.view<RecyclerView>(R.id.recentArticlesRv)
        assertEquals(listOf("Los arcanos mayores", "Cómo leer tres cartas"), list.texts(R.id.title))
        idleUntil("the blurred background") { activity.view<ImageView>(R.id.bg).drawable != null }
        list.row(1).findViewById<View>(R.id.image).performClick()
        // Robolectric records the started intent instead of opening the link.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/tres-cartas", opened.dataString)
    }
}
