/*
 * Exercises the card-back selector reached from the menu: opening it, picking a back, unlocking a
 * locked back through a rewarded ad, and applying a back so a new launch restores it. Each test
 * starts from the state AppTest.resetApp sets. openSelector waits for the loaded backs and opens
 * the panel; pick, locked and applyText act on one grid row or read the apply button's label.
 * RewardedAd.fill decides whether an ad can arrive, and the preferences "sel_rev" and "reverse"
 * plus an id hold the chosen back and each unlock.
 */
package tiradas.tiradadetarot.tarotgratis

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class CardBackTest : AppTest() {

    /**
     * Runs even when a test fails, so a test that turns fill off cannot leave it off for later
     * classes in the same process.
     */
    @After
    fun fillAds() {
        RewardedAd.fill = true
    }

    private fun MainActivity.openSelector(): RecyclerView {
        // resetApp leaves a one-entry cardBacks list, so a size of 5 means the loaded backs have
        // replaced it, and waiting for the button to show means the click lands on a visible view.
        idleUntil("the card backs") { MainActivity.cardBacks.size == 5 && view<View>(R.id.reverse_button).isShown }
        view<View>(R.id.reverse_button).performClick()
        // The click only asks for the panel; the looper is idled until reverse_view shows, and
        // then the grid inside it is returned.
        idleUntil("the selector") { view<View>(R.id.reverse_view).isShown }
        return view(R.id.reverse_recycler)
    }

    private fun MainActivity.applyText() = view<TextView>(R.id.reverse_apply_text).text.toString()

    /**
     * row() measures and lays out the grid first, so a view holder exists for the position before
     * its container is clicked.
     */
    private fun RecyclerView.pick(position: Int) = row(position).findViewById<View>(R.id.container).performClick()

    /**
     * Only VISIBLE counts as locked; a badge that is GONE or INVISIBLE reads as unlocked.
     */
    private fun RecyclerView.locked(position: Int) = row(position).findViewById<View>(R.id.badge).visibility == View.VISIBLE

    @Test
    fun aLockedBackUnlocksWithARewardedAdAndIsChosenAgainAtTheNextStart() {
        val activity = launch()
        val grid = activity.openSelector()
        // Row 1 starts locked, so picking it turns the apply button into the unlock-with-an-ad
        // offer.
        grid.pick(1)
        assertEquals("Desbloquear con un anuncio", activity.applyText())
        activity.view<View>(R.id.reverse_apply).performClick()
        // The reward is delivered off the click, so the test waits for the stored unlock before it
        // checks that the badge hid and the label changed.
        idleUntil("the reward") { activity.readPreference("reversemoon") == "unlocked" }
        assertFalse(grid.locked(1))
        assertEquals("Aplicar", activity.applyText())
        activity.view<View>(R.id.reverse_apply).performClick()
        assertEquals("moon", activity.readPreference("sel_rev"))
        assertFalse(activity.view<View>(R.id.reverse_view).isShown)
        assertEquals("Luna", activity.view<TextView>(R.id.reverse_name).text)

        // Putting the one-entry list back makes the second launch load the backs again, so "Luna"
        // can only come from the saved "sel_rev" value.
        MainActivity.cardBacks = arrayListOf(MainActivity.Card("", "", null, 0))
        val again = launch()
        idleUntil("the saved back") { again.view<TextView>(R.id.reverse_name).text == "Luna" }
        assertEquals("moon", MainActivity.currentCardBack!!.id)
    }

    @Test
    fun onlyBacksOfTypeZeroWithoutAStoredUnlockAreLockedWhileNoAdLoads() {
        val activity = launch()
        activity.savePreference("reversemoon", "unlocked")
        val grid = activity.openSelector()
        // With "reversemoon" already unlocked, the test expects only row 4 still locked: [false,
        // false, false, false, true].
        assertEquals(listOf(false, false, false, false, true), (0..4).map { grid.locked(it) })
        grid.pick(4)
        assertEquals("Desbloquear con un anuncio", activity.applyText())
        grid.pick(0)
        assertEquals("Aplicar", activity.applyText())
        MainActivity.isAdLoading = true
        // Setting isAdLoading alone changes nothing on screen; notifyDataSetChanged rebinds every
        // row, which hides row 4's badge and lets it be applied directly.
        grid.adapter!!.notifyDataSetChanged()
        assertFalse(grid.locked(4))
        grid.pick(4)
        assertEquals("Aplicar", activity.applyText())
    }

    @Test
    fun withoutAnAdTheWaitEndsInAMessageAndNothingUnlocks() {
        RewardedAd.fill = false
        val activity = launch()
        val grid = activity.openSelector()
        grid.pick(4)
        activity.view<View>(R.id.reverse_apply).performClick()
        // Without fill, the apply click only raises the loading overlay with this message.
        assertEquals("Cargando el anuncio…", activity.binding.textView4.text)
        assertTrue(activity.binding.relativeLayout4.isShown)
        // Moves the looper clock 11 seconds, past the point where the app gives up waiting, as the
        // toast, the hidden overlay and the missing "reversefire" unlock show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals("El anuncio no está listo. Inténtalo más tarde.", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.binding.relativeLayout4.isShown)
        assertNull(activity.readPreference("reversefire"))
    }

    @Test
    fun anUnknownSavedBackLeavesTheSelectorHidden() {
        // commit writes synchronously, so an id that matches none of the five loaded backs is
        // stored before launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("tarot", Context.MODE_PRIVATE).edit().putString("sel_rev", "gone").commit()
        val activity = launch()
        idleUntil("the card backs") { MainActivity.cardBacks.size == 5 }
        assertFalse(activity.view<View>(R.id.reverse_button).isShown)
        assertNull(MainActivity.currentCardBack)
    }
}
