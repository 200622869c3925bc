/*
 * Tests the premium flow through the billing object on MainActivity: store prices loaded into
 * resultsMap, the premium panel opened from a reading's result, purchases and restores that unlock
 * only for the app's own products, how a second price of a product is stored, and how often the
 * interstitial shows. withPrices must run before anything reads prices, since the panel's texts
 * come from resultsMap. contentRequests counts the getContent calls the server has recorded, so a
 * refresh can be seen. resetApp clears isPremium, isBuyPanShown and adCounter between tests.
 */
package tiradas.tiradadetarot.tarotgratis

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import p2.j_2
import p2.l_2

class PremiumTest : AppTest() {

    private fun MainActivity.withPrices(): MainActivity {
        // Four entries, among them premium_year and premium_year2, as
        // aSecondDifferentPriceIsKeptUnderTheKeyAndTwo shows.
        idleUntil("the store's prices") { resultsMap.size == 4 }
        return this
    }

    /**
     * The server's list is filled from its own thread, so it is counted while holding its monitor.
     */
    private fun contentRequests() = synchronized(server.requested) { server.requested.count { it == "/wicca/getContent.php" } }

    @Test
    fun theYesOrNoBuyButtonOpensThePremiumPanelWithTheStoresPrices() {
        val activity = launch().withPrices()
        // Row 3 is "Sí o no"; three card views and the draw button are then clicked to reach its
        // result, which holds buyPremium.
        activity.view<RecyclerView>(R.id.readings_recycler).row(3).findViewById<ImageView>(R.id.image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        listOf(R.id.boca, R.id.nose, R.id.yellow, R.id.btndibujarcarta).forEach { activity.view<View>(it).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        activity.view<View>(R.id.buyPremium).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_menu, activity.destination())
        assertTrue(activity.binding.relativeLayout1.isShown)
        // The yearly price shows both amounts, premium_year and premium_year2, joined by a slash.
        assertEquals(listOf("1,99 €", "9,99 € / 4,99 €", "19,99 €"),
            listOf(activity.binding.textView14, activity.binding.textView15, activity.binding.textView16).map { it.text.toString() })
    }

    @Test
    fun aPurchaseIsAnsweredUnpaidAndNothingUnlocks() {
        val activity = launch().withPrices()
        activity.binding.relativeLayout5.performClick()
        activity.binding.cardView2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The purchase is answered unpaid, so the preference stays at -1f, and 1f marks premium in
        // the next test.
        assertEquals(-1f, activity.getFloatPreferenceOrDefault("isPremium"))
        assertTrue(activity.binding.relativeLayout1.isShown)
        assertTrue(activity.binding.relativeLayout5.isShown)
    }

    @Test
    fun onlyTheAppsOwnProductsUnlockPremiumByPurchaseOrRestore() {
        val activity = launch().withPrices()
        activity.showPremium()
        // A product from another app leaves premium off; only after premium_year does the
        // preference become 1f, the panel close and isBuyPanShown turn true.
        activity.billing.testPurchase("other.app.product")
        assertEquals(-1f, activity.getFloatPreferenceOrDefault("isPremium"))
        activity.billing.testPurchase("premium_year")
        assertEquals(1f, activity.getFloatPreferenceOrDefault("isPremium"))
        assertFalse(activity.binding.relativeLayout1.isShown)
        assertTrue(activity.binding.linearLayout18.isShown)
        assertFalse(activity.binding.relativeLayout5.isShown)
        assertTrue(MainActivity.isBuyPanShown)

        val restored = launch()
        // A new activity restores a different product, and the test expects that product's id
        // stored under "lastLink".
        restored.billing.testRestore("premium_month")
        assertEquals("premium_month", restored.readPreference("lastLink"))
        assertFalse(restored.binding.relativeLayout5.isShown)
    }

    @Test
    fun aSecondDifferentPriceIsKeptUnderTheKeyAndTwo() {
        val activity = launch().withPrices()
        assertEquals("9,99 €" to 9.99, activity.resultsMap["premium_year"])
        assertEquals("4,99 €" to 4.99, activity.resultsMap["premium_year2"])
        // offer builds a j_2 from one price string and amount, and l_2 takes the list of offers
        // for one product key.
        val offer = { price: String, amount: Double -> j_2(listOf(j_2.Price(price, amount))) }
        PurchaseListener(MainActivity.PRODUCTS, activity, Ref.BooleanRef())
            .c(mapOf("premium_year" to l_2(listOf(offer("9,99 €", 9.99), offer("7,99 €", 7.99))), "premium_new" to l_2(listOf(offer("", 0.0)))))
        assertEquals("9,99 €" to 9.99, activity.resultsMap["premium_year"])
        assertEquals("7,99 €" to 7.99, activity.resultsMap["premium_year2"])
        assertNull(activity.resultsMap["premium_new2"])
    }

    @Test
    fun everyThirdOccasionShowsTheInterstitialAndItsCloseRefreshesTheContent() {
        val activity = launch()
        // Non-empty bookmarks mean the first content has loaded, so the request count taken next
        // is stable.
        idleUntil("the first content") { MainActivity.bookmarks.isNotEmpty() }
        val requests = contentRequests()
        activity.showAdWithFrequency()
        activity.showAdWithFrequency()
        shadowOf(Looper.getMainLooper()).idle()
        // The pause gives a stray refresh time to reach the server before the test checks that two
        // calls made none.
        Thread.sleep(200)
        assertEquals(requests, contentRequests())
        activity.showAdWithFrequency()
        // The third call shows the interstitial, and its close makes exactly one more content
        // request.
        idleUntil("the refresh after the ad") { contentRequests() == requests + 1 }
        activity.setPendingResume(true)
        repeat(3) { activity.showAdWithFrequency() }
        // Six calls in all, the last three with a pending resume set, are expected to leave
        // adCounter at 5.
        assertEquals(5, MainActivity.adCounter)
    }
}
